/*
 * Redraws PlaybookBannerView2 from each BannerInfoHolder it observes. A null holder or null
 * bannerInfo hides the root view. Otherwise it shows the view and reports a show event, then sets
 * the title and tint, the background gradient's orientation and colors, and the core image with
 * one rounded corner. Last, it binds a fresh BannerClickListener7 to the root view. The root
 * view's tag holds the last shown banner id, which stops the same banner from reporting a second
 * show event.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.bytedance.android.live.liveinteract.multilive.model.BannerInfo;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Pair;

public final class BannerUiObserver<T> implements Observer {
    public final PlaybookBannerView2 holder;

    @Override
    public final void onChanged(Object obj) {
        BannerInfoHolder bannerInfoHolder = (BannerInfoHolder) obj;
        PlaybookBannerView2 playbookBannerView2 = this.holder;
        StringBuilder append = StringBuilderUtils.newBuilder().append("updateBannerUi bannerInfo:");
        // The log line carries the holder's hash code, or the text null when no holder arrived.
        Object valueOf = "null";
        if (bannerInfoHolder != null) {
            valueOf = Integer.valueOf(bannerInfoHolder.hashCode());
        }
        Logger26.debug("PlaybookBannerView", StringBuilderUtils.build(append.append(valueOf)));
        BannerInfo bannerInfo = bannerInfoHolder != null ? bannerInfoHolder.bannerInfo : null;
        if (bannerInfo != null) {
            View view = playbookBannerView2.rootView;
            if (view != null) {
                long j = bannerInfo.bannerId;
                Object tag = view.getTag();
                // A missing tag, or a tag that is not a Long, counts as different, so the first
                // display and each change of banner report a show, but rebinding the same id does
                // not.
                if (!(tag instanceof Long) || j != ((Number) tag).longValue()) {
                    PlaybookEventReporter2.track("show", String.valueOf(bannerInfo.bannerId));
                }
            } else {
                // Without a root view there is no tag to compare, so every update reports a show.
                PlaybookEventReporter2.track("show", String.valueOf(bannerInfo.bannerId));
            }
            LiveUtilsKt.setVisibleOrGone(playbookBannerView2.rootView, true);
            View view2 = playbookBannerView2.rootView;
            if (view2 != null) {
                // The id is stored only after the comparison above; storing it earlier would make
                // the check always match and suppress every show event.
                view2.setTag(Long.valueOf(bannerInfo.bannerId));
            }
            // An empty textColor leaves the current title and icon colors untouched, while a
            // non-empty one tints both through the same parse.
            if (bannerInfo.textColor.length() > 0) {
                TextView textView = playbookBannerView2.titleView;
                if (textView != null) {
                    textView.setTextColor(PlaybookBannerView2.parseColor(bannerInfo.textColor, playbookBannerView2));
                }
                LiveIconView liveIconView = playbookBannerView2.iconView;
                if (liveIconView != null) {
                    liveIconView.setIconTint(PlaybookBannerView2.parseColor(bannerInfo.textColor, playbookBannerView2));
                }
            }
            TextView textView2 = playbookBannerView2.titleView;
            if (textView2 != null) {
                textView2.setText(bannerInfo.title);
            }
            View view3 = playbookBannerView2.rootView;
            Drawable background = view3 != null ? view3.getBackground() : null;
            // Gradient settings apply only when the background is a GradientDrawable; any other
            // background is left as it is.
            if (background instanceof GradientDrawable) {
                // Normalizes the angle to [0, 360) and maps multiples of 45 degrees onto the gradient orientations
                long gradientAngle = bannerInfo.gradientAngle;
                // The double modulo folds negative angles into range: -30 gives (-30 % 360 + 360)
                // % 360 = 330.
                long normalizedAngle = (gradientAngle % 360L + 360L) % 360L;
                // The division is on longs, so the fraction is dropped before Math.round. For
                // example, 100 gives 2, which becomes 90 and TOP_BOTTOM, and 330 gives 7, which
                // becomes 315 and BL_TR.
                int snappedAngle = (int) (Math.round((double) (normalizedAngle / 45L)) * 45L);
                GradientDrawable.Orientation orientation;
                switch (snappedAngle) {
                    case 0:
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        break;
                    case 45:
                        orientation = GradientDrawable.Orientation.TL_BR;
                        break;
                    case 90:
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        break;
                    case 135:
                        orientation = GradientDrawable.Orientation.TR_BL;
                        break;
                    case 180:
                        orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                        break;
                    case 225:
                        orientation = GradientDrawable.Orientation.BR_TL;
                        break;
                    case 270:
                        orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                        break;
                    case 315:
                        orientation = GradientDrawable.Orientation.BL_TR;
                        break;
                    default:
                        orientation = null;
                        break;
                }
                if (orientation != null) {
                    Logger26.debug("PlaybookBannerView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initBannerView orientation:").append(orientation)));
                    ((GradientDrawable) background).setOrientation(orientation);
                }
                // Left and right colors are added in that order, each only when non-empty, so the
                // list holds zero, one or two entries.
                ArrayList<Integer> colors = new ArrayList<>();
                if (bannerInfo.leftColor.length() > 0) {
                    colors.add(PlaybookBannerView2.parseColor(bannerInfo.leftColor, playbookBannerView2));
                }
                if (bannerInfo.rightColor.length() > 0) {
                    colors.add(PlaybookBannerView2.parseColor(bannerInfo.rightColor, playbookBannerView2));
                }
                if (!colors.isEmpty()) {
                    Context context = playbookBannerView2.getContext();
                    // In a right-to-left context the list is reversed, so the two colors swap ends
                    // of the gradient.
                    if (context != null && RtlUtils4.isRtl(context)) {
                        Collections.reverse(colors);
                    }
                    ((GradientDrawable) background).setColors(ListUtils17.toIntArray(colors));
                } else {
                    ((GradientDrawable) background).setColor(0);
                }
            }
            ImageRequestBuilder4 imageRequestBuilder4 = ImageLoader2.newBuilder().setUrl(bannerInfo.coreImageUrl);
            imageRequestBuilder4.scaleType = ImageView.ScaleType.CENTER_CROP;
            // Only one radius is set: index 1 when there is no context or the layout is
            // left-to-right, index 0 in right-to-left. The other entries stay 0.
            float[] fArr = new float[4];
            Context context2 = playbookBannerView2.getContext();
            if (context2 == null || !RtlUtils4.isRtl(context2)) {
                fArr[1] = PlaybookPolymerizationDialog.BANNER_CORNER_RADIUS;
            } else {
                fArr[0] = PlaybookPolymerizationDialog.BANNER_CORNER_RADIUS;
            }
            imageRequestBuilder4.cornerRadii = fArr;
            // The image is requested at the fixed BANNER_IMAGE_SIZE width and height.
            Pair<Integer, Integer> pair = PlaybookPolymerizationDialog.BANNER_IMAGE_SIZE;
            int intValue = ((Number) pair.getFirst()).intValue();
            int intValue2 = ((Number) pair.getSecond()).intValue();
            imageRequestBuilder4.overrideWidth = intValue;
            imageRequestBuilder4.overrideHeight = intValue2;
            imageRequestBuilder4.customScaler(playbookBannerView2.contentView);
            View view4 = playbookBannerView2.rootView;
            if (view4 != null) {
                // A new listener capturing this bannerInfo is bound on each update that has a root
                // view.
                ViewUtils5.bindClick(new BannerClickListener7(playbookBannerView2, bannerInfo), view4);
                return;
            }
            return;
        }
        // Reached only when there is no banner info.
        LiveUtilsKt.setVisibleOrGone(playbookBannerView2.rootView, false);
    }

    public BannerUiObserver(PlaybookBannerView2 playbookBannerView2) {
        this.holder = playbookBannerView2;
    }
}
