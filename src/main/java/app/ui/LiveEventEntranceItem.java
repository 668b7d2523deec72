/*
 * Toolbar entry that opens the live event page in a hybrid container. A local setting records
 * whether the user has already entered before. The first click opens the sticker guidance schema
 * and flips the setting to true; later clicks open the event list schema instead. The URL carries
 * the entry source, a code-cache flag and, when the bound channel holds one, the current event id.
 * Both panel open and click send an entrance event log.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl;
import com.bytedance.android.livesdk.livesetting.broadcast.SecondPageCodeCacheABSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;

public final class LiveEventEntranceItem implements ToolbarCallback {
    /**
     * Set in onPanelOpen; while it is null, onClick simply omits the event id.
     */
    public DataChannel dataChannel;
    public final Context context;

    @Override
    public final boolean isAnimating() {
        return false;
    }

    public LiveEventEntranceItem(Context context) {
        this.context = context;
    }

    @Override
    public final void bindChannel(DataChannel channel) {
    }

    @Override
    public final long getDuration() {
        return 500L;
    }

    @Override
    public final void onMenuHidden() {
    }

    @Override
    public final void onMenuShown() {
    }

    @Override
    public final void onPanelClose(ToolbarView toolbarView, DataChannel channel) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override
    public final void onClick(View view) {
        ObservableValue observableValue = LiveLocalSettings.liveEventEntrance;
        Boolean bool = (Boolean) observableValue.getValue();
        // A true setting selects the event list schema, and false selects the sticker guidance
        // schema.
        String inLiveEventListSchema = bool ? LiveEventPageLynxUrl.INSTANCE.getInLiveEventListSchema() : LiveEventPageLynxUrl.INSTANCE.getLiveEventStickerGuidanceSchema();
        // An empty schema aborts the click before any navigation, logging or setting update.
        if (inLiveEventListSchema.length() == 0) {
            return;
        }
        DataChannel channel = this.dataChannel;
        Long l = null;
        if (channel != null) {
            l = (Long) channel.get(StickerDeleteEvent.class);
        }
        Uri.Builder appendQueryParameter = UriProtector.parse(inLiveEventListSchema).buildUpon().appendQueryParameter("enter_from", "live_take_detail");
        String str;
        // Code cache is enabled only when the A/B setting matches and the list schema is in use,
        // so the guidance page always gets 0.
        if (!SecondPageCodeCacheABSetting.INSTANCE.isMatch() || !bool.booleanValue()) {
            str = "0";
        } else {
            str = "1";
        }
        Uri.Builder appendQueryParameter2 = appendQueryParameter.appendQueryParameter("enable_code_cache", str);
        // Example: with the setting true, a matching A/B setting and stored id 42, the query ends
        // with enter_from=live_take_detail&enable_code_cache=1&current_event_id=42.
        if (l != null) {
            appendQueryParameter2 = appendQueryParameter2.appendQueryParameter("current_event_id", l.toString());
        }
        HybridOpener.openUrl(ServiceManager.getService(IHybridContainerService.class), this.context, appendQueryParameter2.build().toString());
        LiveEventBuilder event = LiveEventLog.newEvent("livesdk_live_event_module_entrance");
        event.addParam(Boolean.FALSE, "has_red_dot");
        event.addParam("live_take_detail", "event_page");
        event.addParam("click", "action_type");
        event.send();
        // Marks the guidance as seen only after the page has been opened and logged, so the next
        // click goes to the event list.
        if (!bool) {
            LocalSettingStore.INSTANCE.set(observableValue, Boolean.TRUE);
        }
    }

    @Override
    public final void onChannelChanged(DataChannel channel) {
    }

    @Override
    public final void onPanelOpen(ToolbarView toolbarView, DataChannel channel) {
        this.dataChannel = channel;
        LiveEventBuilder event = LiveEventLog.newEvent("livesdk_live_event_module_entrance");
        event.addParam("live_take_detail", "event_page");
        event.addParam("show", "action_type");
        event.addParam(Boolean.FALSE, "has_red_dot");
        event.send();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setEnabledState(boolean enabled) {
    }

    @Override
    public final boolean isExpanded() {
        // Always reports expanded, independent of any state.
        return true;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }
}
