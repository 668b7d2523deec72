/*
 * Avatar circle with an icon over its corner, built from an inflated layout that holds a
 * ClipCircleView, an icon background view and a TuxIconView. Child views are looked up lazily and
 * cached on first access. Each setter stores its value and pushes it straight to the matching
 * child. The icon and background sizes together set the radius of the hole that ClipCircleView
 * cuts from the avatar, so changing either one resizes that hole.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarView4 extends FrameLayout {
    public ClipCircleView avatarFromXml;
    public View iconBackgroundFromXml;
    public TuxIconView iconFromXml;
    public IconDrawableBuilder tuxIcon;
    public int iconRes;
    public BackgroundBuilder iconBackground;
    public boolean hollow;
    public int iconSize;
    public int iconBackgroundSize;

    public AvatarView4(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public AvatarView4(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the flags drops the attribute set. The two-argument constructor passes 4, so
        // attributes are kept, and the default style is 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // Both sizes start at 18dp, so the hole radius derived from them, half the larger size,
        // would be 9dp. That matches ClipCircleView's own default, which is left in place here.
        this.iconSize = DimenUtils3.roundToInt(DpConverter.dpToPx(18));
        this.hollow = true;
        this.iconBackgroundSize = DimenUtils3.roundToInt(DpConverter.dpToPx(18));
        ViewUtils2.inflateInto(R.layout.d6j, ViewUtils2.layoutInflaterFrom(context), this);
    }

    public static void bindAvatar(AvatarView4 avatarView4, ImageUrlModel imageUrlModel, String str, int i) {
        // Flag bit 8 clears str, and bit 16 becomes the sixth argument to loadAvatar; the other
        // options are fixed.
        if ((i & 8) != 0) {
            str = null;
        }
        AvatarImageView2.loadAvatar(avatarView4.getAvatarFromXml(), imageUrlModel, true, null, str, (i & 16) != 0, false, null, null, false, null, 832);
    }

    public final BackgroundBuilder getIconBackground() {
        return this.iconBackground;
    }

    public final View getIconBackgroundFromXml() {
        View view = this.iconBackgroundFromXml;
        if (view != null) {
            return view;
        }
        // Cached after the first lookup; setIconBackgroundFromXml replaces the cached view.
        View findViewById = findViewById(R.id.jji);
        this.iconBackgroundFromXml = findViewById;
        return findViewById;
    }

    public final int getIconBackgroundSize() {
        return this.iconBackgroundSize;
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    public final void setAvatarFromXml(ClipCircleView clipCircleView) {
        this.avatarFromXml = clipCircleView;
    }

    public final void setIconBackgroundFromXml(View view) {
        this.iconBackgroundFromXml = view;
    }

    public final void setIconSize(int i) {
        this.iconSize = i;
        // The hole radius is half the larger size; for example, an icon of 18px and a background
        // of 24px give 12px.
        getAvatarFromXml().setIconRadius(Math.max(this.iconSize, this.iconBackgroundSize) / 2.0f);
        getIconFromXml().setIconWidth(i);
        getIconFromXml().setIconHeight(i);
    }

    public final ClipCircleView getAvatarFromXml() {
        ClipCircleView clipCircleView = this.avatarFromXml;
        if (clipCircleView == null) {
            // The cast assumes the view with this id is a ClipCircleView. If no view is found, the
            // field stays null and the lookup runs again on the next call.
            clipCircleView = (ClipCircleView) findViewById(R.id.b9_);
            this.avatarFromXml = clipCircleView;
        }
        return clipCircleView;
    }

    public final TuxIconView getIconFromXml() {
        TuxIconView tuxIconView = this.iconFromXml;
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) findViewById(R.id.ji4);
            this.iconFromXml = tuxIconView;
        }
        return tuxIconView;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final IconDrawableBuilder getTuxIcon() {
        return this.tuxIcon;
    }

    public final void setHollow(boolean z) {
        this.hollow = z;
        getAvatarFromXml().setHollow(z);
        invalidate();
    }

    public final void setIconBackground(BackgroundBuilder backgroundBuilder) {
        this.iconBackground = backgroundBuilder;
        // 0 is View.VISIBLE and 8 is View.GONE, so a null builder hides the background view and
        // also clears its drawable.
        if (this.iconBackground != null) {
            ViewUtils2.setVisibility(0, getIconBackgroundFromXml());
        } else {
            ViewUtils2.setVisibility(8, getIconBackgroundFromXml());
        }
        View iconBackgroundFromXml = getIconBackgroundFromXml();
        BackgroundBuilder backgroundBuilder2 = this.iconBackground;
        // A new drawable is built from the builder on every call.
        iconBackgroundFromXml.setBackground(backgroundBuilder2 != null ? backgroundBuilder2.build(getContext()) : null);
    }

    public final void setIconBackgroundSize(int i) {
        this.iconBackgroundSize = i;
        getAvatarFromXml().setIconRadius(Math.max(this.iconBackgroundSize, this.iconSize) / 2.0f);
        View iconBackgroundFromXml = getIconBackgroundFromXml();
        // Reuses the existing layout params, sets both sides to i so the view is square, and
        // reapplies them through ViewUtils2.
        ViewGroup.LayoutParams layoutParams = getIconBackgroundFromXml().getLayoutParams();
        layoutParams.height = i;
        layoutParams.width = i;
        ViewUtils2.setLayoutParams(iconBackgroundFromXml, layoutParams);
    }

    public final void setIconFromXml(TuxIconView tuxIconView) {
        this.iconFromXml = tuxIconView;
    }

    public final void setIconRes(int i) {
        this.iconRes = i;
        getIconFromXml().setIconRes(i);
    }

    public final void setTuxIcon(IconDrawableBuilder iconDrawableBuilder) {
        this.tuxIcon = iconDrawableBuilder;
        getIconFromXml().setTuxIcon(this.tuxIcon);
    }
}
