/*
 * Deferred Function0 that, when invoked, starts a countdown on its owning
 * VideoTemplateFlowComponent, using the count and delay captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountDownAction extends LambdaBase implements Function0 {
    public final int $count;
    public final long $delay;
    public final VideoTemplateFlowComponent this$0;

    public CountDownAction(VideoTemplateFlowComponent videoTemplateFlowComponent, int count, long delay) {
        super(0);
        this.this$0 = videoTemplateFlowComponent;
        this.$count = count;
        this.$delay = delay;
    }

    @Override
    public final Object invoke() {
        // Builds a COUNT_DOWN config from the captured count and delay, and passes the current
        // creative model's isAigcEffect flag along with it before returning Unit.
        this.this$0.getRecordControlApi().startCountDown(new CountdownConfig5(CountdownMode.COUNT_DOWN, this.$count, this.$delay, 8),
                this.this$0.getShortVideoContext().creativeModel.aigcMetadataModel.isAigcEffect);
        return Unit.INSTANCE;
    }
}
