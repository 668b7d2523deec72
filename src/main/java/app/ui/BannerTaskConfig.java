/*
 * Registers one banner task filter in a shared config map during class initialization: the entry
 * for bottom_button_local_alliance_post_earn maps update_vo to a single filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.ActionCondition;
import com.ss.android.ugc.aweme.feed.model.banner.TaskFilter;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BannerTaskConfig {
    public static final LazyValue bannerConfigs = LazyFactory2.createValue(ArrayAccessor2.get(173));

    static {
        // The filter combines its one condition with &&, comparing buttons.button1.is_clicked
        // against true using !=.
        TaskFilter taskFilter = new TaskFilter("&&", Collections.singletonList(new ActionCondition("property_value_match_check", "{\"property_name\":\"buttons.button1.is_clicked\",\"operator\": \"!=\", \"property_value\":\"true\"}")));
        taskFilter.prepare();
        List filters = Collections.singletonList(taskFilter);
        Map configs = (Map) bannerConfigs.getValue();
        // A LinkedHashMap keeps the inner keys in insertion order.
        HashMap taskConfig = new LinkedHashMap<>();
        taskConfig.put("update_vo", filters);
        configs.put("bottom_button_local_alliance_post_earn", taskConfig);
    }
}
