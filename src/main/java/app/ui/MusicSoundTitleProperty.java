/*
 * Property reference for MusicParams.musicSoundTitle, which its descriptor types as a String,
 * shared through INSTANCE. get casts the receiver to MusicParams and returns the field.
 */
package app.ui;

public final class MusicSoundTitleProperty extends PropertyReference3 {
    public static final MusicSoundTitleProperty INSTANCE =
            new MusicSoundTitleProperty();

    public MusicSoundTitleProperty() {
        super(MusicParams.class, "musicSoundTitle", "getMusicSoundTitle()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((MusicParams) receiver).musicSoundTitle;
    }
}
