/*
 * Compound view that inflates a layout with an icon, a title and a description container into
 * itself. setTitle and setIcon push data into child views reached through lazy getters. Each
 * getter looks up its child by id on first use and caches it, and the matching setters replace the
 * cached reference. A null argument to setTitle or setIcon leaves the current content unchanged.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTitleItemView extends ConstraintLayout {
    public TuxIconView iconFromXml;
    public LinearLayout itemDescFromXml;
    public TuxTextView titleFromXml;

    public IconTitleItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Attaching to this view means the children exist before any getter runs findViewById.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.arm, this, true);
    }

    public final void setTitle(String str) {
        if (str != null) {
            getTitleFromXml().setText(str);
        }
    }

    public final void setIcon(Image image) {
        if (image != null) {
            // The URL comes from the image model. A theme attribute resolved against this view's
            // context serves as the placeholder until loading finishes, and the cached icon view
            // is the destination.
            LightenImageRequestBuilder request = ImageLoader11.request(image.toImageUrlModel());
            request.placeholder = ThemeAttrResolver2.resolve(R.attr.c6, getContext());
            request.imageView = getIconFromXml();
            ViewUtils5.load(request);
        }
    }

    /**
     * Lazy lookup: the first call searches the hierarchy and stores the result. A null result is
     * not remembered, so the search repeats on the next call.
     */
    public final TuxIconView getIconFromXml() {
        TuxIconView tuxIconView = this.iconFromXml;
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) findViewById(R.id.ji4);
            this.iconFromXml = tuxIconView;
        }
        return tuxIconView;
    }

    /**
     * Replaces the cached reference. Passing null makes the next getIconFromXml call search by id
     * again.
     */
    public final void setIconFromXml(TuxIconView tuxIconView) {
        this.iconFromXml = tuxIconView;
    }

    public final TuxTextView getTitleFromXml() {
        TuxTextView tuxTextView = this.titleFromXml;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.title);
            this.titleFromXml = tuxTextView;
        }
        return tuxTextView;
    }

    public final void setTitleFromXml(TuxTextView tuxTextView) {
        this.titleFromXml = tuxTextView;
    }

    public final LinearLayout getItemDescFromXml() {
        LinearLayout linearLayout = this.itemDescFromXml;
        if (linearLayout == null) {
            linearLayout = (LinearLayout) findViewById(R.id.klo);
            this.itemDescFromXml = linearLayout;
        }
        return linearLayout;
    }

    public final void setItemDescFromXml(LinearLayout linearLayout) {
        this.itemDescFromXml = linearLayout;
    }
}
