/*
 * Runs when the combo long-press guide bubble appears: it records that the guide was shown and
 * reports a show event to two sinks.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;

import org.json.JSONObject;

public final class GiftComboGuideShowListener implements PopupShowListener2 {
    public final long giftId;

    public GiftComboGuideShowListener(long giftId) {
        this.giftId = giftId;
    }

    @Override
    public final void onShow() {
        // Persisting this flag makes the bubble condition in showComboViewStub false on later
        // combos, so the guide shows at most once per stored key.
        GiftComboLongPressStore.repo.storeBoolean(GiftComboLongPressStore.getLongPressShownKey(), true);
        Analytics3 analytics = Analytics3.INSTANCE;
        long id = giftId;
        JSONObject params = new JSONObject();
        JSONObject extras = new JSONObject();
        JSONObject common = new JSONObject();
        ComboEventReporter.putTimeParams(params, common, TimeUtils5.getStartTime(), System.currentTimeMillis());
        // If no gift matches the id, gift params are skipped, but extra params are still built
        // with a null gift.
        Gift gift = GiftManager.inst().findGiftById(id);
        if (gift != null) {
            ComboEventReporter.putGiftParams(gift, 0L, params, common);
        }
        ComboEventReporter.putGiftExtraParams(params, extras, gift);
        // The same three JSON objects go both to this event builder and to the error reporter
        // below.
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_gift_combo_press_first_guide_show");
        builder.setChannelGlobals();
        builder.putOrgJsonObject(params);
        builder.putOrgJsonObject(common);
        builder.putOrgJsonObject(extras);
        builder.report();
        ErrorReporter18.report("ttlive_gift_combo_press_first_guide_show", params, extras, common);
        Logger26.i("ComboViewHelperV2",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("showLongPressBubble: onTooltipShowListener isLongPressBubbleShowing ")
                .append(ComboViewHelper.isLongPressBubbleShowing)));
    }
}
