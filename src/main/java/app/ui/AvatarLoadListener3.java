/*
 * Reacts to the result of loading an image into an On This Day inbox cell. On failure it hides the
 * cell's icon view, switches the cover to center-crop and posts a runnable built from the cell and
 * the item onto the cover view. On success, and only in display mode 1, it gives the icon view a
 * background made by combining a 32dp replay icon with a 64dp radial background. It then shows the
 * icon and reports how long the load took for the avatar URI.
 */
package app.ui;

import Y.ARunnableS91S0200000_25;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.story.inbox.view.StoryOnThisDayInboxCell;
import com.ss.android.ugc.tiktok.lite.R;

// 头像图片 加载完成监听器
public final class AvatarLoadListener3 extends ImageLoadListener35 {
    public final OnThisDayItem dayItem;
    public final UrlModel avatarModel;
    public final StoryOnThisDayInboxCell inboxCell;
    /**
     * Caller-supplied time in milliseconds. When the final image is set, it is subtracted from
     * System.currentTimeMillis() to get the load duration.
     */
    public final long startTime;

    public AvatarLoadListener3(StoryOnThisDayInboxCell storyOnThisDayInboxCell, UrlModel urlModel, long j, OnThisDayItem onThisDayItem) {

        this.inboxCell = storyOnThisDayInboxCell;
        this.avatarModel = urlModel;
        this.startTime = j;
        this.dayItem = onThisDayItem;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        TuxIconView tuxIconView = this.inboxCell.iconView;
        if (tuxIconView == null) {
            tuxIconView = null;
        }
        // 4 is the value of View.INVISIBLE, so the icon is hidden but still takes up its layout
        // space.
        ViewUtils5.setViewVisibility(tuxIconView, 4);
        StoryOnThisDayInboxCell storyOnThisDayInboxCell = this.inboxCell;
        final OnThisDayItem onThisDayItem = this.dayItem;
        ImageView imageView = storyOnThisDayInboxCell.coverView;
        if (imageView == null) {
            imageView = null;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ReplayPlaceholderView replayPlaceholderView = storyOnThisDayInboxCell.coverView;
        if (replayPlaceholderView == null) {
            replayPlaceholderView = null;
        }
        // Posting defers the runnable until the cover view's message queue runs it, which is after
        // the scale type has been changed above.
        HandlerHook.viewPost(replayPlaceholderView, new ARunnableS91S0200000_25(storyOnThisDayInboxCell, onThisDayItem, 3));
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        // Only display mode 1 builds the replay background. In any other mode the icon view keeps
        // whatever background it already had.
        if (DisplayModeProvider.getDisplayMode() == 1) {
            StoryOnThisDayInboxCell storyOnThisDayInboxCell2 = this.inboxCell;
            View view = storyOnThisDayInboxCell2.iconView;
            if (view == null) {
                view = null;
            }
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.resId = R.raw.icon_replay_fill;
            Integer num = 32;
            // The icon is 32dp square and the background below is 64dp, so the background drawable
            // is twice the icon's size in each dimension.
            iconDrawableBuilder.width = DimensionUtils2.toPixels(DpConverter2.toDp(num));
            iconDrawableBuilder.height = DimensionUtils2.toPixels(DpConverter2.toDp(num));
            iconDrawableBuilder.colorAttr = R.attr.e5;
            TuxIconDrawable build2 = iconDrawableBuilder.build(storyOnThisDayInboxCell2.itemView.getContext());
            BackgroundDrawableOptions backgroundDrawableOptions = new BackgroundDrawableOptions();
            Integer num2 = 64;
            backgroundDrawableOptions.width = DimensionUtils2.toPixels(DpConverter2.toDp(num2));
            backgroundDrawableOptions.height = DimensionUtils2.toPixels(DpConverter2.toDp(num2));
            backgroundDrawableOptions.colorAttr = R.attr.dr;
            backgroundDrawableOptions.alpha = 0.25f;
            backgroundDrawableOptions.startOffset = 0.0f;
            backgroundDrawableOptions.shape = GradientShape.RADIAL;
            backgroundDrawableOptions.interpolator = AnimationInterpolator2.EASE_IN_OUT;
            view.setBackground(RtlUtils4.combineDrawables(build2, backgroundDrawableOptions.build(storyOnThisDayInboxCell2.itemView.getContext())));
        }
        TuxIconView tuxIconView = this.inboxCell.iconView;
        if (tuxIconView == null) {
            tuxIconView = null;
        }
        // 0 is View.VISIBLE. The icon is shown in every display mode; only its background depends
        // on the mode.
        ViewUtils5.setViewVisibility(tuxIconView, 0);
        String uri = this.avatarModel.getUri();
        // Example: with startTime at 1000 and the image set at 1350, the call reports 350 ms for
        // this URI under the inbox-skylight-avatar tag.
        InboxAvatarCache.reportLoad(System.currentTimeMillis() - this.startTime, uri, "inbox-skylight-avatar");
    }
}
