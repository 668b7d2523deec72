/*
 * Wraps a GiftGuideMessage and a GiftGuideWidget3 as a DurationControl. Identity and item come
 * from the message id, and the timing values come from the widget. The toggle and the anchor view
 * are produced on demand through optional suppliers on the widget.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import kotlin.jvm.functions.Function0;

public final class GiftGuideBubble extends DurationControl {
    public final GiftGuideMessage message;
    public final GiftGuideWidget3 guideWidget;
    public final GiftGuideWidget3 displayInfo;
    public final long createTime;
    /**
     * Nothing in this class writes it, so getTotalActiveMs returns 0 unless it is set from
     * outside.
     */
    public long displayTime;

    public GiftGuideBubble(GiftGuideWidget3 guideWidget, GiftGuideMessage message, GiftGuideWidget3 displayInfo) {
        this.guideWidget = guideWidget;
        this.message = message;
        this.displayInfo = displayInfo;
        CommonMessageData base = message.baseMessage;
        // When the message has no base message, the current clock time is used instead; either way
        // the create time is fixed at construction.
        this.createTime = base != null ? base.createTime : Clock.nowMillis();
    }

    @Override
    public long minRemainMs() {
        return this.guideWidget.remainMs;
    }

    @Override
    public String getGuideType() {
        return this.message.guideType;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isDismissable() {
        return true;
    }

    @Override
    public NotifyDisplayInfo getDisplayInfo() {
        return this.displayInfo;
    }

    @Override
    public PcsToggle getToggle() {
        // A missing supplier yields a toggle built with false; the supplier is called again on
        // every call, not cached.
        Function0<Boolean> supplier = guideWidget.enabledSupplier;
        return new PcsToggle(supplier != null ? supplier.invoke() : false);
    }

    @Override
    public long getCreateTime() {
        return this.createTime;
    }

    @Override
    public View getAnchorView() {
        Function0<View> supplier = guideWidget.anchorViewSupplier;
        // Returns null when the widget has no anchor view supplier.
        return supplier != null ? supplier.invoke() : null;
    }

    @Override
    public long getElapsedMs() {
        // Returns the widget's countdownStartTime unchanged.
        return this.guideWidget.countdownStartTime;
    }

    @Override
    public long getTotalActiveMs() {
        return this.displayTime;
    }

    @Override
    public String getGuideItem() {
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public String getBusinessName() {
        return "gift_guide";
    }

    @Override
    public String getId() {
        // Gives the same value as getGuideItem, the message id as a string.
        return String.valueOf(this.message.getMessageId());
    }
}
