/*
 * Holds the label, avatar, background and icon views of one RecyclerView item, each looked up once
 * by id in the constructor. When LiveAIBeautySetting enables dialog update, it also logs the
 * background view and replaces that view's background drawable.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectViewHolder3 extends RecyclerView.ViewHolder {

    public final TitleTextView labelView;
    public final AvatarView6 avatarView;
    public final View backgroundView;
    public final ImageView iconView;

    public EffectViewHolder3(View itemView) {
        super(itemView);
        this.labelView = itemView.findViewById(R.id.z6m);
        this.avatarView = itemView.findViewById(R.id.kus);
        this.backgroundView = itemView.findViewById(R.id.by9);
        this.iconView = itemView.findViewById(R.id.l7s);

        if (LiveAIBeautySetting.INSTANCE.enableDialogUpdate()) {
            // The log shows the result of the lookup itself, which is null if the layout lacks
            // that id.
            Logger20.logDebug("AIBeauty", "dialogUpdate: " + itemView.findViewById(R.id.by9));
            View background = itemView.findViewById(R.id.by9);
            // findViewById returns null when no view has the id, so the drawable is set only when
            // the view exists.
            if (background != null) {
                background.setBackgroundResource(R.drawable.dng);
            }
        }
    }
}
