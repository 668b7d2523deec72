/*
 * Callback contract reporting whether a collect or uncollect request succeeded.
 */
package app.ui;

public interface CollectMusicListener {

    void onCollected(boolean success);

    void onUncollected(boolean success);
}
