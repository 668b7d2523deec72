/*
 * Holds the tracking context for one GodaV2 event and its component node, identified by contextId.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GodaV2Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点上下文
 */
public final class EventContext4 { // 内部数据容器类
    public final GodaV2Event event;
    public final ComponentEvent3 node;
    public final String contextId;
    public final List<EventParamHolder> paramHolders;
    public Map<String, Object> extras;

// 主构造函数
    public EventContext4(
            GodaV2Event event,
            ComponentEvent3 node,
            String contextId
    ){
        this.node = node;
        this.contextId = contextId;
        this.event = event;
        // The list and the map start empty and are filled later. LinkedHashMap keeps extras in
        // insertion order.
        this.paramHolders = new ArrayList<>();
        this.extras = new LinkedHashMap<>();
    }
}
