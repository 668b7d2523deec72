/*
 * Zero-argument function reference bound to an ImageEditComponent. Each invoke calls
 * resetEditState on that component and returns Unit, for use wherever a Kotlin Function0 is
 * expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAnimEndFunction extends FunctionReferenceBase implements Function0 {
    public ExitAnimEndFunction(ImageEditComponent imageEditComponent) {
        super(0, imageEditComponent, ImageEditComponent.class, "exitAnimEnd", "exitAnimEnd()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ImageEditComponent) this.receiver).resetEditState();
        return Unit.INSTANCE;
    }
}
