/*
 * Decides and applies right-to-left layout for cards. isRtlCard judges the direction of the card
 * message's mix feed text, and applyLayoutDirection sets a view's direction from the resulting
 * boolean.
 */
package app.ui;

import android.text.BidiFormatter;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class CardRtlUtils {
    public static final void applyLayoutDirection(View view, boolean z) {
        if (view != null) {
            // 1 is View.LAYOUT_DIRECTION_RTL and 0 is LAYOUT_DIRECTION_LTR; a null view is
            // ignored.
            view.setLayoutDirection(z ? 1 : 0);
        }
    }

    public static final boolean isRtlCard(TakoCardAbility takoCardAbility) {
        // If the ability, card state, message, mix feed or text is missing, the result is the app
        // context's layout direction instead.
        if (takoCardAbility == null) {
            return RtlUtils4.isRtlLayout(ViewLayoutUtils5.appContext);
        }
        if (takoCardAbility.getCardState() == null) {
            return RtlUtils4.isRtlLayout(ViewLayoutUtils5.appContext);
        }
        Message message = takoCardAbility.getMessage();
        if (message == null) {
            return RtlUtils4.isRtlLayout(ViewLayoutUtils5.appContext);
        }
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        TakoMixFeed mixFeed = message.getMixFeed();
        if (mixFeed == null || mixFeed.text == null) {
            return RtlUtils4.isRtlLayout(ViewLayoutUtils5.appContext);
        }
        return bidiFormatter.isRtl(mixFeed.text);
    }
}
