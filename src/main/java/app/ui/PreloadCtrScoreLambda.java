/*
 * Function1 that writes the show-time preload decision, CTR score, strategy and enter-from into an
 * EventLogBuilder and returns Unit. Unlike PreloadClickStrategyLambda, it writes no
 * duplicate-click or time-gap fields.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadCtrScoreLambda extends LambdaBase implements Function1 {
    public final boolean needPreload;
    public final float ctrScore;
    public final String enterFrom;

    @Override
    public final Object invoke(final Object o) {
        final EventLogBuilder eventLogBuilder = (EventLogBuilder) o;
        eventLogBuilder.setNeedPreload(ParamUtils2.toFlag(this.needPreload), "1:need to preload;0:need not to preload");
        // The score is scaled by 10000 and truncated, so 0.5 becomes 5000.
        eventLogBuilder.setCtrScore((int) (this.ctrScore * 10000.0f), "ctr predict score");
        eventLogBuilder.setStrategy("ctr predict strategy", "feed_ctr");
        eventLogBuilder.setEnterFrom("enter from", this.enterFrom);
        return Unit.INSTANCE;
    }

    public PreloadCtrScoreLambda(String enterFrom, float ctrScore, boolean needPreload) {
        super(1);
        this.needPreload = needPreload;
        this.ctrScore = ctrScore;
        this.enterFrom = enterFrom;
    }
}
