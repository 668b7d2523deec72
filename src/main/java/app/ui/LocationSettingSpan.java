/*
 * Clickable text span that opens the location-service sheet on each debounced tap and can also
 * send an analytics event. It uses the FragmentManager first, passing an is_anchor flag in a
 * bundle, and otherwise uses the SheetPresenter with no arguments; if both are null, no sheet
 * opens. When logging is on, the event records the user, room, page and live type, and also the on
 * or off state if the button is a visible SwitchView.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.locationservice.LocationServiceNotionSheet;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LocationSettingSpan extends DebouncedClickSpan {
    public final boolean logEnabled;
    public final boolean isAnchor;
    public final SheetPresenter transaction;
    public final FragmentManager manager;
    public final DataChannel channel;
    public final CompoundButton button;

    @Override
    public void onDebouncedClick(View view) {
        String str2;
        // Only the FragmentManager path passes is_anchor; the presenter path opens the same sheet
        // without it.
        if (this.manager != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_anchor", this.isAnchor);
            FragmentNavigator.navigate(this.manager, LocationServiceNotionSheet.class, "location_service", null, bundle);
        } else {
            SheetPresenter sheetPresenter = this.transaction;
            if (sheetPresenter != null) {
                sheetPresenter.showSheet(LocationServiceNotionSheet.class, "location_service", null, null);
            }
        }
        // logEnabled is fixed by the caller when the span is built, so config changes after that
        // do not affect it.
        if (this.logEnabled) {
            CompoundButton compoundButton = this.button;
            // A button that is not a SwitchView counts as absent, so the event then has no state
            // field.
            if (!(compoundButton instanceof SwitchView)) {
                compoundButton = null;
            }
            CompoundButton compoundButton2 = compoundButton;
            DataChannel dataChannel = this.channel;
            if (LiveUtilsKt.isPreviewPage()) {
                str2 = "live_take_page";
            } else {
                str2 = "live_take_detail";
            }
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_live_setting_panel_component");
            createEvent.setChannelGlobals();
            createEvent.putValue("click_more", "action_type");
            createEvent.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
            // room_id and live_type stay null when no data channel was given or when the channel
            // holds no LiveMode.
            Long channelId = dataChannel != null ? Long.valueOf(LiveUtilsKt.getChannelId(dataChannel)) : null;
            createEvent.putValue(channelId, "room_id");
            createEvent.putValue("region_label", "setting_type");
            createEvent.putValue(str2, "event_page");
            String str3 = null;
            if (dataChannel != null) {
                LiveMode liveMode = (LiveMode) dataChannel.get(LiveModeChannel.class);
                if (liveMode != null) {
                    str3 = liveMode.logStreamingType;
                }
            }
            createEvent.putValue(str3, "live_type");
            Boolean visible = compoundButton2 != null ? Boolean.valueOf(LiveUtilsKt.isVisible(compoundButton2)) : null;
            // state is added only when the switch exists and is visible: on if it is checked,
            // otherwise off.
            if (LiveUtilsKt.isTrue(visible)) {
                createEvent.putValue(compoundButton2 != null && compoundButton2.isChecked() ? "on" : "off", "state");
            }
            createEvent.send();
        }
    }

    @Override
    public void onReset() {
    }

    /**
     * Left empty, so this span does not change the paint of the text it covers.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
    }

    public LocationSettingSpan(FragmentManager fragmentManager, SheetPresenter sheetPresenter, boolean z, CompoundButton compoundButton, DataChannel dataChannel, boolean z2) {
        this.manager = fragmentManager;
        this.transaction = sheetPresenter;
        this.logEnabled = z;
        this.button = compoundButton;
        this.channel = dataChannel;
        this.isAnchor = z2;
    }
}
