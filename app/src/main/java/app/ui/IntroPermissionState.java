/*
 * Immutable value holding whether camera and audio permissions are granted. The no-argument
 * constructor starts with both flags false. equals, hashCode and toString depend only on these two
 * flags, so two states with the same pair compare equal and hash alike.
 */
package app.ui;

public final class IntroPermissionState {
    public final boolean cameraPermissionGranted;
    public final boolean audioPermissionGranted;

    public IntroPermissionState() {
        this(false, false);
    }

    public IntroPermissionState(boolean cameraPermissionGranted, boolean audioPermissionGranted) {
        this.cameraPermissionGranted = cameraPermissionGranted;
        this.audioPermissionGranted = audioPermissionGranted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntroPermissionState)) {
            return false;
        }
        IntroPermissionState state = (IntroPermissionState) other;
        if (cameraPermissionGranted != state.cameraPermissionGranted) {
            return false;
        }
        return audioPermissionGranted == state.audioPermissionGranted;
    }

    @Override
    public final int hashCode() {
        // The camera flag's hash is weighted by 31 before the audio flag's hash is added, so the
        // order of the two flags affects the result.
        return ViewUtils5.hashBoolean(cameraPermissionGranted) * 31 + ViewUtils5.hashBoolean(audioPermissionGranted);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AITheaterProfileIntroPermissionState(cameraPermissionGranted=").append(cameraPermissionGranted).append(", audioPermissionGranted=").append(audioPermissionGranted).append(')'));
    }
}
