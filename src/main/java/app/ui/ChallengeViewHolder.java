/*
 * Row holder for a challenge item: it keeps the title text view and the click listener it was
 * given, and binds a ViewClickAction built from the root view, this holder and the code 7 to the
 * root view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import actions.ViewClickAction;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
    public ChallengeViewHolder(View view, ItemClickListener clickListener) {
        super(view);
        this.clickListener = clickListener;
        this.titleView = (TuxTextView)view.findViewById(R.id.z0k);
        ViewUtils.bindRootListener(new ViewClickAction(view,this,7),view);
    }

    public final TuxTextView titleView;
    public final ItemClickListener clickListener;
}
