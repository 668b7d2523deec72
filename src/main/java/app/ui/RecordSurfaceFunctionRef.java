/*
 * One-argument function reference labelled showRecordSurfaceView; invoke unboxes its argument to a
 * boolean, passes it to setPreviewVisible on the bound component and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordSurfaceFunctionRef extends FunctionReferenceBase implements Function1 {

    public RecordSurfaceFunctionRef(CameraNLEPlayerForTemplateComponent component) {
        super(1, component, CameraNLEPlayerForTemplateComponent.class, "showRecordSurfaceView", "showRecordSurfaceView(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean one.
        boolean param1 = (Boolean) p1;
        ((CameraNLEPlayerForTemplateComponent) this.receiver).setPreviewVisible(param1);
        return Unit.INSTANCE;
    }
}
