/*
 * Property reference for MusicParams.enableOriginalSound, shared through INSTANCE. get casts its
 * argument to MusicParams and returns the field as an Object.
 */
package app.ui;

public final class EnableOriginalSoundProperty2 extends PropertyReference3 {
    public static final EnableOriginalSoundProperty2 INSTANCE =
            new EnableOriginalSoundProperty2();

    public EnableOriginalSoundProperty2() {
        super(MusicParams.class, "enableOriginalSound", "getEnableOriginalSound()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((MusicParams) obj).enableOriginalSound;
    }
}
