/*
 * Declares two static landing_ad events labelled small_video: othershow with an empty parameter
 * array, and othershow_end with one group holding PipCloseParams close_type and pip_duration.
 * buildParams is overridden to return those two keys.
 */
package app.ui;

import java.util.Arrays;

/**
 * 落地页广告的埋点事件
 */
public final class LandingAdEvents extends EventBase2 {
    /**
     * Must stay above othershowEndEvent, whose initializer calls withParams on it; static fields
     * initialize in textual order, so moving it lower would leave it null there.
     */
    public static final LandingAdEvents instance = new LandingAdEvents();
    public static final EventDefinition2 othershowEvent =
            LandingAdEvents.create("landing_ad", "othershow", "small_video",
                    new EventParam5[0]);
    public static final EventDefinition2 othershowEndEvent =
            LandingAdEvents.create("landing_ad", "othershow_end", "small_video",
                    new EventParam5[]{instance.withParams(new EventParam5[]{
                            PipCloseParams.closeType,
                            PipCloseParams.pipDuration
                    })});

    // 始终返回 close_type 与 pip_duration，传入的参数不会被加入
    @Override
    public EventParam5<?, ?>[] buildParams(EventParam5<?, ?>... paramArray) {
        AnimatorList params = new AnimatorList(3);
        Arrays.copyOf(paramArray, paramArray.length);
        params.addAll(new EventParam5[0]);
        params.add(PipCloseParams.closeType);
        params.add(PipCloseParams.pipDuration);
        return (EventParam5[]) params.toArray(new EventParam5[params.size()]);
    }
}
