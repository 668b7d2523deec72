package app.ui;

/**
 * What a link-mic session shares with its parts; whether this side hosts the link (anchor mode).
 */
public final class LinkContext {
    public boolean anchorMode;
}
