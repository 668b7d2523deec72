package app.ui;

public final class PlaybookFlags {
    public final boolean enabled;

    public PlaybookFlags() {
        this(0);
    }

    // The argument is ignored; the flag always starts disabled.
    public PlaybookFlags(int i) {
        // Since enabled is final, no instance can ever become enabled.
        this.enabled = false;
    }
}
