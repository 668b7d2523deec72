package app.ui;

/**
 * 开关项: tako_reference_icon_opt
 */
@ConfigKey("tako_reference_icon_opt")
public final class ReferenceIconOpt {

    /**
     * Shared instance. The switch key comes from the ConfigKey annotation.
     */
    public static final ReferenceIconOpt INSTANCE = new ReferenceIconOpt();
}
