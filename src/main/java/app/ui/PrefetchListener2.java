/*
 * Receives the outcome of a feed prefetch; the string passed on success is the feed URL.
 */
package app.ui;

public interface PrefetchListener2 {
    void onFailure(Throwable th);

    void onSuccess(ConfigSource3 source, String str);
}
