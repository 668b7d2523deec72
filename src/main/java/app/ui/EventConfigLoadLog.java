/*
 * Lazy log message reporting how many entries a loaded event config map has.
 */
package app.ui;

import com.bytedance.android.btm.impl.setting.ParamKV;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EventConfigLoadLog extends LambdaBase<Object> implements Function0<Object> {
    public final Map<String, List<ParamKV>> eventConfigMap;

    public EventConfigLoadLog(Map<String, List<ParamKV>> map) {
        super(0);
        this.eventConfigMap = map;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("load event config success, size = ");
        // Counts top-level keys, not the ParamKV items in each list, and reads size at invoke
        // time; a null map throws here.
        sb.append(this.eventConfigMap.size());
        return StringBuilderUtils.build(sb);
    }
}
