package app.ui;

public final class LandingEventTag extends AdSettingBase {

    /**
     * Shared instance built with the default constructor.
     */
    public static final LandingEventTag instance = new LandingEventTag();

}
