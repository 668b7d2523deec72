package app.ui;

public final class CapsuleConfig {
    /**
     * Defaults to SUBSCRIBE until a caller sets another type.
     */
    public CapsuleType type = CapsuleType.SUBSCRIBE;
}
