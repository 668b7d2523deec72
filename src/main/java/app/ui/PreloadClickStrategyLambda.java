/*
 * Function1 that writes the click-time preload decision into an EventLogBuilder from values
 * captured at construction, then returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreloadClickStrategyLambda extends LambdaBase implements Function1 {
    public final boolean needPreload;
    public final boolean duplicateClick;
    public final float ctrScore;
    public final int timeGap;
    public final String enterFrom;

    @Override
    public final Object invoke(Object o) {
        EventLogBuilder logBuilder = (EventLogBuilder) o;
        // Booleans are turned into flags by ParamUtils2.toFlag; the text argument describes that
        // encoding.
        logBuilder.setNeedPreload(ParamUtils2.toFlag(this.needPreload), "1:need to preload;0:need not to preload");
        logBuilder.setDuplicateClick(ParamUtils2.toFlag(this.duplicateClick), "1:duplicate click action; 0:click only once");
        // The score is scaled by 10000 and truncated toward zero, so 0.12345 becomes 1234.
        logBuilder.setCtrScore((int) (this.ctrScore * (float) 10000), "ctr predict score");
        int gap = this.timeGap;
        // These three fields are set as label/value pairs directly on the builder; the strategy is
        // always feed_ctr.
        logBuilder.timeGap = new Pair<>("time gap between anchor show and clicked", gap);
        logBuilder.strategy = new Pair<>("ctr predict strategy", "feed_ctr");
        String from = this.enterFrom;
        logBuilder.enterFrom = new Pair<>("enter from", from);
        return Unit.INSTANCE;
    }

    public PreloadClickStrategyLambda(float ctrScore, int timeGap, String enterFrom, boolean needPreload, boolean duplicateClick) {
        // Passes 1 to LambdaBase, matching the single argument invoke takes.
        super(1);
        this.needPreload = needPreload;
        this.duplicateClick = duplicateClick;
        this.ctrScore = ctrScore;
        this.timeGap = timeGap;
        this.enterFrom = enterFrom;
    }
}
