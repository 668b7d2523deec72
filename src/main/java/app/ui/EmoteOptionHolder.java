/*
 * Binds a read-only emote option row. The row shows the owner's nickname and 20 dp avatar and the
 * emote image. Its background is drawn as a transparent rounded rectangle with a 1 dp outline in a
 * theme colour. Items that are not emote options are ignored, and the extra parameter is never
 * read.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmoteOptionHolder extends PollViewHolder {

    public final View view;

    public final TextView nameText;

    public final AvatarView6 avatarView;

    public final RoundCornerView emoteImage;

    public final View backgroundView;

    /**
     * Views are looked up once, so the layout must provide them under these ids with these types.
     */
    public EmoteOptionHolder(View view) {
        super(view);
        this.view = view;
        this.nameText = (TextView) view.findViewById(R.id.z6z);
        this.avatarView = (AvatarView6) view.findViewById(R.id.b9_);
        this.emoteImage = (RoundCornerView) view.findViewById(R.id.gmp);
        this.backgroundView = view.findViewById(R.id.qr4);
    }

    @Override // app.ui.PollViewHolder
    public final void bindItem(PollItem pollItem, ExtraParamMarker extraParamMarker) {
        if (pollItem instanceof EmoteOptionItem) {
            EmoteOptionItem emoteOptionItem = (EmoteOptionItem) pollItem;
            if (emoteOptionItem != null) {
                // A missing user or nickname shows an empty name, so text from a recycled row is
                // overwritten.
                String str = "";
                User user = emoteOptionItem.emote.userInfo;
                if (user != null) {
                    String nickName = user.getNickName();
                    if (nickName != null) {
                        str = nickName;
                    }
                }
                this.nameText.setText(str);
                AvatarImageBinderCopy.loadAvatar(DimensionUtils2.toPx(DpConverter2.toDp(20)), emoteOptionItem.emote.userInfo, this.avatarView);
                PollViewHolder.loadEmoteImage(emoteOptionItem.emote, this.emoteImage);
                // A new drawable is built on every bind, so no two rows share one background
                // drawable.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DpConverter2.toDp(12));
                gradientDrawable.setColor(ColorResolver2.resolveColor(this.view.getContext(), android.R.color.transparent));
                int strokeWidth = DimensionUtils2.toPx(DpConverter2.toDp(1.0f));
                Context context = this.view.getContext();
                Integer color;
                int strokeColor;
                // The outline colour comes from a theme attribute. Without a context, or when the
                // attribute does not resolve, it falls back to 0, a fully transparent colour, so
                // the outline is not visible.
                if (context != null && (color = ResourceUtils4.resolveColor(R.attr.c3u, context)) != null) {
                    strokeColor = color;
                } else {
                    strokeColor = 0;
                }
                gradientDrawable.setStroke(strokeWidth, strokeColor);
                this.backgroundView.setBackground(gradientDrawable);
            }
        }
    }
}
