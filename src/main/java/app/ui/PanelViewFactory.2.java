/*
 * Supplies the parts of a brand panel from a parent passed in as Object: the avatar, top layout
 * and image are looked up by id among its existing children, while the title, icon and subtitle
 * are built, styled and added to it as a ViewGroup. Sizes, radii, colors and the image placeholder
 * come from effectMap, which starts as a DefaultStyle and is replaced by bind. Because effectMap
 * is read on each call, a bind affects only views created or looked up afterwards. The subtitle's
 * start is tied to the id that createTitle assigns, so the two are meant to share one parent.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PanelViewFactory implements BrandViewFinder {
    public EffectMap effectMap = new DefaultStyle();

    @Override
    public final BadgeView6 getBrandAvatar(Object dislikeAbility) {
        // The argument must be a View; a lookup miss returns null instead of throwing.
        return (BadgeView6) ((View) dislikeAbility).findViewById(R.id.g8_);
    }

    @Override
    public final TuxTextView createTitle(Object dislikeAbility) {
        // The argument must be a ViewGroup, since the new view is added to it at the end.
        ViewGroup diModel = (ViewGroup) dislikeAbility;
        TuxTextView tuxTextView = new TuxTextView(diModel.getContext(), null, 6, 0);
        // This id is the anchor that getBrandSubtitle's startToEnd constraint points at.
        tuxTextView.setId(R.id.g84);
        tuxTextView.setTextColorRes(R.attr.e5);
        tuxTextView.setTuxFont(92);
        tuxTextView.setMaxLines(1);
        // Gravity 17 is center.
        tuxTextView.setGravity(17);
        tuxTextView.setPadding(0, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(0.5)), 0, 0);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setBackground(DrawableUtils3.getDrawable(tuxTextView.getContext(), R.drawable.bni));
        // Width -2 is wrap content and the height comes from the style; constrainedWidth keeps
        // that wrapped width inside its constraints, so the single line can be ellipsized at its
        // end.
        ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(-2, effectMap.getHeight());
        constraintLayoutParams.startToStart = 0;
        constraintLayoutParams.topToTop = 0;
        constraintLayoutParams.constrainedWidth = true;
        diModel.addView(tuxTextView, constraintLayoutParams);
        return tuxTextView;
    }

    @Override
    public final BrandTopLayout findTopLayout(Object dislikeAbility) {
        return (BrandTopLayout) ((View) dislikeAbility).findViewById(R.id.g8t);
    }

    @Override
    public final AppCompatImageView createIconView(Object dislikeAbility) {
        ViewGroup diModel = (ViewGroup) dislikeAbility;
        AppCompatImageView appCompatImageView = new AppCompatImageView(diModel.getContext());
        appCompatImageView.setId(R.id.g8f);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.fillColorRes = R.attr.zc;
        gradientDrawableBuilder.fillColor = effectMap.getStrokeWidth();
        appCompatImageView.setBackground(gradientDrawableBuilder.build(diModel.getContext()));
        // A 0 by 0 size with all four edges constrained to anchor 0 leaves the size to the
        // constraints.
        ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(0, 0);
        constraintLayoutParams.endToEnd = 0;
        constraintLayoutParams.startToStart = 0;
        constraintLayoutParams.topToTop = 0;
        constraintLayoutParams.bottomToBottom = 0;
        constraintLayoutParams.constrainedWidth = true;
        diModel.addView(appCompatImageView, constraintLayoutParams);
        return appCompatImageView;
    }

    @Override
    public final SmartImageView getBrandImage(Object dislikeAbility) {
        SmartImageView smartImageView = (SmartImageView) ((View) dislikeAbility).findViewById(R.id.g8j);
        // The placeholder is set only when the style reports visible; otherwise this method leaves
        // it unchanged.
        if (effectMap.isVisible()) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.fillColorRes = R.attr.en0;
            gradientDrawableBuilder.fillColor = effectMap.getStrokeWidth();
            smartImageView.setPlaceholderImage(gradientDrawableBuilder.build(smartImageView.getContext()));
        }
        // A tint is applied only when the style gives a color and it resolves against the view's
        // context; a null at either step leaves the image untinted by this method.
        Integer bgColor = effectMap.getBgColor();
        if (bgColor != null) {
            Integer colorInt = ThemeAttrResolver2.resolveColor(bgColor, smartImageView.getContext());
            if (colorInt != null) {
                smartImageView.setColorFilter(colorInt.intValue());
            }
        }
        return smartImageView;
    }

    @Override
    public final TuxTextView getBrandSubtitle(Object dislikeAbility) {
        ViewGroup avatarModel = (ViewGroup) dislikeAbility;
        // Each call builds and adds a new view, so calling it twice on the same parent adds two
        // subtitles.
        TuxTextView tuxTextView = new TuxTextView(avatarModel.getContext(), null, 6, 0);
        tuxTextView.setId(R.id.g85);
        tuxTextView.setTextColorRes(R.attr.e5);
        tuxTextView.setTuxFont(91);
        tuxTextView.setGravity(17);
        tuxTextView.setMaxLines(1);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // Only the bottom-left corner is rounded, with both the radius and the fill resource taken
        // from the style.
        gradientDrawableBuilder.bottomLeftRadius = effectMap.getCornerRadius();
        gradientDrawableBuilder.fillColorRes = effectMap.getTextAppearanceAttr();
        tuxTextView.setBackground(gradientDrawableBuilder.build(tuxTextView.getContext()));
        tuxTextView.setPadding(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(2)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(1)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(2)), DimensionUtils2.toPixelSize(DpConverter2.dpToPx(1)));
        ConstraintLayoutParams constraintLayoutParams = new ConstraintLayoutParams(-2, effectMap.getHeight());
        constraintLayoutParams.endToEnd = 0;
        // The start sits at the end of the title created with R.id.g84 and the end at anchor 0;
        // horizontalBias 0 pushes a narrower subtitle to the start side of that span.
        constraintLayoutParams.startToEnd = R.id.g84;
        constraintLayoutParams.topToTop = 0;
        constraintLayoutParams.horizontalBias = 0.0f;
        constraintLayoutParams.constrainedWidth = true;
        avatarModel.addView(tuxTextView, constraintLayoutParams);
        return tuxTextView;
    }

    @Override
    public final void bind(EffectMap component) {
        // Views already built keep the values they were given; only later calls see the new style.
        effectMap = component;
    }
}
