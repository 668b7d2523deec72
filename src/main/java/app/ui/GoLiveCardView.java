/*
 * Shows a card built from a GoLiveCard with text, a button label, a product cover image and a
 * close icon. The constructor inflates a themed layout and wires the close icon. bind, through
 * setGoLiveCard, stores the card, fills the child views and wires the content area.
 * getContentShowParams later parses the stored card's daInfo JSON into a string map. The stored
 * card and the lazily cached child views are the state these steps share.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

import app.ecommerce.clicks.AnchorClickListener;
import app.ecommerce.clicks.ClickDispatchListener2;

public final class GoLiveCardView extends BaseLiveCardView {
    public TuxTextView goLiveButton$delegate;
    public ConstraintLayout goLiveContentContainer$delegate;
    public TuxTextView goLiveContent$delegate;
    public GoLiveCard goLiveCard$delegate;
    public TuxIconView iconClose$delegate;
    public SmartImageView product_image$delegate;

    public GoLiveCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The same themed context is used for the inflater and for the background drawable, so
        // both resolve against the same style.
        Context contextThemeWrapper = new ContextThemeWrapper(context, R.style.y6);
        // The child getters below search this view by id, so they depend on this inflation having
        // placed the layout here.
        UiUtils.inflate(R.layout.bwt, UiUtils.getLayoutInflater(contextThemeWrapper), this);
        setBackground(DrawableUtils2.getDrawable(contextThemeWrapper, R.drawable.bn0));
        // The close icon is looked up at construction so its listener exists before any bind. A
        // missing icon is skipped, not treated as an error.
        TuxIconView ecommerceliveIcon_closeFromXml = getEcommerceliveIconCloseFromXml();
        if (ecommerceliveIcon_closeFromXml != null) {
            UiUtils.setThrottledClickListener(new ClickDispatchListener2(this, 39), ecommerceliveIcon_closeFromXml);
        }
    }

    /**
     * Each getter caches the first non-null lookup. While the result is null the field stays null,
     * so the lookup is tried again on the next call.
     */
    public final TuxTextView getEcommerceliveGoLiveButtonFromXml() {
        if (this.goLiveButton$delegate == null) {
            this.goLiveButton$delegate = (TuxTextView) findViewById(R.id.g7c);
        }
        return this.goLiveButton$delegate;
    }

    public final ConstraintLayout getEcommerceliveGoLiveContentContainerFromXml() {
        if (this.goLiveContentContainer$delegate == null) {
            this.goLiveContentContainer$delegate = (ConstraintLayout) findViewById(R.id.g7e);
        }
        return this.goLiveContentContainer$delegate;
    }

    public final TuxTextView getEcommerceliveGoLiveContentFromXml() {
        if (this.goLiveContent$delegate == null) {
            this.goLiveContent$delegate = (TuxTextView) findViewById(R.id.g7d);
        }
        return this.goLiveContent$delegate;
    }

    public final TuxIconView getEcommerceliveIconCloseFromXml() {
        if (this.iconClose$delegate == null) {
            this.iconClose$delegate = (TuxIconView) findViewById(R.id.g7h);
        }
        return this.iconClose$delegate;
    }

    public final SmartImageView getEcommerceliveProductImageFromXml() {
        if (this.product_image$delegate == null) {
            this.product_image$delegate = (SmartImageView) findViewById(R.id.g8e);
        }
        return this.product_image$delegate;
    }

    /**
     * Each setter replaces a cached view. Passing null makes the matching getter look the view up
     * again.
     */
    public final void setEcommerceliveGoLiveButtonFromXml(TuxTextView tuxTextView) {
        this.goLiveButton$delegate = tuxTextView;
    }

    public final void setEcommerceliveGoLiveContentContainerFromXml(ConstraintLayout constraintLayout) {
        this.goLiveContentContainer$delegate = constraintLayout;
    }

    public final void setEcommerceliveGoLiveContentFromXml(TuxTextView tuxTextView) {
        this.goLiveContent$delegate = tuxTextView;
    }

    public final void setEcommerceliveIconCloseFromXml(TuxIconView tuxIconView) {
        this.iconClose$delegate = tuxIconView;
    }

    public final void setEcommerceliveProductImageFromXml(SmartImageView smartImageView) {
        this.product_image$delegate = smartImageView;
    }

    /**
     * Needs a non-null card: the cover field is read without a check. bind filters out null before
     * calling here.
     */
    public final void setGoLiveCard(GoLiveCard goLiveCard) {
        String str;
        // The card is stored before any view is touched, so getContentShowParams uses this card
        // even if a later view step throws.
        this.goLiveCard$delegate = goLiveCard;
        TextView ecommerceliveGoLiveContentFromXml = getEcommerceliveGoLiveContentFromXml();
        if (ecommerceliveGoLiveContentFromXml != null) {
            ecommerceliveGoLiveContentFromXml.setText(goLiveCard.content);
        }
        TextView ecommerceliveGoLiveButtonFromXml = getEcommerceliveGoLiveButtonFromXml();
        if (ecommerceliveGoLiveButtonFromXml != null) {
            ecommerceliveGoLiveButtonFromXml.setText(goLiveCard.buttonText);
        }
        ConstraintLayout ecommerceliveGoLiveContentContainerFromXml = getEcommerceliveGoLiveContentContainerFromXml();
        if (ecommerceliveGoLiveContentContainerFromXml != null) {
            // Wired again on every call, with the card captured at that moment and the code 12.
            UiUtils.setThrottledClickListener(new AnchorClickListener(this, goLiveCard, 12), ecommerceliveGoLiveContentContainerFromXml);
        }
        ECImage eCImage = goLiveCard.cover;
        // The image path runs only for a cover whose url is non-null and non-empty. For example, a
        // url of "" skips both logging and loading, and the image view keeps whatever it showed
        // before.
        if (eCImage != null && (str = eCImage.url) != null && StringParser.isNotEmpty(str)) {
            // Logging comes before the view lookup, so the request is logged even when the image
            // view is absent.
            ImageOptimizer.logImageRequest(ImageOptimizer.INSTANCE, str, ImageScene.FYP_GO_LIVE_CARD_PRODUCT_IMAGE);
            SmartImageView ecommerceliveProductImageFromXml = getEcommerceliveProductImageFromXml();
            if (ecommerceliveProductImageFromXml != null) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                // The getClass call only checks the singleton for null; fromUrl itself is called
                // statically.
                imageLoader.getClass();
                LightenImageRequestBuilder smartRequestBuilder = ImageLoader.fromUrl(str);
                // The target is set before submit so the loaded image goes to this view.
                smartRequestBuilder.target = ecommerceliveProductImageFromXml;
                UiUtils.submitImage(smartRequestBuilder);
            }
        }
    }

    /**
     * Never returns null. A missing card, missing daInfo, a null parse result or any exception,
     * such as malformed JSON, all give an empty map.
     */
    @Override
    public Map<String, String> getContentShowParams() {
        try {
            GoLiveCard goLiveCard = this.goLiveCard$delegate;
            String str;
            Map<String, String> map;
            // The cast is unchecked, so the entries are only as well typed as the parser makes
            // them from the type token.
            if (goLiveCard != null && (str = goLiveCard.daInfo) != null
                    && (map = (HashMap<String, String>) JsonParser2.getInstance().fromJson(str, new ShowParamsTypeToken().getType())) != null) {
                return map;
            }
            return MapUtilsKt.emptyMap();
        } catch (Exception unused) {
            return MapUtilsKt.emptyMap();
        }
    }

    @Override
    public final void bind(ProductWrapper productWrapper, long j, GoLiveCard goLiveCard, Integer num) {
        if (goLiveCard != null) {
            setGoLiveCard(goLiveCard);
        }
    }

    /**
     * Nothing is released here, unlike SellerMissionCardView, which unregisters its event payload.
     */
    @Override
    public final void unbind() {
    }
}
