package app.ui;

/** How the share panel lays out its channels. */
public enum ShareDisplayContext {
    HORIZONTAL,
    VERTICAL
}
