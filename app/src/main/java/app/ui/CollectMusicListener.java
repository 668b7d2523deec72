package app.ui;

/**
 * Receives whether a collect or uncollect request succeeded.
 */
public interface CollectMusicListener {

    void onCollected(boolean z);

    void onUncollected(boolean z);
}
