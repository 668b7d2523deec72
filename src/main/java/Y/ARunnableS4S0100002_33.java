/*
 * Re-measures an alpha video view's renderer as a posted task. value picks whether view is the
 * surface-backed type (0) or the texture-backed type (1). Both branches pass the two stored floats
 * plus the view's current video width and height to the renderer's measure. The work is traced,
 * and a Throwable is rethrown unless ExceptionFilter handles it.
 */
package Y;

import X.AlphaVideoSurfaceView;
import X.AlphaVideoTextureView;
import X.ExceptionFilter;
import X.TraceSection;

public class ARunnableS4S0100002_33 implements Runnable {
    /**
     * Branch key. view must be the type matching it, or the cast throws ClassCastException.
     */
    public final int value;
    public Object view;
    /**
     * size and color are simply passed as the first two measure arguments; their names place no
     * limit on what they hold.
     */
    public float size;
    public float color;

    public ARunnableS4S0100002_33(Object obj, float f, float f2, int i) {
        this.value = i;
        this.view = obj;
        this.size = f;
        this.color = f2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.value) {
            case 0:
                TraceSection.begin("AlphaVideoSurfaceView@e51a.measureInternal$1");
                try {
                    AlphaVideoSurfaceView alphaVideoSurfaceView = (AlphaVideoSurfaceView) this.view;
                    // Video width and height are read when the task runs, not when it was created,
                    // so a size change between posting and running is picked up.
                    alphaVideoSurfaceView.renderer.measure(this.size, this.color, alphaVideoSurfaceView.videoWidth, alphaVideoSurfaceView.videoHeight);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("AlphaVideoSurfaceView@e51a.measureInternal$1");
                break;
            case 1:
                TraceSection.begin("AlphaVideoTextureView@9a56.measureInternal$1");
                try {
                    AlphaVideoTextureView alphaVideoTextureView = (AlphaVideoTextureView) this.view;
                    alphaVideoTextureView.renderer.measure(this.size, this.color, alphaVideoTextureView.videoWidth, alphaVideoTextureView.videoHeight);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("AlphaVideoTextureView@9a56.measureInternal$1");
                break;
            default:
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.value + "_" + super.toString();
    }
}
