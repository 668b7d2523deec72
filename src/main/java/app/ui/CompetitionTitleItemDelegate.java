/*
 * Binds TextWrapper items into single-text RecyclerView rows: it inflates the h3x layout into a
 * SingleViewHolder, and each bind sets the holder's content TextView to the wrapper's value.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CompetitionTitleItemDelegate extends ItemBinder {
    @Override // app.ui.ItemBinder
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates without attaching to the parent, because the RecyclerView attaches the returned
        // row itself.
        View inflate = ViewUtils5.inflate(layoutInflater, R.layout.h3x, viewGroup, false);
        return new SingleViewHolder(inflate);
    }

    @Override // app.ui.ItemBinder
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj, List list) {
        SingleViewHolder singleViewHolder = (SingleViewHolder) viewHolder;
        TextWrapper textWrapper = (TextWrapper) obj;
        // With no payloads this delegates to the full bind; with any payload it sets the same text
        // directly, so both paths leave the row in the same state.
        if (list.size() <= 0) {
            onBindViewHolder(singleViewHolder, textWrapper);
        } else {
            ((TextView) singleViewHolder.contentView.getValue()).setText(textWrapper.value);
        }
    }

    @Override // app.ui.ItemBinder
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        ((TextView) ((SingleViewHolder) viewHolder).contentView.getValue()).setText(((TextWrapper) obj).value);
    }
}
