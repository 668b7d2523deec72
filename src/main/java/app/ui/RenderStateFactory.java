/*
 * Builds a video render state from a gift message, fills in defaults chosen by bit mask, and sets
 * the state's ratio from the message.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.List;
import java.util.Map;

public final class RenderStateFactory {
    public static final int DEFAULT_FLAGS = 0;

    // Each set bit of mask replaces the matching argument with its default value.
    public static VideoRenderStateBuilder createRenderState(GiftMessage giftMessage, RenderView2 renderView, String str, List list, List list2, NullSafeConcurrentMap nullSafeConcurrentMap, int mask) {
        Map map = nullSafeConcurrentMap;
        // Bit 4 sets the container's int option to -1 instead of 0; unlike the other bits, it does
        // not replace an argument.
        int i1 = (mask & 4) != 0 ? -1 : 0;
        if ((mask & 8) != 0) {
            str = "";
        }
        if ((mask & 16) != 0) {
            list = EmptyList2.INSTANCE;
        }
        if ((mask & 32) != 0) {
            list2 = null;
        }
        if ((mask & 64) != 0) {
            map = MapUtilsKt.emptyMap();
        }
        VideoRenderStateBuilder builder = new VideoRenderStateBuilder();
        BaseRenderState base = builder.state;
        BaseRenderConfig baseRenderConfig = (BaseRenderConfig) base;
        // When bit 16 is clear, the passed list is stored as given, including null.
        baseRenderConfig.sceneTag = str;
        baseRenderConfig.allowedUrls = list;
        ContainerUIConfig containerUIConfig = new ContainerUIConfig(renderView, i1, false, 4);
        ((BaseRenderConfig) base).renderOptions = containerUIConfig;
        ((VideoRenderItem) base).frames = list2;
        float fRatio = LiveUtils.getRatio(giftMessage);
        BaseRenderState baseRenderState = builder.state;
        ((VideoRenderItem) baseRenderState).ratio = fRatio;
        // With bit 64 clear and a null map, no string extras are copied.
        if (map != null) {
            baseRenderState.stringExtras.putAll(map);
        }
        return builder;
    }
}
