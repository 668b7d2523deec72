/*
 * Brand top view that inflates its own child layout and gives lazy, cached access to a background
 * cover, a content container, a logo and a name. Each getter looks its child up by id on first
 * call and stores it in a public field; the setter overwrites that field, and later getters return
 * it without searching.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BrandTopLayout extends ConstraintLayout {
    public View brandBgCover;
    public LinearLayout contentContainer;
    public AvatarView5 brandLogo;
    public TuxTextView brandName;

    public BrandTopLayout(Context context, AttributeSet attrs) {
        // The two-argument form is the one Android's XML inflater calls; it forwards 0 as
        // defStyleAttr, meaning no default style attribute.
        this(context, attrs, 0);
    }

    public BrandTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EcAsyncViewHelper.obtainView(context, R.layout.bz7, this, true);
    }

    public final View getBrandBgCoverFromXml() {
        View existingCover = brandBgCover;
        if (existingCover == null) {
            existingCover = findViewById(R.id.c8h);
            // The cover is kept as a plain View, so unlike the other getters no cast is needed.
            brandBgCover = existingCover;
        }
        return existingCover;
    }

    public final void setBrandBgCoverFromXml(View cover) {
        brandBgCover = cover;
    }

    public final AvatarView5 getBrandLogoFromXml() {
        View existingLogo = brandLogo;
        if (existingLogo == null) {
            existingLogo = findViewById(R.id.c8z);
            brandLogo = (AvatarView5) existingLogo;
        }
        return (AvatarView5) existingLogo;
    }

    public final void setBrandLogoFromXml(AvatarView5 logo) {
        brandLogo = logo;
    }

    public final TuxTextView getBrandNameFromXml() {
        View existingName = brandName;
        if (existingName == null) {
            // This is the same id BrandHeaderLayout uses for its name; findViewById searches only
            // this view's own subtree, so the two layouts do not clash.
            existingName = findViewById(R.id.c91);
            brandName = (TuxTextView) existingName;
        }
        return (TuxTextView) existingName;
    }

    public final void setBrandNameFromXml(TuxTextView name) {
        brandName = name;
    }

    public final LinearLayout getContentContainerFromXml() {
        View existingContainer = contentContainer;
        if (existingContainer == null) {
            existingContainer = findViewById(R.id.ejo);
            contentContainer = (LinearLayout) existingContainer;
        }
        return (LinearLayout) existingContainer;
    }

    public final void setContentContainerFromXml(LinearLayout container) {
        contentContainer = container;
    }
}
