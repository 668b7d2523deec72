/*
 * Constraint layout that inflates its own child layout and exposes setters for a title, a subtitle
 * and an icon. The constructor inflates R.layout.ce5 into this view, applies a theme-derived
 * background colour, and then looks up the three children by id. Each setter writes only when its
 * lookup produced a non-null view. A missing child therefore turns its setter into a no-op.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTitleSubtitleView extends ConstraintLayout {
    public final View rootView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final ImageView iconView;

    public final void setIcon(Drawable drawable) {
        View view = this.iconView;
        if (view != null) {
            // The drawable becomes the view's background rather than its image source, so the
            // ImageView scale type does not apply to it.
            view.setBackground(drawable);
        }
    }

    public final void setSubtitle(String str) {
        TextView textView = this.subtitleView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void setTitle(String str) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(str);
        }
    }

    public IconTitleSubtitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation has to happen before the findViewById calls below, because they search the
        // returned view.
        this.rootView = LayoutInflateHelper.inflate(R.layout.ce5, LayoutInflateHelper.getInflater(context), this);
        Integer color = ThemeAttrResolver2.getColorAttr(R.attr.a0l, context);
        // When the theme attribute yields no colour, 0 is used, which as an Android colour int is
        // fully transparent.
        setBackgroundColor(color != null ? color.intValue() : 0);
        View view = this.rootView;
        // A null root leaves all three child fields null.
        this.titleView = view != null ? (TuxTextView) view.findViewById(R.id.title) : null;
        View view2 = this.rootView;
        this.subtitleView = view2 != null ? (TuxTextView) view2.findViewById(R.id.vz_) : null;
        View view3 = this.rootView;
        this.iconView = view3 != null ? (ImageView) view3.findViewById(R.id.ji4) : null;
    }
}
