/*
 * Shows a native profile card built from the "profile_card" entry of the host's anole model. The
 * constructor parses that entry with Gson into cardModel, leaving it null on any failure. bindView
 * inflates a light or dark themed layout, finds the card views and fills them from cardModel;
 * onAppear notifies the listener and starts a timer job carrying an AutoDismissAction, which
 * release later cancels. Each step checks its fields for null, so a missing model, activity,
 * listener or view skips only the matching step.
 */
package app.ui;

import Y.ACListenerS135S0100000_16;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.commercialize.anchor.service.CommerceAnchorService;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleModel;
import com.ss.android.ugc.aweme.component.profilecomponent.AnoleProfileNativeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlinx.coroutines.JobSupport;

import org.json.JSONException;

public final class ProfileCardComponent extends AnoleComponentBase2 {

    public final Activity activity;
    public final AnoleProfileNativeCardModel cardModel;
    /**
     * Optional; every use checks it for null. Receives onShow from onAppear and "auto_dismiss"
     * through AutoDismissAction.
     */
    public final BannerActionListener2 listener;
    public ConstraintLayout cardLayout;
    public SmartImageView cardImage;
    public TuxTextView titleView;
    public TuxTextView subtitleView;
    public CardActionButton actionButton;
    public TuxIconView closeIcon;
    /**
     * Set by onAppear and cleared by release; null before the card appears and after release.
     */
    public LaunchedJob autoDismissJob;

    @Override
    public final boolean showsCloseButton() {
        return false;
    }

    /**
     * Calls LIZ(null) on a pending timer job, then clears the field, so a repeated release finds
     * nothing to act on.
     */
    @Override
    public void release() {
        super.release();
        JobSupport job = autoDismissJob;
        if (job != null) {
            job.LIZ(null);
        }
        this.autoDismissJob = null;
    }

    @Override
    public Result7 isReady() {
        return new Result7(true, null);
    }


    @Override
    public void onAppear(AnoleComponentAppearModel model) throws JSONException {
        super.onAppear(model);
        BannerActionListener2 bannerActionListener2 = listener;
        if (bannerActionListener2 != null) {
            bannerActionListener2.onShow();
        }

        // Multiplying by 1000L keeps the product in long arithmetic; a card show time of 5 seconds
        // gives 5000 ms.
        long delayMillis = CommerceAnchorService.getInstance().getCardShowSeconds() * 1000L;

        AutoDismissAction action = new AutoDismissAction(this);

        // The delay and the action go to ProfileCardTimerJob, launched on the default dispatcher;
        // the job handle is kept so release can act on it.
        LaunchedJob job = CoroutineLauncher5.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.defaultDispatcher, null,
                new ProfileCardTimerJob(delayMillis, action, null), 2);
        autoDismissJob = job;
    }
    
    @Override
    public void bindView(ViewGroup container, ComponentCallback callback) {
        super.bindView(container, callback);
        // Dark mode can only be detected through the activity, so a null activity always takes the
        // light branch.
        boolean isDarkMode = false;
        Activity activity2 = this.activity;
        if (activity2 != null) {
            isDarkMode = ThemeUtils.isDarkMode(activity2);
        }

        if (isDarkMode) {
            Activity darkActivity = this.activity;
            // Only the dark branch wraps the activity with style x2 before inflating; the light
            // branch inflates from ItemViewTypeResolver unchanged.
            ContextThemeWrapper darkContext = new ContextThemeWrapper(darkActivity, R.style.x2);
            adWebBottomBarGoForward2 = ViewUtils5.inflate(ViewUtils5.wrapContext(darkContext), R.layout.mr, this.animDuration, false);
        } else {
            Context ctx = this.ItemViewTypeResolver;
            adWebBottomBarGoForward2 = ViewUtils5.inflate(ViewUtils5.wrapContext(ctx), R.layout.mr, this.animDuration, false);
        }

        layoutParams = new AnoleCardSize(-1.0, 70.0);
        View container2 = adWebBottomBarGoForward2;
        // Each lookup is guarded, so if inflation returned null every view field stays null and
        // later steps skip them.
        this.cardLayout = container2 != null ? (ConstraintLayout) container2.findViewById(R.id.awf) : null;
        View container3 = adWebBottomBarGoForward2;
        this.cardImage = container3 != null ? (SmartImageView) container3.findViewById(R.id.awr) : null;
        View container4 = adWebBottomBarGoForward2;
        this.titleView = container4 != null ? (TuxTextView) container4.findViewById(R.id.awt) : null;
        View container5 = adWebBottomBarGoForward2;
        this.subtitleView = container5 != null ? (TuxTextView) container5.findViewById(R.id.aws) : null;
        View container6 = adWebBottomBarGoForward2;
        this.actionButton = container6 != null ? (CardActionButton) container6.findViewById(R.id.awp) : null;
        View container7 = adWebBottomBarGoForward2;
        this.closeIcon = container7 != null ? (TuxIconView) container7.findViewById(R.id.awq) : null;

        ConstraintLayout constraintLayout = this.cardLayout;
        if (constraintLayout != null) {
            // Card and close icon share one listener class, told apart by the int argument: 117
            // here, 118 for the icon.
            ViewUtils5.setClickListener(constraintLayout, new ACListenerS135S0100000_16(this, 117));
        }

        AnoleProfileNativeCardModel model = this.cardModel;
        // The image is loaded only for a non-empty value; it is converted with String.valueOf and
        // drawn fit-center into cardImage.
        if (StringParser.isNotEmpty(model != null ? model.getImage() : null)) {
            AnoleProfileNativeCardModel model2 = this.cardModel;
            Object image = model2 != null ? model2.getImage() : null;
            LightenImageRequestBuilder request = ImageRequestFactory4.fromUrl(String.valueOf(image));
            request.options = ImageScaleType.FIT_CENTER;
            request.target = this.cardImage;
            ViewUtils5.load(request);
        }

        AnoleProfileNativeCardModel model3 = this.cardModel;
        String title = model3 != null ? model3.getTitle() : null;
        // Title, subtitle and button text are each set only when both the value and its view
        // exist, so a missing value leaves the layout's own text.
        if (title != null) {
            TuxTextView textView = this.titleView;
            if (textView != null) {
                textView.setText(title);
            }
        }

        AnoleProfileNativeCardModel model4 = this.cardModel;
        String subtitle = model4 != null ? model4.getSubtitle() : null;
        if (subtitle != null) {
            TuxTextView textView2 = this.subtitleView;
            if (textView2 != null) {
                textView2.setText(subtitle);
            }
        }

        AnoleProfileNativeCardModel model5 = this.cardModel;
        String buttonText = model5 != null ? model5.getButton() : null;
        if (buttonText != null) {
            TextView button = this.actionButton;
            if (button != null) {
                button.setText(buttonText);
            }
        }

        TuxIconView iconView = this.closeIcon;
        if (iconView != null) {
            ViewUtils5.setIconClickListener(iconView, new ACListenerS135S0100000_16(this, 118));
        }
    }

    public ProfileCardComponent(AnoleComponentModel model,
                               AdComponentHost2 adModel,
                               ComponentContext2 context,
                               Context adContext,
                               BannerActionListener2 listener2) {
        // Listener and activity may both be null; the activity is only used after a null check in
        // bindView.
        super(model, adModel, context, adContext);
        this.listener = listener2;
        boolean isAweme = adModel.aweme instanceof Aweme;
        this.activity = ActivityResolver2.findActivity(adContext);

        Object cardResult;
        try {
            Gson gson = GsonProvider.getInstance().getGson();
            if (gson != null) {
                // Reads the entry from adModel.anoleModel rather than the model argument; any
                // missing link on the way leaves cardData null.
                AnoleModel anoleModel = adModel.anoleModel;
                Object cardData = null;
                if (anoleModel != null) {
                    Map<String, AnoleComponentModel> componentsMap = anoleModel.getComponents();
                    if (componentsMap != null) {
                        AnoleComponentModel componentModel = componentsMap.get("profile_card");
                        if (componentModel != null) {
                            cardData = componentModel.getData();
                        }
                    }
                }
                // The cast sits inside the try, so a wrong result type is caught like a parse
                // error.
                cardResult = (AnoleProfileNativeCardModel) gson.LJI(gson.LJIILL(cardData), AnoleProfileNativeCardModel.class);
            } else {
                // Without a Gson instance the result is null but counts as success, so the success
                // log still appears and cardModel ends up null.
                cardResult = null;
            }
            ResultUtils.constructor_impl(cardResult);
        } catch (Throwable th) {
            // Any Throwable becomes a ResultFailure, which drives the failure log below and a null
            // cardModel.
            cardResult = new ResultFailure(th);
            ResultUtils.constructor_impl(cardResult);
        }

        AnoleProfileNativeCardModel safeModel;
        if (ResultUtils.isSuccess_impl(cardResult)) {
            AnoleLogger.logInfo("ProfileCardComponent", "getCardData() parse success");
        }

        Throwable throwable = ResultUtils.exceptionOrNull_impl(cardResult);
        if (throwable != null) {
            StringBuilder sb = StringBuilderCache.obtain();
            sb.append("getCardData() parse failed ,reason = ");
            String message = throwable.getMessage();
            sb.append(message);
            String finalMsg = StringBuilderCache.toStringAndRecycle(sb);
            AnoleLogger.logInfo("ProfileCardComponent", finalMsg);
        }
        // cardModel is therefore null on failure, on a missing Gson instance, or when parsing
        // yields null.
        if (ResultUtils.isFailure_impl(cardResult)) {
            safeModel = null;
        } else {
            safeModel = (AnoleProfileNativeCardModel) cardResult;
        }
        cardModel = safeModel;
    }
}
