/*
 * Footer row holder that shows a tip area only for MusicPlaceholderModel items. The title, divider
 * and tip container views are looked up once by resource id in the constructor, and bind switches
 * them for each item.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicFooterViewHolder extends RecyclerView.ViewHolder {
    public final View divider;
    public final TuxTextView titleView;
    public final RelativeLayout tipContainer;

    public MusicFooterViewHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.zwr);
        this.divider = view.findViewById(R.id.zwp);
        this.tipContainer = (RelativeLayout) view.findViewById(R.id.t19);
    }

    /**
     * A placeholder shows the tip container and puts its tip text in the title. The divider gets 0
     * when hasDivider is set and 8 otherwise, the same pair used to show and hide tipContainer.
     * Any other model only gets 8 for tipContainer, so the title and divider keep their previous
     * values.
     */
    public final void bind(MusicModel musicModel) {
        int i;
        if (musicModel instanceof MusicPlaceholderModel) {
            ViewUtils5.setVisibility(this.tipContainer, 0);
            TextView textView = this.titleView;
            MusicPlaceholderModel musicPlaceholderModel = musicModel instanceof MusicPlaceholderModel ? (MusicPlaceholderModel) musicModel : null;
            textView.setText(musicPlaceholderModel != null ? musicPlaceholderModel.getTipDescription() : null);
            View view = this.divider;
            MusicPlaceholderModel musicPlaceholderModel2 = musicModel instanceof MusicPlaceholderModel ? (MusicPlaceholderModel) musicModel : null;
            if (musicPlaceholderModel2 != null && musicPlaceholderModel2.getHasDivider()) {
                i = 0;
            } else {
                i = 8;
            }
            ViewUtils5.updateVisibility(i, view);
            return;
        }
        ViewUtils5.setVisibility(this.tipContainer, 8);
    }

}
