/*
 * Adds a "refund live event" entry to a share panel. Unlike the calendar and edit entries, it
 * holds no live event, and it reports itself as recommended. When a share starts, it sends a
 * "live_event_operation" event with type "refund" through an optional bridge context. Its other
 * getters return constants. Label binding, comparison, click, long click and dispatch go through
 * SharePanelItemDefaults with this item passed in.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

public final class RefundLiveEventItem implements SharePanelItem {
    /**
     * Optional sender for the refund event; a null value turns onShareStart into a no-op.
     */
    public final BridgeSdkContext eventSender;

    public RefundLiveEventItem(BridgeSdkContext bridgeSdkContext) {
        this.eventSender = bridgeSdkContext;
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
        // Non-empty identifier of this entry; getKey returns an empty string.
        return "refund_live_event";
    }

    @Override
    public int getIconRes() {
        return R.raw.icon_2pt_person_x_mark;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_person_x_mark;
    }

    @Override
    public String label() {
        return "";
    }

    @Override
    public int getLabelRes() {
        // Returns 0 while enable() returns true, and would return 1 only if enable() returned
        // false.
        return enable() ^ true ? 1 : 0;
    }

    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public boolean isRecommended() {
        // This is the only one of the three live-event entries that returns true here.
        return true;
    }

    @Override
    public int getSortWeight() {
        return R.string.tvg;
    }

    @Override
    public int getDefaultPosition() {
        // Uses the same default position, 100, as the calendar and edit entries.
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
        // The shared helper writes the label and receives this item.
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
        // This entry needs no event ID, so nothing can throw before the JSON is built. A
        // JSONException or a failure in sendEvent is rethrown with its original type.
        try {
            JSONObject jSONObject = new JSONObject();
            // "refund" marks this entry within the shared "live_event_operation" event name.
            jSONObject.put("type", "refund");
            BridgeSdkContext bridgeSdkContext = this.eventSender;
            // When no sender was supplied, the payload is built and then dropped.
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
