/*
 * Badge for a live stream preview that inflates its own layout. It shows a viewer count on a
 * rounded background, a mute icon, and either an eye icon when the stream is live or a looping
 * animation when it is not. bindViewerCount is the main entry point and also refreshes the mute
 * icon. updateMuteIcon reads the static TrendingMuteConfig.muted flag, so every badge shows the
 * same mute state, and child views are looked up by id on each call.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveAudienceBadgeView extends LinearLayout {

    /**
     * Only this two-argument constructor exists, so the view is built with attributes, as when
     * inflated from XML; its layout is inflated straight into this LinearLayout.
     */
    public LiveAudienceBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.bua, this);
    }

    /**
     * Picks the crossed-out or the plain speaker glyph from the static muted flag; nothing here
     * observes that flag, so call this after it changes.
     */
    public final void updateMuteIcon() {
        TuxIconView muteIcon = (TuxIconView)findViewById(R.id.xus);
        DeferredValue2 kevaLazyValue = TrendingMuteConfig.kevaLazy;
        if (TrendingMuteConfig.muted) {
            muteIcon.setIconRes(R.raw.icon_speaker_x_mark_ltr);
        } else {
            muteIcon.setIconRes(R.raw.icon_speaker_2_ltr);
        }
    }

    /**
     * Only attaches the listener; flipping the flag and refreshing the icon are left to it.
     */
    public final void setMuteClickListener(View.OnClickListener onClickListener) {
        TuxIconView muteIcon = (TuxIconView)findViewById(R.id.xus);
        ViewUtils5.setClickListener(muteIcon, onClickListener);
    }

    /**
     * countText is null-checked but the other views are not, so the inflated layout must contain
     * them.
     */
    public final void bindViewerCount(long viewerCount, boolean isLiving) {
        TextView countText = (TextView)findViewById(R.id.xv5);
        if (countText != null) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();

            int radius =
                    DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(4));

            // The count background rounds only its top-right and bottom-left corners, at 4 dp; the
            // eye background below rounds the opposite pair.
            builder.colorAttr = R.attr.du;
            builder.topRightRadius = radius;
            int radius2 =
                    DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(4));
            builder.bottomLeftRadius = radius2;

            Drawable drawable = builder.build(countText.getContext());
            countText.setBackground(drawable);

            // The plural form is chosen from viewerCount narrowed to int, while the shown number
            // is formatted from the full long; for example, a count of 1 selects the singular form
            // in English.
            countText.setText(
                    countText.getResources()
                            .getQuantityString(
                                    R.plurals.zk,
                                    (int) viewerCount,
                                    NumberFormatter5.formatCount(viewerCount)
                            )
            );
        }

        // Runs on every bind, so each bind reflects the current shared muted flag.
        updateMuteIcon();
        TuxIconView watchIcon = (TuxIconView)findViewById(R.id.xv4);
        View prepareView = findViewById(R.id.xv3);
        // Live: hide the preparing view and show the eye icon. Not live: hide the eye icon, show
        // the preparing view and start the looping animation.
        if (isLiving) {
            ViewUtils5.setVisibilityOf(View.GONE, prepareView);
            ViewUtils5.setVisibility(watchIcon, View.VISIBLE);

            // The eye glyph is 11 dp and tinted from a theme attribute; its background square is
            // 17 dp.
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.width = DimensionUtils2.dimenToPx(
                    DpConverter2.dpToDimen(11)
            );
            iconBuilder.height = DimensionUtils2.dimenToPx(
                    DpConverter2.dpToDimen(11)
            );
            iconBuilder.iconRes = R.raw.icon_eye_fill;
            iconBuilder.tintAttr = R.attr.z_;
            TuxIconDrawable iconDrawable = iconBuilder.build(watchIcon.getContext());

            GradientDrawableBuilder gradientBuilder = new GradientDrawableBuilder();
            gradientBuilder.width = DimensionUtils2.dimenToPx(
                    DpConverter2.dpToDimen(17)
            );
            gradientBuilder.height = DimensionUtils2.dimenToPx(
                    DpConverter2.dpToDimen(17)
            );
            gradientBuilder.colorAttr = R.attr.nn;
            gradientBuilder.topLeftRadius = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(4));
            gradientBuilder.bottomRightRadius = DimensionUtils2.dimenToPx(DpConverter2.dpToDimen(4));
            Drawable bgDrawable = gradientBuilder.build(watchIcon.getContext());

            watchIcon.setImageDrawable(
                    RtlUtils4.combineDrawables(iconDrawable, bgDrawable)
            );
        } else {
            ViewUtils5.setVisibility(watchIcon, View.GONE);
            ViewUtils5.setVisibilityOf(View.VISIBLE, prepareView);
            AnimationView animationView = (AnimationView)findViewById(R.id.xv2);
            // The repeat count is set before binding, so the animation loops until something stops
            // it.
            animationView.setRepeatCount(ValueAnimator.INFINITE);

            ILiveOuterService outerService =
                    ServiceManager.get().getService(ILiveOuterService.class);
            outerService.getAnimationHelper().bindAnimation(animationView, Boolean.TRUE);
        }
    }

    public final void setMuteIconVisible(boolean show) {
        TuxIconView muteIcon = (TuxIconView)findViewById(R.id.xus);
        // INVISIBLE rather than GONE keeps the icon's space, so hiding it does not shift the
        // layout.
        ViewUtils5.setVisibility(muteIcon, show ? View.VISIBLE : View.INVISIBLE);
    }
}
