/*
 * Card-style chat notice view that inflates its layout into itself on construction and hands
 * dismissal and listener handling to a dispatcher it owns.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChatCardView extends CardView implements ChatNoticeView {
    /**
     * Each view owns its own dispatcher, so listeners registered here only hear this view's
     * dismiss.
     */
    public final NoticeDismissDispatcher dispatcher = new NoticeDismissDispatcher();
    
    public ChatCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.cg_, this);
    }
    
    @Override
    public void addDismissListener(NoticeDismissListener listener) {
        dispatcher.addListener(listener);
    }
    
    @Override
    public void removeDismissListener(NoticeDismissListener listener) {
        dispatcher.removeListener(listener);
    }
    
    @Override
    public void dismiss() {
        dispatcher.dismiss();
    }
}
