/*
 * Runs when the decoration bullets bubble is shown. It marks the edit log data as bubble-visible,
 * then sends a show event carrying the current user id and the log's common params. It then
 * advances the stored bubbleShownAt value, which ShowBulletsBubbleAction reads to decide whether
 * the bubble may show again.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditNavigationViewModel;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;

public final class BubbleShowListener implements PopupShowListener2 {
    public final DecorationEditNavigationViewModel viewModel;

    public BubbleShowListener(DecorationEditNavigationViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onShow() {
        DecorationEditNavigationViewModel model = this.viewModel;
        DecorationEditLogData logData = model.TF2().decorationEditData;
        if (logData != null) {
            logData.bubbleVisible = true;
        }

        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_secondary_board_bubble_show");
        event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");

        logData = model.TF2().decorationEditData;
        if (logData != null) {
            HashMap<String, String> map = logData.commonParams;
            if (map != null) {
                event.putAllParams(map);
            }
        }
        event.send();

        // Negative values count shows: 0 becomes -1, -1 becomes -2, and -2 becomes now plus
        // 1209600000 ms (14 days) because the count reaches 3. A positive value still in the
        // future returns early and stays unchanged, and one already past resets to -1.
        ObservableValue<Long> shownAt = SettingsHolder9.bubbleShownAt;
        long longValue = ((Number) shownAt.get()).longValue();
        long currentTimeMillis = System.currentTimeMillis();
        if (longValue <= 0) {
            if (longValue < 0) {
                long count = (-longValue) + 1;
                if (count < 3) {
                    longValue = -count;
                } else {
                    longValue = currentTimeMillis + 1209600000;
                }
            } else {
                longValue = -1;
            }
        } else {
            if (longValue > currentTimeMillis) {
                return;
            }
            longValue = -1;
        }
        shownAt.set(longValue);
    }
}
