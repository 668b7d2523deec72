/*
 * Each instance runs one small task on behalf of another object; the final int switching_field
 * chooses which task run() performs. Cases 0, 4 and 5 pass the stored boolean z to a
 * ResultCallback26, cases 1 and 2 enable or set loading on a date picker's next button, and case 3
 * reports z to a CheckCallback. Case 6 calls showCommonAdLayout, which fills in and reveals a feed
 * ad layout. The task is fixed when the instance is built, and obj must hold the type that its
 * case casts to, or run() fails with a ClassCastException.
 */
package Y;

import X.AdCtaHelper;
import X.AdDependency;
import X.AdEvent;
import X.AdEventLogger;
import X.AdService;
import X.AdUtils2;
import X.AiAgentUtils;
import X.CheckCallback;
import X.ColorParser8;
import X.EventBus2;
import X.EventKey2;
import X.ExceptionFilter;
import X.ResultCallback26;
import X.ServiceRegistry16;
import X.ThemeAttrResolver2;
import X.ThemeUtils;
import X.TraceLogger;
import X.TuxButton;
import X.ViewAnimationUtils3;
import X.ViewEventType;
import X.ViewTagBinder;
import X.ViewUtils5;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.compliance.business.agegate.view.DatePickerBottomSheetFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCheckoutAdModel;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonCtaButtonStyle;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Objects;

public class ARunnableS29S0110000_16 implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 6 makes run() do nothing.
     */
    public final int switching_field;
    /**
     * Target of the task; its expected type depends on switching_field, such as ResultCallback26
     * for cases 0, 4 and 5 or CommerceVideoDelegateKt for case 6.
     */
    public Object obj;
    /**
     * Boolean handed to the target: a result for the callbacks, the enabled or loading state for
     * the button cases, and the choice to hide extra widgets in case 6.
     */
    public boolean z;

    /**
     * Stores the callback in obj in the same way as the general constructor.
     */
    public ARunnableS29S0110000_16(CheckCallback callback, String str, boolean z, int i) {
        this.switching_field = i;
        this.obj = callback;
        this.z = z;
    }

    /**
     * General constructor; the caller pairs obj with the matching switching_field value.
     */
    public ARunnableS29S0110000_16(Object obj, boolean z, int i) {
        this.switching_field = i;
        this.obj = obj;
        this.z = z;
    }

    @Override
    public final void run() {
        // Each case brackets its work with TraceLogger.begin and end using the same label. Cases
        // 0, 4 and 5 have no catch, so an exception from onResult skips the end call.
        switch (this.switching_field) {
            case 0:
                ResultCallback26 resultCallback = (ResultCallback26) this.obj;
                boolean success = this.z;
                TraceLogger.begin("LightenHelper@aa44.isImageDownloadedAsync$2L$1L");
                resultCallback.onResult(success);
                TraceLogger.end("LightenHelper@aa44.isImageDownloadedAsync$2L$1L");
                return;
            case 1:
                // Throwables that ExceptionFilter.isSafeToIgnore accepts are swallowed here, so
                // the trace still ends and run() returns normally; any other throwable is
                // rethrown.
                TraceLogger.begin("DatePickerBottomSheetFragment@e716.setNextButtonEnabled$1");
                try {
                    DatePickerBottomSheetFragment fragment = (DatePickerBottomSheetFragment) this.obj;
                    TuxButton nextButton = fragment.getNextButton();
                    // getNextButton can return null, for example before the fragment's view
                    // exists, in which case the call does nothing.
                    if (nextButton != null) {
                        nextButton.setEnabled(this.z);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.end("DatePickerBottomSheetFragment@e716.setNextButtonEnabled$1");
                return;
            case 2:
                TraceLogger.begin("DatePickerBottomSheetFragment@e716.setNextButtonLoading$1");
                try {
                    DatePickerBottomSheetFragment fragment = (DatePickerBottomSheetFragment) this.obj;
                    TuxButton nextButton = fragment.getNextButton();
                    if (nextButton != null) {
                        nextButton.setLoading(this.z);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.end("DatePickerBottomSheetFragment@e716.setNextButtonLoading$1");
                return;
            // Delivers z as the cache check result through reportResult, under the same filtering
            // of throwables as cases 1 and 2.
            case 3:
                TraceLogger.begin("FrescoCacheDetector@f0a1.checkIfInCache$2$1$1");
                try {
                    CheckCallback callback = (CheckCallback) this.obj;
                    callback.reportResult(this.z);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.end("FrescoCacheDetector@f0a1.checkIfInCache$2$1$1");
                return;
            // Cases 4 and 5 match case 0 apart from their trace labels.
            case 4:
                ResultCallback26 resultCallback2 = (ResultCallback26) this.obj;
                boolean success2 = this.z;
                TraceLogger.begin("FrescoCache@d725.hasCachedFileAsync$1L$1L");
                resultCallback2.onResult(success2);
                TraceLogger.end("FrescoCache@d725.hasCachedFileAsync$1L$1L");
                return;
            case 5:
                ResultCallback26 resultCallback3 = (ResultCallback26) this.obj;
                boolean success3 = this.z;
                TraceLogger.begin("FrescoCache@d725.isInMemoryCacheAsync$3L$1L");
                resultCallback3.onResult(success3);
                TraceLogger.end("FrescoCache@d725.isInMemoryCacheAsync$3L$1L");
                return;
            // Shows the ad layout; throwables that the filter accepts are dropped, so the layout
            // can be left partly updated.
            case 6:
                TraceLogger.begin("CommerceVideoDelegateKt@740c.showCommonAdLayoutOriginal$2");
                try {
                    showCommonAdLayout();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isSafeToIgnore(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.end("CommerceVideoDelegateKt@740c.showCommonAdLayoutOriginal$2");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Puts the case number in front of the default Object text, e.g. "6_" followed by the
        // class name and hash.
        return this.switching_field + "_" + super.toString();
    }

    /**
     * Does nothing unless the delegate has an aweme and is selected. It then hides the widget
     * container, picks the ad text and its colours by ad kind, fades the ad layout in and posts an
     * AdEvent.
     */
    public final void showCommonAdLayout() {
        CommerceVideoDelegateKt delegate = (CommerceVideoDelegateKt) this.obj;
        Aweme aweme = delegate.aweme;
        if (aweme != null && delegate.isSelected) {
            RelativeLayout relativeLayout = ((CommerceVideoDelegateKt) this.obj).widgetContainer;
            EventKey2 animItem = ServiceRegistry16.getEventKey();
            // Ties the container's visibility to an event key from ServiceRegistry16 before the
            // visibility changes on the next line.
            ViewTagBinder.bind(relativeLayout, ViewEventType.V_VISIBLITY, animItem);
            // 4 is View.INVISIBLE, so the container keeps its place in the layout while it is
            // hidden.
            ViewUtils5.setVisibility(((CommerceVideoDelegateKt) this.obj).widgetContainer, 4);
            // With z false, the other widgets stay as they are and only the container is hidden.
            if (this.z) {
                ((CommerceVideoDelegateKt) this.obj).hideWidgetsIfNeeded();
            }
            AdEventLogger.logEvent(aweme, "showAdLayout");
            LinearLayout linearLayout2 = ((CommerceVideoDelegateKt) this.obj).feedAdLayout;
            if (linearLayout2 != null) {
                // 0 is View.VISIBLE; the layout becomes visible here, but its alpha is only
                // animated to 1 at the end.
                ViewUtils5.setViewVisibility(0, linearLayout2);
            }
            ViewAnimationUtils3.enablePressAlpha(((CommerceVideoDelegateKt) this.obj).getAdTextView());
            CommerceVideoDelegateKt commerceVideoDelegateKt = (CommerceVideoDelegateKt) this.obj;
            AdDependency dependency = (AdDependency) commerceVideoDelegateKt.depend;
            AdService adService = dependency.service;
            Context context = commerceVideoDelegateKt.context;
            Aweme aweme2 = commerceVideoDelegateKt.aweme;
            // Throws a NullPointerException if the dependency has no service, before any text is
            // set.
            Objects.requireNonNull(adService);
            String adDisplayText = AiAgentUtils.getAdDisplayText(context, aweme2, true);
            TextView adTextView = ((CommerceVideoDelegateKt) this.obj).getAdTextView();
            CommerceVideoDelegateKt commerceVideoDelegateKt2 = (CommerceVideoDelegateKt) this.obj;
            // The ad kinds are checked in the order special, lead, isAmazonCheckoutAd, and the
            // first match picks the text. Any other ad keeps adDisplayText.
            boolean z2 = commerceVideoDelegateKt2.aweme != null && AdUtils2.isSpecialAd(commerceVideoDelegateKt2.aweme);
            String adText = adDisplayText;
            // The inner null checks re-read delegate.aweme, which the outer guard already found
            // non-null.
            if (z2) {
                Aweme aweme3 = ((CommerceVideoDelegateKt) this.obj).aweme;
                if (aweme3 != null) {
                    adText = AdUtils2.getSpecialAdText(aweme3);
                } else {
                    adText = null;
                }
            } else {
                Aweme aweme4 = ((CommerceVideoDelegateKt) this.obj).aweme;
                if (aweme4 != null && AdUtils2.isLeadAd(aweme4)) {
                    Aweme aweme5 = ((CommerceVideoDelegateKt) this.obj).aweme;
                    if (aweme5 != null) {
                        adText = AdUtils2.getLeadAdText(aweme5);
                    } else {
                        adText = null;
                    }
                } else {
                    Aweme aweme6 = ((CommerceVideoDelegateKt) this.obj).aweme;
                    // Uses the CTA style's text, and falls back to adDisplayText when there is no
                    // style or when its text is null.
                    if (aweme6 != null && AdUtils2.isAmazonCheckoutAd(aweme6)) {
                        AdCtaHelper adCtaHelper = AdCtaHelper.INSTANCE;
                        Aweme aweme7 = ((CommerceVideoDelegateKt) this.obj).aweme;
                        AwemeRawAd awemeRawAd = aweme7 != null ? aweme7.getAwemeRawAd() : null;
                        AmazonCheckoutAdModel amazonCheckoutAdModel = awemeRawAd != null ? awemeRawAd.getAmazonCheckoutData() : null;
                        Objects.requireNonNull(adCtaHelper);
                        AmazonCtaButtonStyle ctaStyle = AdCtaHelper.getCtaStyle(amazonCheckoutAdModel);
                        if (ctaStyle != null) {
                            adText = ctaStyle.getText();
                            if (adText == null) {
                                adText = adDisplayText;
                            }
                        } else {
                            adText = adDisplayText;
                        }
                    }
                }
            }
            // adText can be null only in the special and lead branches, and only if aweme turned
            // null between reads.
            adTextView.setText(adText);
            Context context2 = ((CommerceVideoDelegateKt) this.obj).context;
            // Theme colour used for the text of every ad except the isAmazonCheckoutAd kind; if
            // the attribute does not resolve, the text colour is left unchanged.
            Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.e5, context2);
            Aweme aweme8 = ((CommerceVideoDelegateKt) this.obj).aweme;
            // For this ad kind a CTA text colour that parses wins; otherwise the view's current
            // colour is set again, so the theme attribute is not applied.
            if (aweme8 != null && AdUtils2.isAmazonCheckoutAd(aweme8)) {
                Aweme aweme9 = ((CommerceVideoDelegateKt) this.obj).aweme;
                AwemeRawAd awemeRawAd2 = aweme9 != null ? aweme9.getAwemeRawAd() : null;
                AmazonCheckoutAdModel amazonCheckoutAdModel2 = awemeRawAd2 != null ? awemeRawAd2.getAmazonCheckoutData() : null;
                int currentTextColor = ((CommerceVideoDelegateKt) this.obj).getAdTextView().getCurrentTextColor();
                AdCtaHelper.INSTANCE.getClass();
                AmazonCtaButtonStyle ctaStyle2 = AdCtaHelper.getCtaStyle(amazonCheckoutAdModel2);
                Integer parseColorOrNull = AdCtaHelper.parseColorOrNull(ctaStyle2 != null ? ctaStyle2.getTextColor() : null);
                // The CTA style's colour wins, else the current text colour is kept
                int intValue = parseColorOrNull != null ? parseColorOrNull.intValue() : currentTextColor;
                ((CommerceVideoDelegateKt) this.obj).getAdTextView().setTextColor(intValue);
            } else if (resolveAttr != null) {
                ((CommerceVideoDelegateKt) this.obj).getAdTextView().setTextColor(resolveAttr.intValue());
            }
            // resolveAttr2 and the colour chosen below are the two colours passed to the 300 ms
            // colour animation.
            int resolveAttr2 = ThemeUtils.resolveAttr(R.attr.bu, ((CommerceVideoDelegateKt) this.obj).context);
            CommerceVideoDelegateKt commerceVideoDelegateKt3 = (CommerceVideoDelegateKt) this.obj;
            // Colour for ordinary ads; the branches below replace it for special, lead and
            // isAmazonCheckoutAd ads.
            int defaultColor = ColorParser8.getDefaultColor(commerceVideoDelegateKt3.context, commerceVideoDelegateKt3.aweme);
            Aweme aweme10 = ((CommerceVideoDelegateKt) this.obj).aweme;
            if (aweme10 != null && AdUtils2.isSpecialAd(aweme10)) {
                defaultColor = ThemeUtils.resolveAttr(R.attr.zd, ((CommerceVideoDelegateKt) this.obj).context);
            } else {
                Aweme aweme11 = ((CommerceVideoDelegateKt) this.obj).aweme;
                if (aweme11 != null && AdUtils2.isLeadAd(aweme11)) {
                    CommerceVideoDelegateKt commerceVideoDelegateKt4 = (CommerceVideoDelegateKt) this.obj;
                    defaultColor = ColorParser8.getAlternateColor(commerceVideoDelegateKt4.context, commerceVideoDelegateKt4.aweme);
                } else {
                    Aweme aweme12 = ((CommerceVideoDelegateKt) this.obj).aweme;
                    if (aweme12 != null && AdUtils2.isAmazonCheckoutAd(aweme12)) {
                        // Gets the ColorParser8 default as its first argument, so it can build on
                        // that value.
                        defaultColor = AdCtaHelper.resolveCtaBackgroundColor(defaultColor, aweme);
                    }
                }
            }
            // Animates the ad text view and the CTA container between resolveAttr2 and
            // defaultColor over 300 ms; null is passed as the last argument.
            ViewAnimationUtils3.animateColors(((CommerceVideoDelegateKt) this.obj).getAdTextView(), ((CommerceVideoDelegateKt) this.obj).getCtaContainer(), resolveAttr2, defaultColor, 300L, null);
            View view = ((CommerceVideoDelegateKt) this.obj).feedAdLayout;
            if (view != null) {
                // Each step of the animator chain is null-checked, so a null at any step skips the
                // fade and leaves the current alpha.
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    ViewPropertyAnimator alpha = animate.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(150L);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
            }
            // Announces the shown layout through EventBus2, with true and the ad's aid.
            EventBus2.post(new AdEvent(true, aweme.getAid()));
        }
    }
}
