/*
 * Adds an "add to calendar" entry to a share panel. When a share starts, it posts a
 * "live_event_operation" event with type "calendar" through an optional bridge context. The panel
 * reads the fixed icon, key, style and position from the getters. Label binding, comparison,
 * click, long click and dispatch are forwarded to SharePanelItemDefaults, which is passed this
 * item. Reset, prepare, icon binding, preview and cancel do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.LiveEvent;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

public final class AddCalendarItem implements SharePanelItem {
    /**
     * onShareStart calls getEventID on this event before building the payload, so a null event
     * makes every share start throw a NullPointerException.
     */
    public final LiveEvent liveEvent;
    /**
     * May be null; onShareStart still builds the payload but then sends nothing.
     */
    public final BridgeSdkContext sdkContext;

    public AddCalendarItem(LiveEvent liveEvent2, BridgeSdkContext bridgeSdkContext) {
        this.liveEvent = liveEvent2;
        this.sdkContext = bridgeSdkContext;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String key() {
        // This is the non-empty identifier of the entry; getKey above returns an empty string
        // instead.
        return "add_calendar";
    }

    @Override
    public int getIconRes() {
        return R.raw.icon_2pt_calendar_tick;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_calendar_tick;
    }

    @Override
    public String label() {
        return "";
    }

    @Override
    public int getLabelRes() {
        // Inverts enable(). Because enable() returns true, this yields 0; it would yield 1 only if
        // enable() returned false.
        return enable() ^ true ? 1 : 0;
    }

    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getSortWeight() {
        return R.string.iqa;
    }

    @Override
    public int getDefaultPosition() {
        // The edit and refund items return the same default position.
        return 100;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public void bindLabel(TextView textView) {
        // The label is written by the shared default helper, which is handed this item rather than
        // a string.
        SharePanelItemDefaults.bindLabel(this, textView);
    }

    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public int getAlpha() {
        return 0;
    }

    @Override
    public float getIconScale() {
        return -1.0F;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public int compareWith(ShareDisplayContext shareDisplayContext) {
        return SharePanelItemDefaults.compareWith(shareDisplayContext);
    }

    @Override
    public void onItemClick(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemDefaults.onItemClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemDefaults.onItemLongClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemDefaults.onShareDispatch(context, baseSharePackage, this);
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // Any failure, such as a JSONException from put or an error inside sendEvent, is rethrown
        // with its original type and without being wrapped.
        try {
            this.liveEvent.getEventID();
            JSONObject jSONObject = new JSONObject();
            // The payload holds one field. The edit and refund items send the same event name with
            // "edit" and "refund", so this value is the only thing that tells the receiver which
            // entry was used.
            jSONObject.put("type", "calendar");
            BridgeSdkContext bridgeSdkContext = this.sdkContext;
            // A missing bridge context makes the share start a silent no-op rather than an error.
            if (bridgeSdkContext != null) {
                bridgeSdkContext.sendEvent("live_event_operation", jSONObject);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
