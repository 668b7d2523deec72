/*
 * Supplies the camera and audio-recording permission names as a new array on each call.
 */
package app.ui;

public final class CameraPermissionsKt {
    public static final String[] getCameraAndAudioPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    }
}
