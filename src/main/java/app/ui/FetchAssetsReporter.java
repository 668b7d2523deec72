/*
 * Called with no arguments, this function reports the "tool_performance_fetch_album_assets" event
 * for a MediaChooseFragment. It sends type 0, the duration it was built with, the fragment's
 * shootWay and the sum of the two counts, then returns Unit. All values are captured when the
 * object is built, so only the shootWay is read at call time.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FetchAssetsReporter extends BaseLambda implements Function0 {
    public final int $initialCount$inlined;
    public final int $loadCount$inlined;
    public final long $duration$inlined;
    public final MediaChooseFragment this$0;

    public FetchAssetsReporter(MediaChooseFragment mediaChooseFragment, long j, int i, int i2) {
        super(0);
        this.this$0 = mediaChooseFragment;
        this.$duration$inlined = j;
        this.$initialCount$inlined = i;
        this.$loadCount$inlined = i2;
    }

    @Override
    public final Object invoke() {
        ChooseAllFragment fragment = this.this$0;
        long duration = this.$duration$inlined;
        // The count is the sum of the two captured counts, so 30 initial plus 20 loaded reports
        // 50.
        int count = this.$initialCount$inlined + this.$loadCount$inlined;
        List<AppLogInterceptor> interceptors = AppLogReporter.interceptors;
        EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
        eventParamsBuilder.putLong(duration, "duration");
        eventParamsBuilder.putInt(0, "type");
        eventParamsBuilder.putInt(count, "count");
        eventParamsBuilder.putString("shoot_way", fragment.shootWay);
        AppLogReporter.onEvent("tool_performance_fetch_album_assets", eventParamsBuilder.params);
        return Unit.INSTANCE;
    }
}
