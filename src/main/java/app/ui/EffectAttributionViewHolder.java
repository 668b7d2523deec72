/*
 * RecyclerView row holder for one effect attribution. It caches three text views from the row
 * layout and keeps a caller-supplied predicate over EffectAttribution.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.sticker.model.EffectAttribution;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class EffectAttributionViewHolder extends RecyclerView.ViewHolder {
    public final Function1<EffectAttribution, Boolean> filter;
    public final TuxTextView titleView;
    public final TuxTextView nameView;
    public final TuxTextView subtitleView;

    public EffectAttributionViewHolder(View view, Function1<? super EffectAttribution, Boolean> filter) {
        super(view);
        // An unchecked cast narrows the wildcard parameter type so the predicate can be stored
        // with an exact type.
        this.filter = (Function1<EffectAttribution, Boolean>) filter;
        // Views are looked up once, at construction. Each cast assumes the layout has a
        // TuxTextView at that id.
        this.titleView = (TuxTextView) view.findViewById(R.id.gig);
        this.nameView = (TuxTextView) view.findViewById(R.id.gh4);
        this.subtitleView = (TuxTextView) view.findViewById(R.id.gid);
    }
}
