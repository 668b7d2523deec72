/*
 * Price banner that inflates its layout, binds price text, a countdown with prefix and a remind
 * button, and acts both as a TimeTickListener and a RemindButtonHost. Right after inflation the
 * constructor copies each lazily found child into a final field; onTick, the click wiring and
 * bindRemindButton work through those final fields, while the getters and setters touch only the
 * separate mutable cache. bindRemindButton decides the button's visibility, enabled state and
 * image from a ReminderButton and a status code.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ecommerce.clicks.AjS488S0200000_18;

public final class PriceBannerView extends FrameLayout implements TimeTickListener, RemindButtonHost {

    /**
     * Mutable cache used by the getters and setters; the final twin below is fixed at construction
     * and is what the banner's own logic uses.
     */
    public LinkRichTextView priceText;

    public final LinkRichTextView priceTextView;

    public TuxTextView priceTextNew;

    public final TuxTextView priceTextNewView;

    public CountdownWithPrefixView countdownView;

    public final CountdownWithPrefixView countdownViewBound;

    public SmartImageView remindButton;

    public final SmartImageView remindButtonView;

    public BannerComponent bannerComponent;


    public PriceBannerView(Context context) {
        super(context, null, 0);
        Map<Integer, Integer> map = LayoutIdRegistry.idMap;
        LayoutInflateHelper.inflate(context, R.layout.ata, this, true);
        // These lookups must follow the inflate call, or the final fields would stay null for the
        // life of the view; setters called later cannot change them.
        this.priceTextView = getPriceTextFromXml();
        this.priceTextNewView = getPriceTextNewFromXml();
        this.countdownViewBound = getCountdownViewFromXml();
        this.remindButtonView = this.getRemindBtnFromXml();
    }

    // Status 2 enables the button; status 1 shows the activated image, any other the inactivated one.
    public final void bindRemindButton(ReminderButton button, Integer remindStatus) {
        this.remindButtonView.setEnabled(remindStatus != null && remindStatus.intValue() == 2);
        // Only buttonType 1 shows the button; a null button or any other type falls through to
        // hide it with GONE (8), while the enabled flag above has already been set either way.
        if (button != null && button.buttonType == 1) {
            ViewUtils5.applyVisibility(0, this.remindButtonView);
            Context context = getContext();
            Image image = null;
            // Dark mode picks getIconDark instead of getIcon. Example: status 1 in light mode
            // loads buttonImageActivated.getIcon() on a disabled button, since 1 is not 2; status
            // 2 in dark mode loads buttonImageInactivated.getIconDark() on an enabled button.
            boolean darkMode = ThemeUtils.isDarkMode(context, null);
            if (remindStatus != null && remindStatus.intValue() == 1) {
                Icon buttonImageActivated = button.buttonImageActivated;
                if (darkMode) {
                    if (buttonImageActivated != null) {
                        image = buttonImageActivated.getIconDark();
                    }
                } else if (buttonImageActivated != null) {
                    image = buttonImageActivated.getIcon();
                }
            } else {
                Icon buttonImageInactivated = button.buttonImageInactivated;
                if (darkMode) {
                    if (buttonImageInactivated != null) {
                        image = buttonImageInactivated.getIconDark();
                    }
                } else if (buttonImageInactivated != null) {
                    image = buttonImageInactivated.getIcon();
                }
            }
            // The request is issued even when the chosen Icon was null and image stayed null; the
            // 14dp placeholder tinted by the R.attr.yt theme attribute and CENTER_INSIDE scaling
            // apply to whatever loads into the button.
            ImageRequestBuilder request = ImageRequests.load(image);
            PlaceholderDrawableBuilder placeholderBuilder = new PlaceholderDrawableBuilder();
            placeholderBuilder.size = DimenUtils.dp2px(14);
            placeholderBuilder.colorAttr = R.attr.yt;
            request.placeholder = placeholderBuilder.build(getContext());
            request.scaleType = ImageScaleType.CENTER_INSIDE;
            request.targetView = this.remindButtonView;
            request.display();
            return;
        }
        ViewUtils5.applyVisibility(8, this.remindButtonView);
    }


    public final LinkRichTextView getPriceTextFromXml() {
        LinkRichTextView linkRichTextView = this.priceText;
        if (linkRichTextView == null) {
            LinkRichTextView linkRichTextView2 = (LinkRichTextView) findViewById(R.id.r5f);
            this.priceText = linkRichTextView2;
            return linkRichTextView2;
        }
        return linkRichTextView;
    }

    public final TuxTextView getPriceTextNewFromXml() {
        TuxTextView tuxTextView = this.priceTextNew;
        if (tuxTextView == null) {
            TuxTextView tuxTextView2 = (TuxTextView) findViewById(R.id.r5g);
            this.priceTextNew = tuxTextView2;
            return tuxTextView2;
        }
        return tuxTextView;
    }

    public final CountdownWithPrefixView getCountdownViewFromXml() {
        CountdownWithPrefixView countdown = this.countdownView;
        if (countdown == null) {
            CountdownWithPrefixView countdown2 = (CountdownWithPrefixView) findViewById(R.id.eq5);
            this.countdownView = countdown2;
            return countdown2;
        }
        return countdown;
    }

    public final SmartImageView getRemindBtnFromXml() {
        SmartImageView smartImageView = this.remindButton;
        if (smartImageView == null) {
            SmartImageView smartImageView2 = (SmartImageView) findViewById(R.id.sfh);
            this.remindButton = smartImageView2;
            return smartImageView2;
        }
        return smartImageView;
    }

    public final void setCountdownViewFromXml(CountdownWithPrefixView countdown) {
        this.countdownView = countdown;
    }

    public final void setPriceTextFromXml(LinkRichTextView view) {
        this.priceText = view;
    }

    public final void setPriceTextNewFromXml(TuxTextView view) {
        this.priceTextNew = view;
    }

    public final void setRemindBtnFromXml(SmartImageView view) {
        this.remindButton = view;
    }

    /**
     * Clicks on the button fixed at construction go through an AjS488S0200000_18 built from the
     * callback, this view and 97; a later setRemindBtnFromXml does not move the listener.
     */
    @Override
    public void setRemindButtonClick(Function1<? super BannerComponent, Unit> onRemindBtnClick) {
        SmartImageView smartImageView = this.remindButtonView;
        ViewUtils5.setClickAction(new AjS488S0200000_18(onRemindBtnClick, this, 97), smartImageView);
    }

    /**
     * Forwards each tick to the countdown captured at construction, not to whatever the countdown
     * getter currently returns.
     */
    @Override
    public final void onTick(long j) {
        CountdownWithPrefixView countdown = this.countdownViewBound;
        countdown.onTick(j);
    }
}
