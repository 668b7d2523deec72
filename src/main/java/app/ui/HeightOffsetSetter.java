/*
 * Function that takes an int-valued Number and sets the target card's slide offset to that value
 * plus the fixed float offset.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeightOffsetSetter extends LambdaBase implements Function1 {

    public final VideoScaleCard target;
    public final float offset;

    public HeightOffsetSetter(VideoScaleCard videoScaleCard, float f) {
        super(1);
        this.target = videoScaleCard;
        this.offset = f;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        VideoScaleCard videoScaleCard = this.target;
        // With no target it returns null instead of Unit.
        if (videoScaleCard == null) {
            return null;
        }
        // Example: input 40 with offset 12.5 gives 52.5.
        videoScaleCard.setSlideOffset(intValue + this.offset);
        return Unit.INSTANCE;
    }
}
