/*
 * A component event node built from tracking data, event parameter templates and raw Gson event
 * data. resolveValue lazily parses that event data into a requested class and keeps the result in
 * a single cache slot.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.EventParam;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GodaV2Node extends ComponentEvent3 {
    /**
     * There is one slot for every class, so after the first successful parse, later calls return
     * this object whatever class they ask for.
     */
    public Object cachedValue;
    public final Map<String, EventParam> eventParams;
    public final List<Map<String, EventParam>> eventParamMaps;

    // 类型解析缓存方法，用于从 eventData 解析数据
    public final <T> Object resolveValue(Class<?> kotlinClass) {
        // 优先返回缓存
        if (getCachedValue() != null) {
            // A non-null cache short-circuits parsing.
            return getCachedValue();
        }
        // 如果没有数据，返回null
        if (getEventData() == null) {
            // With no event data, null is returned and nothing is cached, so a later call tries
            // again.
            return null;
        }
        // 解析数据
        Type javaType = (Type) kotlinClass;
        // The parse goes through GsonProtectorUtils with the shared Gson from GsonProvider8, and
        // uses the passed class as the target Type.
        Object parsed = GsonProtectorUtils.fromJson(
                GsonProvider8.getGson(),
                (k) getEventData(),
                javaType
        );
        // 保存缓存
        setCachedValue(parsed);
        // The value is read back through the getter instead of returning parsed directly.
        return getCachedValue();
    }

    // 构造函数
    public GodaV2Node(String eventName,
                      TrackData trackData,
                      Map<String, EventParam> eventParams,
                      List<Map<String, EventParam>> eventParamMaps,
                      n eventData,
                      GodaV2DataContext dataContext,
                      ContainerInfo3 nodeInfo,
                      SeaPdpHeadFeatures features) {
        // The superclass receives the event data, track data and both parameter sources. Its last
        // argument is passed as null.
        super(eventName, eventData, trackData, eventParams, eventParamMaps, dataContext, null);
        this.eventParams = eventParams;
        this.eventParamMaps = eventParamMaps;
        // The cache starts empty, so the first resolveValue call parses.
        this.cachedValue = null;
    }

    @Override
    public n getEventData() {
        throw null;
    }

    @Override
    public String getEventName() {
        throw null;
    }

    public ContainerInfo3 getNodeInfo() {
        throw null;
    }

    // 缓存访问
    public Object getCachedValue() {
        throw null;
    }

    public void setCachedValue(Object value) {
        throw null;
    }
}
