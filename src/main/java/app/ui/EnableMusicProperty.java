/*
 * Property reference for MusicParams.enableMusic, shared through INSTANCE. get casts the receiver
 * to MusicParams and returns the field as an Object.
 */
package app.ui;

public final class EnableMusicProperty extends PropertyReference3 {
    public static final EnableMusicProperty INSTANCE = new EnableMusicProperty();

    public EnableMusicProperty() {
        super(MusicParams.class, "enableMusic", "getEnableMusic()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((MusicParams) receiver).enableMusic;
    }
}
