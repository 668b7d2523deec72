/*
 * Creates or configures the views of a card inside a ConstraintLayout parent: a title and a
 * subtitle added side by side along the top, and an avatar that already exists in the parent,
 * which is styled with rounded corners and a bag placeholder. The compact flag only changes the
 * title's font and padding. The leading icon, icon view and brand header are never created and
 * come back as null, and binding a listener does nothing. The subtitle's start is tied to the
 * title's id, so both are meant to be added to the same parent.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileViewFactory implements CardViewHolderBinder {
    public final boolean compact;

    public ProfileViewFactory(boolean compact) {
        this.compact = compact;
    }

    @Override
    public final TuxTextView createTitleView(Object parent) {
        // The parent must be a ViewGroup, or the cast throws ClassCastException; the same holds in
        // createSubtitleView.
        ViewGroup viewGroup = (ViewGroup) parent;
        TuxTextView titleView = new TuxTextView(viewGroup.getContext(), null, 6, 0);
        titleView.setId(R.id.g84);
        Resources resources = titleView.getContext().getResources();
        titleView.setTextColorRes(R.attr.e5);
        // Compact titles use font 52 with tz padding on the sides and bottom and ts on top.
        // Otherwise the title uses font 92 with ts on the sides and tj on top and bottom.
        if (this.compact) {
            titleView.setTuxFont(52);
            titleView.setPadding(resources.getDimensionPixelSize(R.dimen.tz), resources.getDimensionPixelSize(R.dimen.ts), resources.getDimensionPixelSize(R.dimen.tz), resources.getDimensionPixelSize(R.dimen.tz));
        } else {
            titleView.setTuxFont(92);
            titleView.setPadding(resources.getDimensionPixelSize(R.dimen.ts), resources.getDimensionPixelSize(R.dimen.tj), resources.getDimensionPixelSize(R.dimen.ts), resources.getDimensionPixelSize(R.dimen.tj));
        }
        titleView.setMaxLines(1);
        // 17 is Gravity.CENTER.
        titleView.setGravity(17);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setBackground(DrawableUtils2.getDrawable(titleView.getContext(), R.drawable.bng));
        ConstraintLayoutParams layoutParams = new ConstraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The title is pinned to the parent's top-start corner, and constrainedWidth makes a long
        // title ellipsize inside the parent instead of overflowing it.
        layoutParams.startToStart = 0;
        layoutParams.topToTop = 0;
        layoutParams.constrainedWidth = true;
        viewGroup.addView(titleView, layoutParams);
        return titleView;
    }

    @Override
    public final TuxTextView createSubtitleView(Object parent) {
        ViewGroup viewGroup = (ViewGroup) parent;
        TuxTextView subtitleView = new TuxTextView(viewGroup.getContext(), null, 6, 0);
        subtitleView.setId(R.id.g85);
        Resources resources = subtitleView.getContext().getResources();
        subtitleView.setTextColorRes(R.attr.e5);
        subtitleView.setTuxFont(91);
        subtitleView.setMaxLines(1);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setPadding(resources.getDimensionPixelSize(R.dimen.t0), resources.getDimensionPixelSize(R.dimen.sz), resources.getDimensionPixelSize(R.dimen.t0), resources.getDimensionPixelSize(R.dimen.sz));
        subtitleView.setBackground(DrawableUtils2.getDrawable(subtitleView.getContext(), R.drawable.bni));
        ConstraintLayoutParams layoutParams = new ConstraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.endToEnd = 0;
        // The subtitle starts at the title's end (id g84) and may reach the parent end. A bias of
        // 0 keeps it against the title when there is spare room, and constrainedWidth lets it
        // ellipsize when space runs short.
        layoutParams.startToEnd = R.id.g84;
        layoutParams.topToTop = 0;
        layoutParams.horizontalBias = 0.0f;
        layoutParams.constrainedWidth = true;
        viewGroup.addView(subtitleView, layoutParams);
        return subtitleView;
    }

    @Override
    public final SmartImageView createAvatarView(Object parent) {
        // The avatar is not created but looked up by id in the parent, so the parent must already
        // contain it; if it is missing, findViewById returns null and the next call throws a
        // NullPointerException.
        SmartImageView avatarView = ((View) parent).findViewById(R.id.g8j);

        {
            ImageRequestBuilder3 requestBuilder;
            requestBuilder = new ImageRequestBuilder3();
            // The image gets 4dp rounded corners instead of a circle crop.
            requestBuilder.cornerRadius = DimensionUtils.dpToPx(4);
            requestBuilder.roundAsCircle = false;
            avatarView.setCircleOptions(new CircleOptions2(requestBuilder));
            // The rounded background is only set when the theme attribute resolves to a color.
            Integer background = ThemeAttrResolver2.resolveColor(R.attr.bu, avatarView.getContext());
            if (background != null) {
                int backgroundColor = background;
                // RoundRectShape takes an x and a y radius for each of the four corners, so all
                // eight values are 8dp here.
                float[] radii = new float[8];
                for (int i = 0; i < 8; i++) {
                    radii[i] = DimensionUtils.dpToPx(8);
                }
                RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                Paint paint = shapeDrawable.getPaint();
                if (paint != null) {
                    paint.setColor(backgroundColor);
                }
                avatarView.setBackground(shapeDrawable);
            }
        }

        // BagIconDrawable only accepts an alpha of 0, so attempts to partly fade the placeholder
        // have no effect.
        TuxIconDrawable bagIcon = new BagIconDrawable(avatarView.getContext());
        bagIcon.setTintColorAttr(R.attr.e9, avatarView.getContext());
        // The icon width and height both come from the tn dimension, which makes the icon square.
        bagIcon.setIconWidth(avatarView.getContext().getResources().getDimensionPixelOffset(R.dimen.tn));
        bagIcon.setIconHeight(avatarView.getContext().getResources().getDimensionPixelOffset(R.dimen.tn));
        avatarView.setPlaceholderImage(bagIcon);

        return avatarView;
    }

    /**
     * Left empty, so no listener is bound for any style.
     */
    @Override
    public final void bindListener(BaseStyle style) {
    }

    /**
     * This factory supplies no leading icon, icon view or brand header, so all three methods
     * return null and callers must handle that.
     */
    @Override
    public final BadgeView6 createLeadingIcon(Object parent) {
        return null;
    }

    @Override
    public final AppCompatImageView createIconView(Object parent) {
        return null;
    }

    @Override
    public final BrandHeaderView2 createBrandHeader(Object parent) {
        return null;
    }

}
