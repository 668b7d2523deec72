/*
 * Property reference for MusicParams.enableOriginalSound, shared through INSTANCE. get casts its
 * argument to MusicParams and returns the field as an Object.
 */
package app.ui;

public final class EnableOriginalSoundProperty3 extends PropertyReference3 {
    public static final EnableOriginalSoundProperty3 INSTANCE =
            new EnableOriginalSoundProperty3();

    public EnableOriginalSoundProperty3() {
        super(MusicParams.class, "enableOriginalSound", "getEnableOriginalSound()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).enableOriginalSound;
    }
}
