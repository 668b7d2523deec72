package app.ui;

/**
 * Holder whose initial value is an AdAnchorComponent built with argument 0.
 */
public final class InitialAdState extends ParamsHolder3<AdAnchorComponent> {
    public InitialAdState() {
        super(new AdAnchorComponent(0));
    }
}
