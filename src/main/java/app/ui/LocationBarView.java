/*
 * Rounded bar that shows an icon, a tip text and an action button, all filled from a
 * LocationUseBar object. The constructor inflates the layout, finds the three children once and
 * paints rounded backgrounds on the bar and the button. bind picks the light or dark icon by the
 * current theme and copies the two texts. setGrantBtnClickListener wires a click function to the
 * button. Each step checks its child for null, so a layout without that child skips the step.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.LocationUseBar;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ecommerce.clicks.TaggedClickListener;

public final class LocationBarView extends LinearLayout {
    public final SmartImageView iconImage;
    public final TuxTextView grantTipsView;
    public final ActionButton grantButton;

    public LocationBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation has to come before the findViewById calls, because the final fields are read
        // from the inflated children.
        ViewUtils5.inflate(R.layout.afx, ViewUtils5.getLayoutInflater(context), this);
        this.iconImage = (SmartImageView) findViewById(R.id.n4m);
        this.grantTipsView = (TuxTextView) findViewById(R.id.ips);
        this.grantButton = (ActionButton) findViewById(R.id.ipq);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The bar gets a 10 dp corner radius and the button a 4 dp radius. Each fill color is a
        // theme attribute that is resolved when build runs with the context.
        gradientDrawableBuilder.cornerRadius = DpConverter2.dp(10);
        gradientDrawableBuilder.defaultColor = R.attr.zm;
        setBackground(gradientDrawableBuilder.build(getContext()));
        ActionButton actionButton = this.grantButton;
        if (actionButton != null) {
            GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
            gradientDrawableBuilder2.cornerRadius = DpConverter2.dp(4);
            gradientDrawableBuilder2.defaultColor = R.attr.zc;
            actionButton.setBackground(gradientDrawableBuilder2.build(getContext()));
        }
    }

    public final void bind(LocationUseBar locationUseBar) {
        SmartImageView smartImageView = this.iconImage;
        if (smartImageView != null) {
            boolean isDarkMode = ThemeUtils.isDarkMode(getContext());
            Image iconDark = null;
            // The theme decides which icon variant is read. If the bar or its icon is null, the
            // image stays null whatever the theme. The variable is named iconDark even when it
            // holds the light icon.
            if (isDarkMode) {
                if (!(locationUseBar == null || locationUseBar.locationIcon == null)) {
                    iconDark = locationUseBar.locationIcon.getIconDark();
                }
            } else if (!(locationUseBar == null || locationUseBar.locationIcon == null)) {
                iconDark = locationUseBar.locationIcon.getIcon();
            }
            // The request is issued even with a null image, so the image view always receives a
            // load request on bind.
            LightenImageRequestBuilder request = ImageLoader11.request(iconDark);
            request.target = smartImageView;
            ViewUtils5.load(request);
        }
        TuxTextView tuxTextView = this.grantTipsView;
        if (tuxTextView != null) {
            // With a null bar, both texts are set to null, which clears the values left by an
            // earlier bind.
            tuxTextView.setText(locationUseBar != null ? locationUseBar.grantTipsText : null);
        }
        ActionButton actionButton = this.grantButton;
        if (actionButton != null) {
            actionButton.setText(locationUseBar != null ? locationUseBar.grantButtonText : null);
        }
    }

    public final void setGrantBtnClickListener(Function0<Unit> function0) {
        ActionButton actionButton = this.grantButton;
        if (actionButton != null) {
            // Does nothing when the button is absent. Otherwise the function runs through a
            // TaggedClickListener wrapper when the button is clicked.
            ViewUtils5.setOnClickListener(new TaggedClickListener(function0, 32), actionButton);
        }
    }
}
