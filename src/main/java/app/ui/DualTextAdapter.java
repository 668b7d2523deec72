/*
 * Row adapter that inflates a two-text layout into a DualTextViewHolder2. It binds the title and
 * subtitle of a QuestionAndAnswerItem into that holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DualTextAdapter extends ItemRowAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new DualTextViewHolder2(ViewUtils5.inflate(layoutInflater, R.layout.gt7, viewGroup, false));
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj) {
        // Both casts expect only this adapter's own holders and QuestionAndAnswerItem objects; any
        // other type throws ClassCastException.
        DualTextViewHolder2 holder = (DualTextViewHolder2) viewHolder;
        QuestionAndAnswerItem item = (QuestionAndAnswerItem) obj;
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.subtitle);
    }
}
