/*
 * Compound header view that inflates its own layout as children at construction and fills it in
 * bindUser from user fields: avatar, name, formatted count, optional description and a like icon
 * that reflects the liked flag.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProfileHeaderView extends ConstraintLayout {
    public ProfileHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewGroup.inflate(context, R.layout.bu_, this);
    }

    /**
     * A null count shows as the formatted value of 0; the description text and the icon are set on
     * every call, so rebinding replaces what an earlier call set.
     */
    public final void bindUser(String description, String userName, UrlModel avatar, Long count, boolean liked) {
        AvatarView.loadWithOptions((AvatarView) findViewById(R.id.b9_), ImageUrlModelsKt.toImageUrlModel(avatar), false, null, null, false, false, null, null, false, null, 1022);
        ((TextView) findViewById(R.id.user_name)).setText(userName);
        ((TextView) findViewById(R.id.m4r)).setText(NumberFormatter.format(count != null ? count.longValue() : 0));
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.desc);
        // The description is hidden only when it is non-null and empty: null keeps it visible with
        // no text, "" hides it, and "abc" shows it.
        int i = 0;
        if (description != null) {
            if (description.length() == 0) {
                i = 1;
            }
        }
        if (i != 0) {
            ViewUtils.setVisibility(tuxTextView, 8);
        } else {
            ViewUtils.setVisibility(tuxTextView, 0);
        }
        tuxTextView.setText(description);
        TuxIconView tuxIconView = (TuxIconView) findViewById(R.id.jm3);
        // Liked shows the filled icon tinted from one theme attribute, otherwise the outline icon
        // with another; each branch stores both the resolved color and the attribute itself.
        if (liked) {
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.iconRes = R.raw.icon_like_fill;
            iconBuilder.tintColor = ThemeAttrUtils.resolveColor(R.attr.zd, getContext());
            iconBuilder.tintColorAttr = R.attr.zd;
            tuxIconView.setTuxIcon(iconBuilder);
            return;
        }
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_like;
        iconBuilder.tintColor = ThemeAttrUtils.resolveColor(R.attr.a0u, getContext());
        iconBuilder.tintColorAttr = R.attr.a0u;
        tuxIconView.setTuxIcon(iconBuilder);
    }

    /**
     * Delegates with a default style of 0, so a view built from XML attributes inflates the same
     * layout.
     */
    public ProfileHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
