package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LeftIconStateUtils {

    // 判断左侧图标是否展示.
    public static boolean isLeftIconShown(SkeletonLayoutData layout) {
        // A missing slot counts as hidden.
        SlotContent<?> content = layout.slots.get(S03ViewIdProvider.INSTANCE);
        return content != null && content.shown;
    }

    // 写入左侧图标状态, 返回新的布局数据
    public static SkeletonLayoutData withLeftIconState(SkeletonLayoutData layout, MessageLeftIconState state, boolean shown) {
        // Copies the slot map so the passed layout is left unchanged. LinkedHashMap keeps the
        // source's iteration order.
        Map slots = new LinkedHashMap<>(layout.slots);
        slots.put(S03ViewIdProvider.INSTANCE, new SlotContent<>(state, shown));
        return SkeletonLayoutData.copyOf(layout, null, slots, 3);
    }

    /**
     * True when payloads is null or holds no PayloadWrapper; other payload types are ignored.
     */
    public static boolean hasNoPayloads(List<?> payloads) {
        if (payloads == null) {
            return true;
        }
        for (Object payload : payloads) {
            if (payload instanceof PayloadWrapper) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * True unless some PayloadWrapper's items contain countable. A null list counts as absent.
     */
    public static boolean isCountableAbsent(List<?> payloads, Countable countable) {
        if (payloads == null) {
            return true;
        }
        for (Object payload : payloads) {
            if (payload instanceof PayloadWrapper) {
                if (((PayloadWrapper) payload).items.contains(countable)) {
                    return false;
                }
            }
        }
        return true;
    }
}
