/*
 * Callback that receives a start notification and a bound value of type T.
 */
package app.ui;

public interface MusicChallengeCallback<T> {
    void onMusicBound(T t);

    void onStart();
}
