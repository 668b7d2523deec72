/*
 * Picks the widget for a promote card from its Lynx flag and style code, and returns null when no
 * style matches.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveExitInnerFeedCardMockWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveExitInnerFeedCardWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LiveFYPExitInnerFeedCardMockWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromote3PhotoWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteLynxWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteNewSinglePhotoWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteSinglePhotoWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteTextWidget;
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteVideoWidget;

import webcast.api.room.EncourageGoLiveCard;

public final class PromoteCardWidgetFactory {

    /**
     * card must be non-null, since its fields are read without a check.
     */
    public static ILiveNewStyleCardWidget createCardWidget(EncourageGoLiveCard card) {
        // The Lynx flag, or any style from 101 to 199 inclusive other than the exit feed styles
        // 104 to 107, returns the Lynx widget before the switch is consulted.
        if (card.isLynxCard || (card.style >= 101 && card.style <= 199
                && (card.style < 104 || card.style > 107))) {
            return new LivePromoteLynxWidget(card);
        }
        // Styles 0 to 4 map to the native layouts, 104 and 107 share one exit feed widget, and 105
        // and 106 get their mock variants. Style 150 has already returned the Lynx widget above,
        // and 105 returns the Lynx widget only if the Lynx flag is set. Negative codes, 5 to 100,
        // and codes above 199 all fall to null, so callers must handle a null result.
        switch (card.style) {
            case 0:
                return new LivePromote3PhotoWidget(card);
            case 1:
                return new LivePromoteTextWidget(card);
            case 2:
                return new LivePromoteSinglePhotoWidget(card);
            case 3:
                return new LivePromoteVideoWidget(card);
            case 4:
                return new LivePromoteNewSinglePhotoWidget(card);
            case 107:
            case 104:
                return new LiveExitInnerFeedCardWidget(card);

            case 105:
                return new LiveExitInnerFeedCardMockWidget(card);
            case 106:
                return new LiveFYPExitInnerFeedCardMockWidget(card);
            default:
                return null;
        }
    }

}
