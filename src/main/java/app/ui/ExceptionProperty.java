/*
 * Property reference to the exception field of the download share state; get casts its argument to
 * that state type and reads the field.
 */
package app.ui;

public final class ExceptionProperty extends PropertyReference {
    public static final ExceptionProperty INSTANCE = new ExceptionProperty();

    public ExceptionProperty() {
        super(SocialAvatarDownloadShareState.class, "exception", "getException()Ljava/lang/Exception;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SocialAvatarDownloadShareState) obj).exception;
    }
}
