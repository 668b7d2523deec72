/*
 * One-shot global layout listener for the game info card's name text. On the first layout pass
 * that finds the name view, it unregisters itself from that view's tree observer, also through
 * ListenerUtils, and then reads the text's line count.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameinfo.GameInfoCard;

public final class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GameInfoCard card;

    public CardLayoutListener(GameInfoCard gameInfoCard) {
        this.card = gameInfoCard;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.card.nameText;
        // While the name text is null, the listener is not removed, so it runs again on the next
        // layout pass.
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                ListenerUtils.unregisterObserver(viewTreeObserver, this, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        TextView textView = this.card.nameText;
        if (textView != null) {
            textView.getLineCount();
        }
    }
}
