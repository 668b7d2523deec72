/*
 * Property reference for MusicParams.originalSoundTitle, which its descriptor types as a String,
 * shared through INSTANCE. get casts the receiver to MusicParams and returns the field.
 */
package app.ui;

public final class OriginalSoundTitleProperty extends PropertyReference3 {
    public static final OriginalSoundTitleProperty INSTANCE =
            new OriginalSoundTitleProperty();

    public OriginalSoundTitleProperty() {
        super(MusicParams.class, "originalSoundTitle", "getOriginalSoundTitle()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((MusicParams) receiver).originalSoundTitle;
    }
}
