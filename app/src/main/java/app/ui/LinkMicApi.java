package app.ui;

/**
 * The RTC controller of a link-mic session, as its linker hands it out: it is disposed with a tag
 * saying who asks, and told when the network changes.
 */
public interface LinkMicApi {
    void dispose(String tag, boolean force);

    void onNetworkChanged(boolean changed);
}
