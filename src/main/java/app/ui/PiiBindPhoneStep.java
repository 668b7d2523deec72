/*
 * Defines the flow step that asks the user to verify a phone. It maps prompt button actions to an
 * SMS code request or to flow completion, tracks shows and clicks, and builds the title bar. The
 * title bar text is chosen from the third-party deprecation experiment, the "from_logout" flag and
 * an optional LogoutPopupConfig in the page bundle, whose title and description take precedence
 * over string resources.
 */
package app.ui;

import Y.MultiActionConsumer2;
import Y.ConsumerDispatcher4;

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

public class PiiBindPhoneStep extends PiiStepBase2 {
    public final ArgumentsHolder pageArgs;

    public PiiBindPhoneStep(ArgumentsHolder argumentsHolder) {
        this.pageArgs = argumentsHolder;
    }

    @Override
    public ArgumentsHolder getPageArgs() {
        return this.pageArgs;
    }

    @Override
    public final void handleAction(FlowAction2 flowAction, ActionSink actionEmitter) {
        // Primary button: logs a CONTINUE click, then requests an SMS code with an empty phone
        // number and the fragment's own verify step, aimed at the INPUT_PHONE_BIND page.
        if (flowAction instanceof PIIBindPromptFragment.PIIBindPromptActions.PrimaryButtonClickAction) {
            trackClick(PiiPageType.VERIFY_PHONE, PiiClickResult.CONTINUE);

            AccountSmsRequests accountNetworkApi = AccountSmsRequests.INSTANCE;
            PIIBindPromptFragment.PIIBindPromptActions action =
                    (PIIBindPromptFragment.PIIBindPromptActions) flowAction;
            BaseI18nLoginFragment fragment = action.getFragment();
            BaseI18nLoginFragment fragment2 = action.getFragment();
            VerifyStep verifyStep2 = action.getFragment().getVerifyStep();
            NextPageType nextPageType = NextPageType.INPUT_PHONE_BIND;
            String enterFrom = action.getFragment().getEnterFrom();
            TrackingParams4 trackingParams = TrackingParams4.INSTANCE;
            BaseI18nLoginFragment fragment3 = action.getFragment();
            trackingParams.getClass();

            Map<String, String> baseParams = TrackingParams4.getTrackingParams(fragment3);
            // Insertion-ordered copy, so putAll below lets extra params overwrite base params on a
            // shared key; base {a=1} with extra {a=2} gives {a=2}.
            HashMap<String, String> mergedParams = new LinkedHashMap<>(baseParams);
            Map<String, String> extraParams = TrackingParams4.getExtraParams(action.getFragment());
            mergedParams.putAll(extraParams);

            // The success callback gets the action sink and this step, the error callback only the
            // sink; execute() comes after both are attached.
            AccountSmsRequests.sendWithMobParams(
                            accountNetworkApi,
                            fragment,
                            fragment2,
                            "",
                            verifyStep2,
                            nextPageType,
                            "", "", "user_click", "phone",
                            enterFrom, 8, mergedParams, 256)
                    .onSuccess(new MultiActionConsumer2(actionEmitter, this, 27))
                    .onError(new ConsumerDispatcher4(actionEmitter, 178))
                    .execute();
            return;
        }

        // Secondary and change buttons act alike: both log CHANGE and complete with a null result
        // and true. Any other action falls through and is ignored.
        if (flowAction instanceof PIIBindPromptFragment.PIIBindPromptActions.SecondaryButtonClickAction) {
            trackClick(PiiPageType.VERIFY_PHONE, PiiClickResult.CHANGE);
            actionEmitter.complete(null, true);
            return;
        }

        if (flowAction instanceof PIIBindPromptFragment.PIIBindPromptActions.ChangeButtonClickAction) {
            trackClick(PiiPageType.VERIFY_PHONE, PiiClickResult.CHANGE);
            actionEmitter.complete(null, true);
            return;
        }
    }

    @Override
    public final void onStepShow() {
        trackShow(PiiPageType.VERIFY_PHONE);
    }

    @Override
    public final void onStepDetach() {
    }

    /**
     * Builds the title bar: back navigation, blank title, message, description, source text and
     * visibility, each picked from the experiment state and the page bundle.
     */
    @Override
    public TitleBarConfig getPageConfig() {
        AppContextHolder20.INSTANCE.getClass();
        Context appContext = AppContextHolder20.getContext();
        Bundle bundle = getPageArgs().getData();

        LogoutPopupConfig popupConfig = null;
        // API 33 and up use the typed lookup; older releases keep the raw value only if it is a
        // LogoutPopupConfig, so popupConfig stays null on a missing or mistyped entry.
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
        // Back is disabled only when "prevent_back" is true; a missing key reads as false and
        // leaves back enabled.
        config.enabled = !getPageArgs().getData().getBoolean("prevent_back");
        config.title = " ";

        String message;
        ThirdPartyDeprecationExperiment5.INSTANCE.getClass();
        boolean deprecated = ThirdPartyDeprecationExperiment5.isDeprecated();

        // Experiment on: a logout entry shows the popup title or km_, any other entry km3.
        // Experiment off: the popup title or g7c. A null title falls back to the resource.
        if (deprecated) {
            if (bundle.getBoolean("from_logout")) {
                if (popupConfig != null) {
                    String title = popupConfig.getTitle();
                    message = title == null ? appContext.getString(R.string.km_) : title;
                } else {
                    message = appContext.getString(R.string.km_);
                }
            } else {
                message = appContext.getString(R.string.km3);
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
            // The experiment text fills kls with the platform label and the source label; a "tts"
            // source, for example, supplies km7 as the second argument.
            description = appContext.getString(R.string.kls, getPlatformLabel(appContext), getSourceLabel(appContext));
        } else {
            description = appContext.getString(R.string.g7b);
        }

        if (popupConfig != null) {
            String desc = popupConfig.getDescription();
            // A popup description replaces the resource text only when it is non-empty.
            if (StringParser.isNotEmpty(desc) && desc != null) {
                description = desc;
            }
        }

        CharSequence descriptionText = description;
        // With getShouldShowLearnMore set, the description is wrapped into a learn-more
        // CharSequence; otherwise the plain string is used.
        if (popupConfig != null && popupConfig.getShouldShowLearnMore()) {
            descriptionText = LearnMoreTextHelper.buildLearnMoreText(appContext, description, 0, null, 28);
        }
        config.description = descriptionText;

        config.badgeCount = R.drawable.qe;
        if (ThirdPartyDeprecationExperiment5.isDeprecated()) {
            config.source = appContext.getString(R.string.km1);
        } else {
            config.source = appContext.getString(R.string.g7a);
        }
        // Visibility follows the experiment, so it is false whenever the experiment is off.
        config.visible = ThirdPartyDeprecationExperiment5.isDeprecated();

        return config;
    }

    @Override
    public final Fragment getFragment() {
        return new PIIBindPromptFragment();
    }

    @Override
    public String getId() {
        return "pii_bind_phone";
    }
}
