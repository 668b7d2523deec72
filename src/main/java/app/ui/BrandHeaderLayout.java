/*
 * Header view that inflates its own child layout in the constructor and hands out the brand name,
 * verified mark and avatar children. Each getter looks its child up by id on first use and caches
 * it in a public field, so later calls skip the search; the matching setter replaces that cache,
 * and whatever it stores is returned from then on.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BrandHeaderLayout extends ConstraintLayout {
    public TuxTextView brandName;
    public AvatarView5 brandVerified;
    public AvatarView5 brandAvatar;

    public BrandHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This view is passed as the parent along with true, so the inflated children end up under
        // this view and the id lookups below can find them.
        EcAsyncViewHelper.obtainView(context, R.layout.bxh, this, true);
    }

    public final AvatarView5 getBrandAvatarFromXml() {
        View existingAvatar = brandAvatar;
        if (existingAvatar == null) {
            // If no child has this id the field stays null, so the next call searches again.
            existingAvatar = findViewById(R.id.c8f);
            brandAvatar = (AvatarView5) existingAvatar;
        }
        return (AvatarView5) existingAvatar;
    }

    public final void setBrandAvatarFromXml(AvatarView5 avatar) {
        brandAvatar = avatar;
    }

    public final AvatarView5 getBrandVFromXml() {
        View existingVerified = brandVerified;
        if (existingVerified == null) {
            existingVerified = findViewById(R.id.c99);
            brandVerified = (AvatarView5) existingVerified;
        }
        return (AvatarView5) existingVerified;
    }

    public final void setBrandVFromXml(AvatarView5 verified) {
        brandVerified = verified;
    }

    public final TuxTextView getBrandNameFromXml() {
        View existingName = brandName;
        if (existingName == null) {
            existingName = findViewById(R.id.c91);
            brandName = (TuxTextView) existingName;
        }
        return (TuxTextView) existingName;
    }

    public final void setBrandNameFromXml(TuxTextView name) {
        brandName = name;
    }
}
