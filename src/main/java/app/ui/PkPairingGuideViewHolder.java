/*
 * View holder that fills a PK pairing guide row. Each bind creates a GuideViewsHolder for the item
 * view and sets a fixed avatar drawable. It formats the guide text with the expected pairing
 * duration. When the item's state type is 1, it tracks a pairing-notice event whose label depends
 * on the guide type.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.android.livesdk.model.message.OptPairInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class PkPairingGuideViewHolder extends BaseMessageHolder2 {
    public PkPairingGuideViewHolder(View view) {
        super(view);
    }

    @Override // app.ui.BaseMessageHolder2
    public final void bindData(MessageContext3 messageContext, ChatMessage3 chatMessage3) {
        PublicAreaMessageItem publicAreaMessageItem = (PublicAreaMessageItem) chatMessage3;
        // The child views are looked up again on every bind, because no holder is cached.
        GuideViewsHolder guideViewsHolder = new GuideViewsHolder(this.itemView);
        guideViewsHolder.avatar.setImageResource(R.drawable.esz);
        ScalableTextView2 scalableTextView2 = guideViewsHolder.title;
        LinkMicAnchorGuideMessage linkMicAnchorGuideMessage = (LinkMicAnchorGuideMessage) publicAreaMessageItem.message;
        String str = "";
        // A missing message or missing guideContent leaves an empty format string, so the title
        // becomes empty.
        if (linkMicAnchorGuideMessage == null || (str = linkMicAnchorGuideMessage.guideContent) == null) {
            str = "";
        }
        Object[] objArr = new Object[1];
        OptPairInfo optPairInfo = linkMicAnchorGuideMessage != null ? linkMicAnchorGuideMessage.optPairInfo : null;
        // expectedTimeSec is converted to milliseconds for ClockUtil. Example: 90 seconds becomes
        // 90000 ms. It is 0 when the pair info is absent.
        objArr[0] = ClockUtil.formatDuration((optPairInfo != null ? optPairInfo.expectedTimeSec : 0L) * 1000);
        scalableTextView2.setText(ViewUtils5.formatString(str, objArr));
        LinkMicAnchorGuideMessage linkMicAnchorGuideMessage2 = (LinkMicAnchorGuideMessage) publicAreaMessageItem.message;
        // A guide type of -1 marks a missing message, so no label is chosen for it.
        int i = linkMicAnchorGuideMessage2 != null ? linkMicAnchorGuideMessage2.guideType : -1;
        if (publicAreaMessageItem.state.type == 1) {
            String str2 = "";
            // Guide type 4 maps to pk_pairing_alert, 6 to pk_pairing_change and 9 to
            // pk_pairing_reservation. Any other type leaves the label empty.
            if (i != 4) {
                if (i != 6) {
                    if (i == 9) {
                        str2 = "pk_pairing_reservation";
                    }
                } else {
                    str2 = "pk_pairing_change";
                }
            } else {
                str2 = "pk_pairing_alert";
            }
            EventTracker19 eventTracker19 = EventTracker19.INSTANCE;
            // optPairInfo may be null here; the event is still tracked with that null.
            EventTracker19.trackPairingNotice(optPairInfo, "pk_pairing_notice", str2);
        }
    }
}
