/*
 * Kotlin function reference that forwards a boxed Boolean to
 * AbRollRecordViewModel.enableCameraPreview and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraPreviewRef extends FunctionReferenceBase implements Function1 {

    /**
     * A null argument throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj) {
        ((AbRollRecordViewModel) this.receiver).enableCameraPreview(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
    public CameraPreviewRef(AbRollRecordViewModel abRollRecordViewModel) {
        super(1, abRollRecordViewModel, AbRollRecordViewModel.class, "enableCameraPreview", "enableCameraPreview(Z)V", 0);
    }

}
