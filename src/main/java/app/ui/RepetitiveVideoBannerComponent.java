/*
 * Decides at bind time whether to show a survey banner asking about repetitive ads, and builds it
 * if so. The constructor parses the component data into bannerConfig, which only gates bindView;
 * each setting is then read again from the "repetitive_video_banner" entry of the host's anole
 * model. Showing needs four checks to pass: no show-based pause, no click-based pause, enough
 * counted items, and a random draw under the display probability. A shown banner sends an
 * "othershow" event and gets Yes and No listeners.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.Random;

public final class RepetitiveVideoBannerComponent extends AnoleComponentBase2 {

    /**
     * Null when parsing failed in the constructor; bindView then returns right after
     * super.bindView.
     */
    public BannerConfig3 bannerConfig;

    @Override
    public Result7 isReady() {
        return new Result7(true, null);
    }
    
    @Override
    public boolean isCloseable() {
        return true;
    }
    
    @Override
    public void bindView(ViewGroup container, ComponentCallback callback) {
        super.bindView(container, callback);
        BannerConfig3 config = bannerConfig;
        if (config == null) return;

        Object displayProbObj = null;
        // Each setting repeats the same lookup; getAnoleModel() is dereferenced without a check,
        // so it must be non-null here, while missing components or data leave the value null
        // before parsing.
        Map<String, AnoleComponentModel> components = host.adModel.getAnoleModel().getComponents();
        AnoleComponentModel model = components != null ? components.get("repetitive_video_banner") : null;
        if (model != null) {
            Map<String, Object> data = model.getData();
            if (data != null) {
                displayProbObj = data.get("display_probability");
            }
        }
        // Values reach the parser as strings via String.valueOf, so numbers and numeric strings
        // take the same path.
        double displayProb = CastDoubleProtector.parseDouble(String.valueOf(displayProbObj));

        Object itemCountObj = null;
        Map<String, AnoleComponentModel> components2 = host.adModel.getAnoleModel().getComponents();
        AnoleComponentModel model2 = components2 != null ? components2.get("repetitive_video_banner") : null;
        if (model2 != null) {
            Map<String, Object> data2 = model2.getData();
            if (data2 != null) {
                itemCountObj = data2.get("item_count");
            }
        }
        // Counts are truncated toward zero by the int cast: 3.9 becomes 3.
        int itemCount = (int) CastDoubleProtector.parseDouble(String.valueOf(itemCountObj));

        Object pauseDaysShowObj = null;
        Map<String, AnoleComponentModel> components3 = host.adModel.getAnoleModel().getComponents();
        AnoleComponentModel model3 = components3 != null ? components3.get("repetitive_video_banner") : null;
        if (model3 != null) {
            Map<String, Object> data3 = model3.getData();
            if (data3 != null) {
                pauseDaysShowObj = data3.get("pause_days_after_show");
            }
        }
        int pauseDaysShow = (int) CastDoubleProtector.parseDouble(String.valueOf(pauseDaysShowObj));

        Object pauseDaysClickObj = null;
        Map<String, AnoleComponentModel> components4 = host.adModel.getAnoleModel().getComponents();
        AnoleComponentModel model4 = components4 != null ? components4.get("repetitive_video_banner") : null;
        if (model4 != null) {
            Map<String, Object> data4 = model4.getData();
            if (data4 != null) {
                pauseDaysClickObj = data4.get("pause_days_after_click");
            }
        }
        int pauseDaysClick = (int) CastDoubleProtector.parseDouble(String.valueOf(pauseDaysClickObj));

        // Probability may be given as a fraction or as a percentage
        double probability = displayProb;
        // Worked cases: 0.25 stays 0.25, 25 becomes 0.25, 250 becomes 2.5 and is clamped to 1.0,
        // and zero or a negative gives 0.0, which no draw can pass. Exactly 1.0 is treated as a
        // fraction.
        if (probability <= 0.0) probability = 0.0;
        else if (probability > 1.0) {
            probability = probability / 100.0;
            if (probability > 1.0) probability = 1.0;
        }

        boolean shouldShow = false;
        boolean hiddenByShow = false;

        boolean hiddenByClick = false;
        QuestionnaireServiceProxy proxy = QuestionnaireServiceProxy.INSTANCE;
        // A non-positive pause skips its check and leaves the flag false.
        if (pauseDaysShow > 0) {
            // The long cast comes before the multiply: 30 days is 2,592,000,000 ms, beyond the int
            // maximum of 2,147,483,647.
            long ms = (long) pauseDaysShow * 86400000L;
            // A true result here, or from the click check below, keeps the banner hidden.
            hiddenByShow = proxy.shouldShowQuestionnaire(ms);
        }
        if (pauseDaysClick > 0) {
            long ms = (long) pauseDaysClick * 86400000L;
            hiddenByClick = proxy.shouldShowAfterClick(ms);
        }

        int count = proxy.getQuestionnaireCount();
        // With item_count 5, a count of 4 blocks the banner and 5 or more lets it through.
        boolean countReached = count >= itemCount;

        // The seed is the milliseconds into the current hour of epoch time, from 0 to 3,599,999; a
        // fresh Random is built on each bind.
        Random random = new Random(System.currentTimeMillis() % 3600000L);
        // nextDouble returns values in [0, 1), so probability 1.0 always passes and 0.0 never
        // does.
        boolean randomCheck = random.nextDouble() < probability;

        shouldShow = !hiddenByShow && !hiddenByClick && countReached && randomCheck;

        boolean bling = this.host.aweme instanceof Aweme;



        if (shouldShow) {
            // Inflation is attempted only when shouldShow holds; otherwise the view and size
            // fields are not assigned here.
            View bannerView = ViewUtils5.inflate(ViewUtils5.wrapContext(container.getContext()), R.layout.my, container, false);
            if (bannerView != null) {
                // Only a non-null view triggers proxy.dismiss() and the "othershow" event, which
                // carries the raw ad when the host item is an Aweme and null otherwise.
                proxy.dismiss();
                AwemeRawAd rawAd = null;
                Aweme aweme = this.host.aweme instanceof Aweme ? (Aweme) this.host.aweme : null;
                if (aweme != null) {
                    rawAd = aweme.getAwemeRawAd();
                }
                AdEventBuilder2 builder = AdEventFactory2.create("draw_ad", "othershow", rawAd);
                builder.withParam("bottom_survey", "refer");
                builder.send();

                Object rawText = null;
                Map<String, AnoleComponentModel> components5 = host.adModel.getAnoleModel().getComponents();
                AnoleComponentModel model5 = components5 != null ? components5.get("repetitive_video_banner") : null;
                if (model5 != null) {
                    Map<String, Object> data5 = model5.getData();
                    if (data5 != null) {
                        rawText = data5.get("banner_text");
                    }
                }
                String text = rawText == null ? null : String.valueOf(rawText);
                TuxTextView textView = bannerView.findViewById(R.id.sgt);
                // Empty or missing banner_text falls back to the built-in question; a non-null
                // value of any type is shown through String.valueOf.
                if (TextUtils.isEmpty(text)) {
                    textView.setText("Do the ads in your feed feel repetitive?");
                } else {
                    textView.setText(text);
                }

                TuxIconView icon = bannerView.findViewById(R.id.sgu);

                Button btnYes = bannerView.findViewById(R.id.sgw);
                Button btnNo = bannerView.findViewById(R.id.sgv);

                Object rawYes = null;
                Map<String, AnoleComponentModel> components6 = host.adModel.getAnoleModel().getComponents();
                AnoleComponentModel model6 = components6 != null ? components6.get("repetitive_video_banner") : null;
                if (model6 != null) {
                    Map<String, Object> data6 = model6.getData();
                    if (data6 != null) {
                        rawYes = data6.get("button_yes_text");
                    }
                }
                String yesText = rawYes == null ? null : String.valueOf(rawYes);

                Object rawNo = null;
                Map<String, AnoleComponentModel> components7 = host.adModel.getAnoleModel().getComponents();
                if (components7 != null) {
                    AnoleComponentModel model7 = components7.get("repetitive_video_banner");
                    if (model7 != null) {
                        Map<String, Object> data7 = model7.getData();
                        if (data7 != null) {
                            rawNo = data7.get("button_no_text");
                        }
                    }
                }
                String noText = rawNo == null ? null : String.valueOf(rawNo);

                // Button labels use the same fallback rule, defaulting to Yes and No.
                if (TextUtils.isEmpty(yesText)) {
                    btnYes.setText("Yes");
                } else {
                    btnYes.setText(yesText);
                }

                if (TextUtils.isEmpty(noText)) {
                    btnNo.setText("No");
                } else {
                    btnNo.setText(noText);
                }

                // The Yes listener gets the container, while the No listener gets the text view,
                // icon and both buttons instead.
                ViewUtils5.setOnClickListener(new BannerYesClickListener(aweme, this, container), btnYes);

                TuxTextView finalTextView = textView;
                TuxIconView finalIcon = icon;
                Button finalYes = btnYes;
                Button finalNo = btnNo;
                ViewUtils5.setOnClickListener(new BannerNoClickListener(aweme, this, finalTextView, finalIcon, finalYes, finalNo), btnNo);
            }
            // Assigned even when inflation returned null, in which case the field becomes null and
            // the size is still set.
            adWebBottomBarGoForward2 = bannerView;
            layoutParams = new AnoleCardSize(-1.0, -2.0);
        }
    }

    public RepetitiveVideoBannerComponent(AnoleComponentModel model,
                                          AdComponentHost2 adModel,
                                          ComponentContext2 context,
                                          Context adContext) {
        // Parsing uses only the model argument's data, converted to JSON and back into
        // BannerConfig3.
        super(model, adModel, context, adContext);

        Object result;
        try {
            Map<String, Object> data = model.getData();
            // The cast is inside the try, so a wrong result type also ends as a failure.
            result = (BannerConfig3) GsonHelper2.fromJsonObject(GsonHelper2.toJson(data), BannerConfig3.class);
            ResultUtils.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultUtils.constructor_impl(result);
        }

        // Success stores the parsed config, which may itself be null; a failure leaves
        // bannerConfig null.
        if (ResultUtils.isSuccess_impl(result)) {
            this.bannerConfig = (BannerConfig3) result;
        }
        if (ResultUtils.exceptionOrNull_impl(result) != null) {
            this.bannerConfig = null;
        }
    }
}
