/*
 * Encode options that return fixed values: an unknown profile, disabled, not muted, not looping,
 * scale 4.0, speed 1.0, frame rate 15 and an empty tag. No state is kept, so every call returns
 * the same values.
 */
package app.ui;

public final class NoopVideoEncodeOptions implements VideoEncodeOptions {

    @Override
    public EncodeProfile getProfile() {
        return EncodeProfile.AS_ENCODE_PROFILE_UNKNOWN;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public float getScale() {
        return 4.0F;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public float getSpeed() {
        return 1.0F;
    }

    @Override
    public int getFrameRate() {
        return 15;
    }

    @Override
    public String getTag() {
        return "";
    }
}
