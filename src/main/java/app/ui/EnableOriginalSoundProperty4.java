/*
 * Property reference for MusicParams.enableOriginalSound, shared through INSTANCE. get casts its
 * argument to MusicParams and returns the field as an Object.
 */
package app.ui;

public final class EnableOriginalSoundProperty4 extends PropertyReference3 {
    public static final EnableOriginalSoundProperty4 INSTANCE =
            new EnableOriginalSoundProperty4();

    public EnableOriginalSoundProperty4() {
        super(MusicParams.class, "enableOriginalSound", "getEnableOriginalSound()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).enableOriginalSound;
    }
}
