/*
 * A one-argument Kotlin lambda that writes a POI type level and four feature flags into the
 * EventLogBuilder it is given. The constructor captures the five values. invoke casts its argument
 * to EventLogBuilder, stores the type level as given and each flag as 1 or 0 under a fixed key,
 * then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PoiTypeLevelConfigurer extends Lambda implements Function1 {
    public final String typeLevel;
    public final boolean multiPostTabs;
    public final boolean detailPostContainerOpt;
    public final boolean nonRegionalWaterfall;
    public final boolean waterfallInPost;

    public PoiTypeLevelConfigurer(String typeLevel, boolean multiPostTabs, boolean detailPostContainerOpt, boolean nonRegionalWaterfall, boolean waterfallInPost) {
        // The arity of 1 passed to Lambda matches invoke taking a single argument.
        super(1);
        this.typeLevel = typeLevel;
        this.multiPostTabs = multiPostTabs;
        this.detailPostContainerOpt = detailPostContainerOpt;
        this.nonRegionalWaterfall = nonRegionalWaterfall;
        this.waterfallInPost = waterfallInPost;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not an EventLogBuilder.
        EventLogBuilder $this$forPoi = (EventLogBuilder) obj;
        $this$forPoi.putValue(this.typeLevel, "type_level");
        boolean multi = this.multiPostTabs;
        // Flags are logged as integers: true becomes 1 and false becomes 0. The same rule applies
        // to the three flags below.
        $this$forPoi.putValue(multi ? 1 : 0, "poi_page_multi_post_tabs");
        boolean opt = this.detailPostContainerOpt;
        $this$forPoi.putValue(opt ? 1 : 0, "poi_detail_post_container_opt");
        boolean nonRegional = this.nonRegionalWaterfall;
        $this$forPoi.putValue(nonRegional ? 1 : 0, "poi_detail_non_regional_post_water_full");
        boolean inPost = this.waterfallInPost;
        $this$forPoi.putValue(inPost ? 1 : 0, "is_waterfall_in_post");
        return Unit.INSTANCE;
    }
}
