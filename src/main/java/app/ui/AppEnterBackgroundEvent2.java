package app.ui;

/** The app moved to the background. */
public final class AppEnterBackgroundEvent2 extends GiftDiagnosisEvent {
    /**
     * The panel, tray and effect handlers ignore it, and it triggers no flush.
     */
    public static final AppEnterBackgroundEvent2 INSTANCE = new AppEnterBackgroundEvent2();

    public AppEnterBackgroundEvent2() {
        super(GiftDiagnosisEventType.APP_ENTER_BACKGROUND);
    }
}
