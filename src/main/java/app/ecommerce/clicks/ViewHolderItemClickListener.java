/*
 * Forwards a throttled click on a survey option to the owning adapter's itemListener, with the
 * stored position and the stored holder's itemView. Type 0 expects a SurveyOptionAdapter owner and
 * type 1 a SurveyOptionAdapter2. In either case, an unset itemListener makes the click a no-op.
 */
package app.ecommerce.clicks;

import app.ui.ItemClickCallback;
import app.ui.SurveyOptionAdapter;
import app.ui.SurveyOptionAdapter2;
import app.ui.ThrottledClickListener7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderItemClickListener extends ThrottledClickListener7 {
    public Object holder;
    public final int type;
    public Object owner;
    public int position;

    /**
     * item is kept as holder and must be a RecyclerView.ViewHolder when clicked, since both
     * handlers cast it to one.
     */
    public ViewHolderItemClickListener(Object thisRef, Object item, int position, int type) {
        super(700L);
        this.type = type;
        this.owner = thisRef;
        this.holder = item;
        this.position = position;
    }

    public static final void onSurveyOptionClick(ViewHolderItemClickListener listener, View view) {
        if (view != null) {
            ItemClickCallback callback = ((SurveyOptionAdapter) listener.owner).itemListener;
            if (callback != null) {
                View itemView = ((RecyclerView.ViewHolder) listener.holder).itemView;
                // The callback gets the holder's itemView, not the clicked view. position is the
                // value captured at construction unless the public field was changed.
                callback.onItemClick(listener.position, itemView);
            }
        }
    }

    public static final void onSurveyOption2Click(ViewHolderItemClickListener listener, View view) {
        if (view != null) {
            ItemClickCallback callback = ((SurveyOptionAdapter2) listener.owner).itemListener;
            if (callback != null) {
                View itemView = ((RecyclerView.ViewHolder) listener.holder).itemView;
                callback.onItemClick(listener.position, itemView);
            }
        }
    }

    // Dispatches to the handler chosen by type.
    @Override
    public final void onThrottledClick(View view) {
         switch (this.type) {
            case 0:
              onSurveyOptionClick(this, view);
              return;
            case 1:
              onSurveyOption2Click(this, view);
              return;
            default:
              super.onThrottledClick(view);
        }
    }
}
