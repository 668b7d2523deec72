/*
 * View holder that shows a song's image models as up to three avatars plus a pluralized viewer
 * count, hiding the title and subtitle views. Full binds go through bindExtra and
 * USER_INFO_CHANGED updates go through onUpdate. Both end in bindUserInfo, which fills avatar
 * slots by index and hides any slot without a model.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class ImageGridViewHolder extends KaraokeBrowseViewHolder {
    public final ViewGroup container;
    public final List<AvatarView6> imageViews;

    public ImageGridViewHolder(int itemType, View itemView, Function1<? super Long, Integer> idToPosition) {
        super(itemType, itemView, idToPosition);
        container = (ViewGroup) itemView.findViewById(R.id.smv);
        // Slot order here is the index order used by bindUserInfo, so the third view is the one
        // whose image depends on the viewer count.
        imageViews = ListUtils16.listOf(new AvatarView6[]{(AvatarView6) itemView.findViewById(R.id.sms), (AvatarView6) itemView.findViewById(R.id.smt), (AvatarView6) itemView.findViewById(R.id.smu)});
    }

    @Override
    public boolean isCoverVisible() {
        return false;
    }

    @Override
    public void onUpdate(KaraokeSongInfo songInfo, int position, SongUpdateType updateType) {
        super.onUpdate(songInfo, position, updateType);
        // Other update types get only the base class handling.
        switch (updateType) {
            case USER_INFO_CHANGED:
                bindUserInfo(songInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void bindExtra(KaraokeSongInfo songInfo) {
        LiveUtilsKt.setGone(this.iconView);
        bindUserInfo(songInfo);
    }

    public void bindUserInfo(KaraokeSongInfo songInfo) {
        if (!songInfo.getImageModels().isEmpty()) {
            LiveUtilsKt.setVisible(this.container);
            int index = 0;
            for (Object view : this.imageViews) {
                int index2 = index + 1;
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                AvatarView6 avatarView = (AvatarView6) view;
                // getOrNull gives null past the end of the list, so with two models slots 0 and 1
                // show avatars and slot 2 is hidden.
                ImageModel imageModel = (ImageModel) ListUtils17.getOrNull(index, songInfo.getImageModels());
                if (imageModel != null) {
                    LiveUtilsKt.setVisible(avatarView);
                    // The third slot loads an image only when there are exactly three viewers
                    if (index >= 2 && (index != 2 || songInfo.viewerCount != 3)) {
                        // Example: with a viewer count of five, slot 2 skips the image load and
                        // shows a fixed drawable with its foreground cleared.
                        if (avatarView != null) {
                            avatarView.setForeground(null);
                            avatarView.setImageResource(R.drawable.emk);
                        }
                    } else {
                        ImageRequestBuilder builder = ImageLoader2.newBuilder().withEnabled(Boolean.FALSE);
                        builder.progressiveEnabled = Boolean.TRUE;
                        builder.placeholderResId = R.drawable.el7;
                        builder.listener = new ImageLoadCallback5(avatarView, 2);
                        builder.withModel(imageModel);
                        builder.into(avatarView);
                        if (avatarView != null) {
                            avatarView.setForeground(DisplayUtils3.getDrawableResource(R.drawable.ezv));
                        }
                    }
                } else {
                    LiveUtilsKt.setGone(avatarView);
                }
                index = index2;
            }
        } else {
            LiveUtilsKt.setGone(this.container);
        }
        TextView countText = this.countView;
        if (countText != null) {
            int count = songInfo.viewerCount;
            // A count of zero or less leaves the text empty rather than formatting a zero.
            countText.setText(count > 0 ? DisplayUtils3.getQuantityStringFormatted(R.plurals.l6, count, Integer.valueOf(count)) : "");
        }
        // These are hidden on every bind, including update-only binds, so the holder never shows
        // them after binding.
        LiveUtilsKt.setGone(this.titleView);
        LiveUtilsKt.setGone(this.subtitleView);
    }
}
