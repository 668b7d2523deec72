/*
 * Holds a banner task setup: a TaskFilter list, a supplier of an FcpTemplateModel, and settable
 * task groups that pair a String with a list of Boolean suppliers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.TaskFilter;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class BannerTaskConfig2 {
    public final List<TaskFilter> filters;
    public final Function0<FcpTemplateModel<?>> templateProvider;
    public List<? extends Pair<String, ? extends List<Function0<Boolean>>>> taskGroups;

    public BannerTaskConfig2(List<TaskFilter> filters, Function0<? extends FcpTemplateModel<?>> templateProvider) {
        this.filters = filters;
        // This cast is unchecked; generics are erased, so nothing is checked at runtime.
        this.templateProvider = (Function0<FcpTemplateModel<?>>) templateProvider;
    }
}
