/*
 * Property reference for MusicParams.enableOriginalSound, shared through INSTANCE. get casts its
 * argument to MusicParams and returns the field as an Object.
 */
package app.ui;

public final class EnableOriginalSoundProperty5 extends PropertyReference3 {
    public static final EnableOriginalSoundProperty5 INSTANCE =
            new EnableOriginalSoundProperty5();

    public EnableOriginalSoundProperty5() {
        super(MusicParams.class, "enableOriginalSound", "getEnableOriginalSound()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).enableOriginalSound;
    }
}
