/*
 * A callback bound to one channel type that takes a boolean and toggles widgets through
 * PreviewWidgetVisibilityManager. It scans that manager's shared widgetChannels map and copies the
 * entries whose channel set holds the type. It then calls showWidget or hideWidget for each copied
 * key and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.BasePreviewWidgetVisibilityChannel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelVisibilityAction extends Lambda implements Function1 {
    public final AssemType<? extends BasePreviewWidgetVisibilityChannel> channelType;

    public ChannelVisibilityAction(AssemType<? extends BasePreviewWidgetVisibilityChannel> channelType) {
        super(1);
        this.channelType = channelType;
    }

    // Shows or hides every widget whose channel set contains this channel type.
    @Override
    public final Object invoke(Object value) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean visible = (Boolean) value;
        Map map = PreviewWidgetVisibilityManager.widgetChannels;
        AssemType<? extends BasePreviewWidgetVisibilityChannel> channel = this.channelType;
        // Collecting the matches first means showWidget and hideWidget run only after the scan of
        // widgetChannels is over.
        LinkedHashMap matching = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap)map).entrySet()) {
            Set channels = (Set) PreviewWidgetVisibilityManager.widgetChannels.get(entry.getKey());
            // A widget with no channel set passes null to isTrue.
            if (LiveUtilsKt.isTrue(channels != null ? Boolean.valueOf(channels.contains(channel)) : null))
                matching.put(entry.getKey(), entry.getValue());
        }
        // Widgets are toggled in the insertion order of the scanned map.
        for (AssemType<?> widgetType : (Set<AssemType<?>>) matching.keySet()) {
            if (visible) {
                PreviewWidgetVisibilityManager shownManager = PreviewWidgetVisibilityManager.INSTANCE;
                PreviewWidgetVisibilityManager.showWidget((AssemType)widgetType);
                continue;
            }
            PreviewWidgetVisibilityManager hiddenManager = PreviewWidgetVisibilityManager.INSTANCE;
            PreviewWidgetVisibilityManager.hideWidget((AssemType)widgetType);
        }
        return Unit.INSTANCE;
    }
}
