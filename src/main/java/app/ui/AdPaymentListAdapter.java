/*
 * Shows saved payment cards from a list of AdPaymentModel in a RecyclerView, using one of two row
 * layouts picked by showDelete. In the showDelete layout, each row shows a masked number and a
 * slash-joined expiry in primary and secondary text, and reversedOrder swaps the two. In the other
 * layout, the number, month and year are separate click targets wired to PaymentClickListener, and
 * the delete button appears only when showActions is set. Both layouts load a brand icon from the
 * configured cardIconLink plus AdPaymentViewHolder.brandToIconName plus ".png". The WebView is
 * kept here so view holders can type into it through typeText.
 */
package app.ui;

import Y.CardClickListener;
import Y.PaymentClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.autofill.AdPaymentModel;
import com.ss.android.ugc.aweme.autofill.setting.AdAutofillConfigSettings;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AdPaymentListAdapter extends RecyclerAdapter {
    /**
     * Read by adapter position through ListProtector.get, and its size is the item count, so it
     * must not change without notifying the adapter.
     */
    public final List<AdPaymentModel> cards;
    public CardInputListener listener;
    public final AdWebModel adWebModel;
    /**
     * Read only in the showDelete layout. When true, the expiry goes into primary text and the
     * masked number into secondary text.
     */
    public final boolean reversedOrder;
    /**
     * Read only when showDelete is false, where it decides whether the delete button is visible
     * and clickable or gone.
     */
    public final boolean showActions;
    /**
     * Chooses both the layout inflated in onCreateViewHolder and the branch taken in
     * onBindViewHolder, so holders and binding match.
     */
    public final boolean showDelete;
    /**
     * Receives the key events dispatched by AdPaymentViewHolder.typeText; when it is null, typing
     * does nothing.
     */
    public final WebView webView;

    /**
     * The booleans map in order: z to showDelete, z2 to showActions and z3 to reversedOrder, so
     * callers must keep that order.
     */
    public AdPaymentListAdapter(List<AdPaymentModel> list, boolean z, WebView webView, boolean z2, boolean z3, AdWebModel adWebModel) {
        this.cards = list;
        this.showDelete = z;
        this.webView = webView;
        this.showActions = z2;
        this.reversedOrder = z3;
        this.adWebModel = adWebModel;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The showDelete branch binds the primary/secondary text layout and returns early; the
        // code after it binds the other layout.
        if (this.showDelete) {
            AdPaymentModel adPaymentModel = (AdPaymentModel) ListProtector.get(this.cards, i);
            AdPaymentViewHolder adPaymentViewHolder = (AdPaymentViewHolder) holder;
            adPaymentViewHolder.getClass();
            String str;
            // Masks the number as the card type, " **** " and its last four characters; for
            // example, type VISA with number 12345678 gives "VISA **** 5678". Numbers shorter than
            // four characters are shown whole after the mask.
            if (adPaymentModel.getCardNumber().length() >= 4) {
                str = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(adPaymentModel.getCardType()).append(" **** ").append(adPaymentModel.getCardNumber().substring(adPaymentModel.getCardNumber().length() - 4, adPaymentModel.getCardNumber().length())));
            } else {
                str = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(adPaymentModel.getCardType()).append(" **** ").append(adPaymentModel.getCardNumber()));
            }
            String str4;
            // Joins the first two and last two characters with a slash, so "1227" and "122027"
            // both give "12/27". Values shorter than two characters are shown as they are.
            if (adPaymentModel.getExpiryTime().length() >= 2) {
                String str2 = adPaymentModel.getExpiryTime().substring(0, 2);
                String str3 = adPaymentModel.getExpiryTime().substring(adPaymentModel.getExpiryTime().length() - 2, adPaymentModel.getExpiryTime().length());
                str4 = StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(str2).append('/').append(str3));
            } else {
                str4 = adPaymentModel.getExpiryTime();
            }
            if (adPaymentViewHolder.adapter.reversedOrder) {
                TuxTextView tuxTextView = adPaymentViewHolder.primaryText;
                if (tuxTextView != null) {
                    tuxTextView.setText(str4);
                }
                TuxTextView tuxTextView2 = adPaymentViewHolder.secondaryText;
                if (tuxTextView2 != null) {
                    tuxTextView2.setText(str);
                }
            } else {
                TuxTextView tuxTextView3 = adPaymentViewHolder.primaryText;
                if (tuxTextView3 != null) {
                    tuxTextView3.setText(str);
                }
                TuxTextView tuxTextView4 = adPaymentViewHolder.secondaryText;
                if (tuxTextView4 != null) {
                    tuxTextView4.setText(str4);
                }
            }
            // Builds the icon URL by concatenation; for example, card type AMEX gives cardIconLink
            // followed by "AE.png". The image is loaded into cardIcon without circling and with
            // centre-crop scaling.
            LightenImageRequestBuilder fromUrl = ImageRequestFactory4.fromUrl(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(AdAutofillConfigSettings.getInstance().cardIconLink).append(AdPaymentViewHolder.brandToIconName(adPaymentModel.getCardType())).append(".png")));
            fromUrl.target = adPaymentViewHolder.cardIcon;
            ImageRequestBuilder3 imageRequestBuilder3 = new ImageRequestBuilder3();
            imageRequestBuilder3.roundAsCircle = false;
            fromUrl.processor = new CircleOptions2(imageRequestBuilder3);
            fromUrl.requestListener = ImageScaleType.CENTER_CROP;
            ViewUtils5.loadImage(fromUrl);
            return;
        }
        final AdPaymentModel adPaymentModel2 = (AdPaymentModel) ListProtector.get(this.cards, i);
        final AdPaymentViewHolder adPaymentViewHolder2 = (AdPaymentViewHolder) holder;
        adPaymentViewHolder2.getClass();
        // Uses the same icon URL as the showDelete branch, loaded into smartIcon instead.
        LightenImageRequestBuilder fromUrl2 = ImageRequestFactory4.fromUrl(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(AdAutofillConfigSettings.getInstance().cardIconLink).append(AdPaymentViewHolder.brandToIconName(adPaymentModel2.getCardType())).append(".png")));
        fromUrl2.target = adPaymentViewHolder2.smartIcon;
        ImageRequestBuilder3 imageRequestBuilder32 = new ImageRequestBuilder3();
        imageRequestBuilder32.roundAsCircle = false;
        fromUrl2.processor = new CircleOptions2(imageRequestBuilder32);
        fromUrl2.requestListener = ImageScaleType.CENTER_CROP;
        ViewUtils5.loadImage(fromUrl2);
        // Applies the same masking rule as the showDelete branch, written into numberText.
        if (adPaymentModel2.getCardNumber().length() >= 4) {
            TuxTextView tuxTextView5 = adPaymentViewHolder2.numberText;
            if (tuxTextView5 != null) {
                tuxTextView5.setText(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(adPaymentModel2.getCardType()).append(" **** ").append(adPaymentModel2.getCardNumber().substring(adPaymentModel2.getCardNumber().length() - 4, adPaymentModel2.getCardNumber().length()))));
            }
        } else {
            TuxTextView tuxTextView6 = adPaymentViewHolder2.numberText;
            if (tuxTextView6 != null) {
                tuxTextView6.setText(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(adPaymentModel2.getCardType()).append(" **** ").append(adPaymentModel2.getCardNumber())));
            }
        }
        // Each box starts as the whole expiry and is replaced by the month or year below. The
        // boxes, not plain strings, are handed to the click listeners built afterwards, so the
        // listeners see the final values.
        final ValueBox valueBox = new ValueBox();
        valueBox.element = adPaymentModel2.getExpiryTime();
        final ValueBox valueBox2 = new ValueBox();
        valueBox2.element = adPaymentModel2.getExpiryTime();
        adPaymentModel2.getExpiryTime();
        if (adPaymentModel2.getExpiryTime().length() >= 4) {
            adPaymentModel2.getExpiryTime().substring(adPaymentModel2.getExpiryTime().length() - 4, adPaymentModel2.getExpiryTime().length());
        }
        // Month is the first two characters and year the last two; for example, "0526" gives "05"
        // and "26". With fewer than two characters, both boxes keep the whole expiry and the month
        // and year texts are not set.
        if (adPaymentModel2.getExpiryTime().length() >= 2) {
            String substring = adPaymentModel2.getExpiryTime().substring(0, 2);
            valueBox.element = substring;
            String substring2 = adPaymentModel2.getExpiryTime().substring(adPaymentModel2.getExpiryTime().length() - 2, adPaymentModel2.getExpiryTime().length());
            valueBox2.element = substring2;
            TuxTextView tuxTextView7 = adPaymentViewHolder2.monthText;
            if (tuxTextView7 != null) {
                tuxTextView7.setText(substring);
            }
            TuxTextView tuxTextView8 = adPaymentViewHolder2.yearText;
            if (tuxTextView8 != null) {
                tuxTextView8.setText(substring2);
            }
        }
        // Each text gets its own PaymentClickListener: the number's listener receives the model,
        // and the month and year listeners receive their matching ValueBox, all along with the
        // holder and adapter.
        TuxTextView tuxTextView9 = adPaymentViewHolder2.numberText;
        if (tuxTextView9 != null) {
            ViewUtils5.setOnTextClick(tuxTextView9, new PaymentClickListener(adPaymentModel2, adPaymentViewHolder2.adapter, adPaymentViewHolder2, 14));
        }
        TuxTextView tuxTextView10 = adPaymentViewHolder2.monthText;
        if (tuxTextView10 != null) {
            ViewUtils5.setOnTextClick(tuxTextView10, new PaymentClickListener(adPaymentViewHolder2, valueBox, adPaymentViewHolder2.adapter, 15));
        }
        TuxTextView tuxTextView11 = adPaymentViewHolder2.yearText;
        if (tuxTextView11 != null) {
            ViewUtils5.setOnTextClick(tuxTextView11, new PaymentClickListener(adPaymentViewHolder2, valueBox2, adPaymentViewHolder2.adapter, 16));
        }
        // Visibility 0 is View.VISIBLE and 8 below is View.GONE; only the visible case gets a
        // CardClickListener.
        if (adPaymentViewHolder2.adapter.showActions) {
            _0En2 actionView = adPaymentViewHolder2.deleteButton;
            if (actionView != null) {
                ViewUtils5.setVisibility(actionView, 0);
            }
            _0En2 actionView2 = adPaymentViewHolder2.deleteButton;
            if (actionView2 != null) {
                ViewUtils5.setOnButtonClick(actionView2, new CardClickListener(adPaymentViewHolder2.adapter, adPaymentViewHolder2, 40));
                return;
            }
            return;
        }
        _0En2 actionView3 = adPaymentViewHolder2.deleteButton;
        if (actionView3 != null) {
            ViewUtils5.setVisibility(actionView3, 8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the layout that follows showDelete without attaching it, because RecyclerView
        // attaches item views itself.
        AdPaymentViewHolder adPaymentViewHolder = new AdPaymentViewHolder(this, ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), this.showDelete ? R.layout.hz : R.layout.i0, viewGroup, false));
        // Tags the item view with a value resolved from the parent; any failure is swallowed so
        // creation continues.
        try {
            View view = adPaymentViewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
            }
        } catch (Throwable unused) {
        }
        adPaymentViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // RecyclerView rejects a new holder whose view already has a parent. When the setting
            // catch_onCreateViewHolder_crash allows it (default true, also kept if reading the
            // setting fails), the case is reported and the view is detached.
            if (adPaymentViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.getInstance().getClass();
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(AdPaymentViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) adPaymentViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.detachFromParent(adPaymentViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this guard go to two reporters instead of escaping onCreateViewHolder.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the class of the most recently created holder in the shared CrashContext.
        CrashContext.holderClassName = AdPaymentViewHolder.class.getName();
        return adPaymentViewHolder;
    }
}
