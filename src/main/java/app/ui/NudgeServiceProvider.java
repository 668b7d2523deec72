/*
 * Function that returns the IM nudge and streak service singleton each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.nudge.IMNudgeAndStreakService;

import kotlin.jvm.functions.Function0;

public final class NudgeServiceProvider extends LambdaBase implements Function0 {
    public NudgeServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return IMNudgeAndStreakService.INSTANCE;
    }
}
