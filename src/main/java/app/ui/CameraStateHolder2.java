/*
 * Holds a mutable camera state that starts at CameraState2.NONE.
 */
package app.ui;

public final class CameraStateHolder2 {

    public CameraState2 state = CameraState2.NONE;
}
