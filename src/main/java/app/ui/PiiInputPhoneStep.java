/*
 * Defines the flow step where the user enters a phone number to bind. A send-code action posts an
 * SMS request built from the action's params, and the back-out buttons clear any stored email and
 * finish the flow. Showing the step marks the shared page bundle with "is_no_pii". Title bar text
 * follows the verify-phone step's scheme of deprecation experiment, "from_logout" flag and
 * optional LogoutPopupConfig, with its own resources.
 */
package app.ui;

import Y.FlowActionConsumer;
import Y.MultiActionConsumer2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5;
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment;
import com.ss.android.ugc.aweme.account.model.LogoutPopupConfig;
import com.ss.android.ugc.aweme.account.pii.PIIBindPromptFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PiiInputPhoneStep extends PiiStepBase2 {
    public final ArgumentsHolder pageArgs;

    public PiiInputPhoneStep(ArgumentsHolder argumentsHolder) {
        this.pageArgs = argumentsHolder;
    }

    @Override
    public ArgumentsHolder getPageArgs() {
        return this.pageArgs;
    }

    @Override
    public final void handleAction(FlowAction2 flowAction, ActionSink actionEmitter) {
        // Send code: logs a CONTINUE click and requests an SMS code for params.phoneNumber under
        // params.loginScene, aimed at INPUT_PHONE_BIND with params.enterFrom.
        if (flowAction instanceof PIIBindPromptFragment.PIIBindPromptActions.ClickSendCodeAction) {
            trackClick(PiiPageType.BIND_PHONE, PiiClickResult.CONTINUE);
            PIIBindPromptFragment.PIIBindPromptActions.ClickSendCodeAction action = (PIIBindPromptFragment.PIIBindPromptActions.ClickSendCodeAction) flowAction;
            ClickSendCodeActionParams params = action.getParams();
            TrackingParams4 trackingParams = TrackingParams4.INSTANCE;
            BaseI18nLoginFragment fragment = action.getFragment();
            trackingParams.getClass();

            Map<String, String> baseParams = TrackingParams4.getTrackingParams(fragment);
            // Insertion-ordered copy; putAll lets extra params win over base params on any shared
            // key.
            HashMap<String, String> mergedParams = new LinkedHashMap<>(baseParams);
            Map<String, String> extraParams = TrackingParams4.getExtraParams(action.getFragment());
            mergedParams.putAll(extraParams);

            // Success is handed this step, the params and the sink; errors get this step and the
            // sink.
            AccountSmsRequests.sendWithMobParams(
                            AccountSmsRequests.INSTANCE,
                            action.getFragment(),
                            action.getFragment(),
                            params.phoneNumber,
                            params.loginScene,
                            NextPageType.INPUT_PHONE_BIND,
                            "", "", "user_click", "phone",
                            params.enterFrom, null, mergedParams, 2304)
                    .onSuccess(new FlowActionConsumer(this, params, actionEmitter, 15))
                    .onError(new MultiActionConsumer2(this, actionEmitter, 28))
                    .execute();
            return;
        }

        if (flowAction instanceof PIIBindPromptFragment.PIIBindPromptActions.SecondaryButtonClickAction) {
            trackClick(PiiPageType.BIND_PHONE, PiiClickResult.CHANGE);
            // Drops "args_email" from the shared bundle before completing, so code reading this
            // bundle afterwards finds no email; removing an absent key does nothing.
            getPageArgs().getData().remove("args_email");
            actionEmitter.complete(null, true);
            return;
        }

        // Change button behaves exactly like the secondary button.
        if (flowAction instanceof PIIBindPromptFragment.PIIBindPromptActions.ChangeButtonClickAction) {
            trackClick(PiiPageType.BIND_PHONE, PiiClickResult.CHANGE);
            getPageArgs().getData().remove("args_email");
            actionEmitter.complete(null, true);
            return;
        }
    }

    @Override
    public final void onStepShow() {
        trackShow(PiiPageType.BIND_PHONE);
        // Written on every show, so the bundle carries is_no_pii=true once this step has appeared.
        getPageArgs().getData().putBoolean("is_no_pii", true);
    }

    @Override
    public final void onStepDetach() {
    }

    /**
     * Builds the title bar. It differs from the verify-phone step in using the km4, avx, kll and
     * g76/g77 resources, and it passes only the platform label to the description.
     */
    @Override
    public TitleBarConfig getPageConfig() {
        AppContextHolder20.INSTANCE.getClass();
        Context appContext = AppContextHolder20.getContext();
        Bundle bundle = getPageArgs().getData();

        LogoutPopupConfig popupConfig = null;
        // Typed lookup on API 33 and up; older releases keep the value only when it is a
        // LogoutPopupConfig, otherwise popupConfig stays null.
        if (Build.VERSION.SDK_INT >= 33) {
            popupConfig = bundle.getSerializable("popup_config", LogoutPopupConfig.class);
        } else {
            Serializable serializable = bundle.getSerializable("popup_config");
            if (serializable instanceof LogoutPopupConfig) {
                popupConfig = (LogoutPopupConfig) serializable;
            }
        }

        TitleBarConfig config = new TitleBarConfig(null, null, false, null, null, false, null, false, false, null, false, null, null, null, null, 67108863);
        config.enabled = true;
        config.title = " ";
        // Back stays enabled unless "prevent_back" is true.
        config.enabled = !getPageArgs().getData().getBoolean("prevent_back");

        ThirdPartyDeprecationExperiment5.INSTANCE.getClass();
        boolean deprecated = ThirdPartyDeprecationExperiment5.isDeprecated();

        String message;
        // Experiment on: a logout entry shows the popup title or km4, any other entry avx.
        // Experiment off: the popup title or g7c. A null title falls back to the resource.
        if (deprecated) {
            if (bundle.getBoolean("from_logout")) {
                if (popupConfig != null) {
                    String title = popupConfig.getTitle();
                    message = title == null ? appContext.getString(R.string.km4) : title;
                } else {
                    message = appContext.getString(R.string.km4);
                }
            } else {
                message = appContext.getString(R.string.avx);
            }
        } else if (popupConfig != null) {
            String title = popupConfig.getTitle();
            message = title == null ? appContext.getString(R.string.g7c) : title;
        } else {
            message = appContext.getString(R.string.g7c);
        }
        config.message = message;

        String description;
        if (ThirdPartyDeprecationExperiment5.isDeprecated()) {
            // With the experiment on, kll is filled with the lowercased platform label; with no
            // current platform, an empty name reaches getLoginTypeLabel.
            description = appContext.getString(R.string.kll, getPlatformLabel(appContext));
        } else {
            description = appContext.getString(R.string.g76);
        }

        if (popupConfig != null) {
            String desc = popupConfig.getDescription();
            // A popup description wins only when it is non-empty.
            if (StringParser.isNotEmpty(desc) && desc != null) {
                description = desc;
            }
        }

        CharSequence descriptionText = description;
        // Wrapped as learn-more text only when the popup config asks for it.
        if (popupConfig != null && popupConfig.getShouldShowLearnMore()) {
            descriptionText = LearnMoreTextHelper.buildLearnMoreText(appContext, description, 0, null, 28);
        }
        config.description = descriptionText;

        config.badgeCount = R.drawable.qe;
        if (ThirdPartyDeprecationExperiment5.isDeprecated()) {
            config.source = appContext.getString(R.string.km1);
        } else {
            config.source = appContext.getString(R.string.g77);
        }
        // Visible only while the experiment is on.
        config.visible = ThirdPartyDeprecationExperiment5.isDeprecated();

        return config;
    }

    @Override
    public final Fragment getFragment() {
        return new PIIBindPromptFragment();
    }

    @Override
    public String getId() {
        return "pii_input_phone";
    }
}
