/*
 * Finishes a profile-sheet action on a live-room user-info widget: it clears the loading state,
 * then hands the key, room id, event source and callback to the widget's dispatcher. switchIndex
 * picks the variant; index 0 sends the widget's userId as the fourth argument, index 1 sends the
 * event source as both third and fourth. Both return Unit, and any other index returns null.
 */
package Y;

import X.ProfileSheetEvent;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WidgetCallback implements Function0 {
    /**
     * Must be a Function0; it is passed on to the dispatcher, not run here.
     */
    public Object callback;
    public String key;
    public Object info;
    public Object widget;
    public final int switchIndex;

    public WidgetCallback(Object widget, String key, Object info, Object callback, int index) {
        this.switchIndex = index;
        this.widget = widget;
        this.key = key;
        this.info = info;
        this.callback = callback;
    }

    public static final Object invokeWithInfoSource(WidgetCallback self) {
        LiveRoomUserInfoWidget target = (LiveRoomUserInfoWidget) self.widget;
        String key = self.key;
        ProfileSheetEvent info = (ProfileSheetEvent) self.info;
        Function0 callback = (Function0) self.callback;
        String tag = LiveRoomUserInfoWidget.TAG;
        // Loading is cleared before dispatch, so it is already off even if dispatch throws.
        target.setLoading(false);
        target.dispatcher.dispatch(key, target.roomId, info.source, target.userId, callback);
        return Unit.INSTANCE;
    }

    public static final Object invokeWithSameSource(WidgetCallback self) {
        LiveRoomUserInfoWidget target = (LiveRoomUserInfoWidget) self.widget;
        String key = self.key;
        ProfileSheetEvent info = (ProfileSheetEvent) self.info;
        Function0 callback = (Function0) self.callback;
        String tag = LiveRoomUserInfoWidget.TAG;
        target.setLoading(false);
        // Repeats info.source where index 0 passes target.userId.
        target.dispatcher.dispatch(key, target.roomId, info.source, info.source, callback);
        return Unit.INSTANCE;
    }

    // Runs the body selected by switchIndex.
    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0: return invokeWithInfoSource(this);
            case 1: return invokeWithSameSource(this);
            default: return null;
        }
    }
}
