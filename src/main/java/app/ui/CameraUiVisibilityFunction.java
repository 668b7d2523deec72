/*
 * Function reference that unboxes a Boolean and passes it to changeCameraUIVisibility on the bound
 * LiveDataHolder2, returning Unit.LIZ. A null Boolean throws on unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraUiVisibilityFunction extends FunctionReferenceBase implements Function1<Boolean, Unit> {
    public CameraUiVisibilityFunction(LiveDataHolder2 liveDataHolder2) {
        super(1, liveDataHolder2, LiveDataHolder2.class, "changeCameraUIVisibility", "changeCameraUIVisibility(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        ((LiveDataHolder2) this.receiver).changeCameraUIVisibility(bool.booleanValue());
        return Unit.LIZ;
    }
}
