package app.ui;

/** State whose enabled flag is always true. */
public final class EnabledFlagState extends BooleanStateBase {

    public final boolean enabled;

    public EnabledFlagState() {
        this(0);
    }

    /**
     * The int argument is ignored; every construction path sets enabled to true.
     */
    public EnabledFlagState(int dummy) {
        super(0);
        this.enabled = true;
    }

    /** Returns whether this state is enabled. */
    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
