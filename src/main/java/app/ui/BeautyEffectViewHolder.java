/*
 * Holds the views of one beauty effect list item, looked up once by id at construction so binding
 * need not search again. When LiveAIBeautySetting enables dialog update, it also logs the by9 view
 * and gives it the dng background.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyEffectViewHolder extends RecyclerView.ViewHolder {
    public final View itemRoot;
    public final ImageView iconView;
    public final ScalableTextView2 nameText;
    public final AvatarView6 badgeView;
    public final View dialogUpdateView;
    public final ImageView lockIcon;

    public BeautyEffectViewHolder(View view) {
        super(view);
        // findViewById returns null for an id absent from the item layout, so any field may be
        // null; the casts throw ClassCastException if a view has another type.
        itemRoot = view.findViewById(R.id.kmt);
        iconView = (ImageView) view.findViewById(R.id.kpn);
        nameText = (ScalableTextView2) view.findViewById(R.id.z6m);
        badgeView = (AvatarView6) view.findViewById(R.id.kus);
        dialogUpdateView = view.findViewById(R.id.by9);
        lockIcon = (ImageView) view.findViewById(R.id.l7s);
        LiveAIBeautySetting setting = LiveAIBeautySetting.INSTANCE;
        if (setting.enableDialogUpdate()) {
            StringBuilder sb = StringBuilderUtils.newStringBuilder();
            sb.append("dialogUpdate: ");
            sb.append(view.findViewById(R.id.by9));
            String str = StringBuilderUtils.build(sb);
            Logger20.log("AIBeauty", str);
            // A fresh lookup rather than the field; a null result skips the background change.
            View dialogUpdateView = view.findViewById(R.id.by9);
            if (dialogUpdateView != null) {
                dialogUpdateView.setBackgroundResource(R.drawable.dng);
            }
        }
    }
}
