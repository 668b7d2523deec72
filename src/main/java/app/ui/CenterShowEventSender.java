/*
 * A Function1 that posts a LiveCenterShowEvent to the widget's data channel each time it is
 * invoked. The optional map argument becomes the extras of the posted LiveCenterShowData. Both
 * null slots are passed as null and the flag as true. It returns Unit, so a caller only sees the
 * side effect of the post.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;
import com.bytedance.android.livesdk.dataChannel.LiveCenterShowEvent;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenterShowEventSender implements Function1 {
    public final VideoWidget widget;

    public CenterShowEventSender(VideoWidget videoWidget) {
        this.widget = videoWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveWidget liveWidget = this.widget;
        Map map = (Map) obj;
        // A null map posts the event with null extras. A non-null map is copied first, and
        // Collectors.toMap throws NullPointerException if any value in it is null.
        if (map != null) {
            // The event carries its own copy of the extras
            Map extras = (Map) map.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            liveWidget.dataChannel.post(LiveCenterShowEvent.class, new LiveCenterShowData(null, null, extras, true));
        } else {
            liveWidget.dataChannel.post(LiveCenterShowEvent.class, new LiveCenterShowData(null, null, null, true));
        }
        return Unit.INSTANCE;
    }
}
