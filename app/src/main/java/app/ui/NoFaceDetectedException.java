/*
 * Checked exception that FaceCheckFrameCallback delivers when a frame shows no face.
 */
package app.ui;

public final class NoFaceDetectedException extends Exception {
    public NoFaceDetectedException() {
        super("No face is detected");
    }
}
