/*
 * Function0 wrapper that calls AutoCutComponent2.photoModeSlideShow on this.receiver, cast to
 * AutoCutComponent2, and always passes false.
 */
package app.ui;

import X._0o3M;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoModeSlideShowRef extends _0o3M implements Function0<Unit> {
    public PhotoModeSlideShowRef(AutoCutComponent2 autoCutComponent2) {
        super(0, autoCutComponent2, AutoCutComponent2.class, "photoModeSlideShow", "photoModeSlideShow(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The cast throws ClassCastException if the receiver is of another type.
        AutoCutComponent2.photoModeSlideShow((AutoCutComponent2) this.receiver, false);
        return Unit.LIZ;
    }
}
