/*
 * Reports whether the enter-room guide is on by unboxing the widget's enabled flag value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.guide.PreviewEnterRoomGuideWidget;

public final class EnterRoomGuideSwitch {

    public static boolean isEnterRoomGuideEnabled() {
        return PreviewEnterRoomGuideWidget.ENABLED_FLAG.getValue().booleanValue();
    }
}
