/*
 * RecyclerView row holder for a mute rule that looks up its name text, summary text, delete icon
 * and edit icon when it is built.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MuteRuleViewHolder extends RecyclerView.ViewHolder {
    public final ScalableTextView2 nameView;
    public final ScalableTextView2 summaryView;
    public final LiveIconView deleteIcon;
    public final LiveIconView editIcon;

    public MuteRuleViewHolder(View view) {
        // Each lookup runs once here. A field stays null if the inflated layout has no view with
        // that id.
        super(view);
        nameView = (ScalableTextView2) view.findViewById(R.id.eir);
        summaryView = (ScalableTextView2) view.findViewById(R.id.ocb);
        deleteIcon = (LiveIconView) view.findViewById(R.id.nz2);
        editIcon = (LiveIconView) view.findViewById(R.id.f9b);
    }
}
