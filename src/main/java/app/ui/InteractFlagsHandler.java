/*
 * Reacts to an integer OneShot event for the desc view by triggering a mask-style click and/or
 * showing the title. It acts only when AwemeTypeChecker2.isTypeAllowed() is true and the event is
 * non-null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InteractFlagsHandler extends Lambda implements Function2 {
    public final VideoDescView descView;

    public InteractFlagsHandler(VideoDescView videoDescView) {
        super(2);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        if (AwemeTypeChecker2.isTypeAllowed() && oneShot != null) {
            // The event value is a bit set of actions to perform
            int intValue = ((Number) oneShot.value).intValue();
            // Bit 1 runs onDescClick("click_mask") and bit 2 shows the title; e.g. 3 does both
            // with the click first, while 0 or 4 does nothing.
            int i = intValue & 1;
            VideoDescView videoDescView = this.descView;
            if (i != 0) {
                videoDescView.onDescClick("click_mask");
            }
            if ((intValue & 2) != 0) {
                DescTextController descTextController = videoDescView.descAssem.descTextController;
                // If there is no text controller, bit 2 has no effect.
                if (descTextController != null) {
                    descTextController.showTitle();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
