/*
 * Holds the views of one compact list item, each looked up by id once in the constructor so
 * binding code can reuse them without searching again. The progress circle and the icon both get a
 * background color resolved from the same theme attribute. When that attribute yields null, the
 * same fixed fallback int is used.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CompactItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final SmartImageView imageView;
    public final FrameLayout container;
    public final ProgressCircleWithBorderView paintView;
    public final TuxIconView iconView;

    public CompactItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.imageView = (SmartImageView)itemView.findViewById(R.id.jlu);
        this.container = (FrameLayout)itemView.findViewById(R.id.kmf);
        ProgressCircleWithBorderView progress = (ProgressCircleWithBorderView)itemView.findViewById(R.id.rjd);
        Context progressContext = progress.getContext();
        // The color is resolved against the view's own context, so the theme applied to that view
        // decides the result.
        Integer progressColor = ThemeAttrResolver2.resolveAttrColor(R.attr.ym, progressContext);
        // A null result means the attribute did not resolve, and the literal color int is used
        // instead.
        progress.setBackgroundPaintColor(progressColor != null ? progressColor : -7829368);
        this.paintView = progress;
        TuxIconView icon = (TuxIconView)itemView.findViewById(R.id.sq6);
        Context iconContext = icon.getContext();
        Integer iconColor = ThemeAttrResolver2.resolveAttrColor(R.attr.ym, iconContext);
        // The icon gets the plain view background rather than a paint color, with the same null
        // fallback.
        icon.setBackgroundColor(iconColor != null ? iconColor : -7829368);
        this.iconView = icon;
    }
}
