/*
 * Presents the paid event preview card widget as a panel for conflict handling, with priority 3
 * and slot names grouped by priority level. When asked about a key while the card is showing, it
 * runs the widget's showPanel again and reports the card closed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LivePaidEventPanelHelper implements TrialPanelView {
    public final LivePaidEventPreviewCardWidget widget;

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final Map<Integer, List<String>> getSlotsByPriority() {
        Map<Integer, List<String>> hashMap = new HashMap<>();
        // Level 1 holds the pin card and portrait card A slots, and level 0 holds the bottom
        // follow guide slot. A new map is built on each call.
        hashMap.put(Integer.valueOf(1), ListUtils.listOf(new String[]{CardSlot.PIN_CARD.slotName, CardSlot.PORTRAIT_CARD_A.slotName}));
        hashMap.put(Integer.valueOf(0), Collections.singletonList(CardSlot.BOTTOM_FOLLOW_GUIDE.slotName));
        return hashMap;
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final boolean isShowing() {
        return this.widget.isShowing();
    }

    public LivePaidEventPanelHelper(LivePaidEventPreviewCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean hasKey(String key) {
        // When the card is hidden it returns false and does nothing; otherwise it acts and always
        // returns true.
        if (!this.widget.isShowing()) {
            return false;
        }
        LivePaidEventPreviewCardWidget livePaidEventPreviewCardWidget = this.widget;
        // shouldShow is true exactly when key is absent from allowedKeys. The cast requires
        // allowedKeys to be an ArrayList at runtime.
        livePaidEventPreviewCardWidget.showPanel(!((ArrayList) livePaidEventPreviewCardWidget.allowedKeys).contains(key), false, true, AvoidanceManager.INSTANCE, null);
        this.widget.reportCardClose(false);
        return true;
    }

    @Override
    public final void dismiss() {
    }
}
