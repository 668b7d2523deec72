package app.ui;

/**
 * The shared instance passes "PhotoTemplate" and EditLogTag.INSTANCE to LogTag12.
 */
public final class PhotoTemplateType extends LogTag12 {
    public static final PhotoTemplateType INSTANCE = new PhotoTemplateType();

    public PhotoTemplateType() {
        super("PhotoTemplate", EditLogTag.INSTANCE);
    }
}
