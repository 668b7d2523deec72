/*
 * Holds the feedback page configuration as a built-in default plus an active config that is
 * resolved once when the class loads. Resolution asks the primary settings provider for the
 * csp_detail_page_native_opt value, with the default as the fallback. If the provider returns null
 * or throws, the default is used. Both accessors read only the active config: one returns its
 * button config, the other appends a faq_id query parameter to the FAQ detail URL.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.experiment.FeedbackConfig;
import com.ss.android.ugc.aweme.experiment.RapButtonConfig;

public final class FeedbackConfigs {
    /**
     * Built-in fallback whose every field applies whenever the remote value cannot be obtained;
     * the last argument configures the chat button.
     */
    public static final FeedbackConfig defaultConfig = new FeedbackConfig(
            false,
            "https://feedback.example/feedback/offline/session_list?hide_nav_bar=1&container_color_auto_dark=1&use_spark=1&trans_status_bar=1&_pia_=1&enter_from=rap_main_na&entrance=rap_main&version=1.0.0&disable_ttnet_proxy=0&bdhm_bid=csp_im_inapp_hybrid",
            "https://feedback.example/feedback/offline/faq_detail?hide_nav_bar=1&container_color_auto_dark=1&use_spark=1&trans_status_bar=1&_pia_=1&enter_from=rap_main_na&entrance=rap_main&version=1.0.0&disable_ttnet_proxy=0&bdhm_bid=csp_im_inapp_hybrid",
            "https://feedback.example/feedback/offline/search?hide_nav_bar=1&container_color_auto_dark=1&use_spark=1&trans_status_bar=1&_pia_=1&enter_from=rap_main_na&entrance=rap_main&version=1.0.0&disable_ttnet_proxy=0&bdhm_bid=csp_im_inapp_hybrid",
            "https://feedback.example/feedback/offline/search?hide_nav_bar=1&container_color_auto_dark=1&use_spark=1&trans_status_bar=1&_pia_=1&version=1.0.0&disable_ttnet_proxy=0&bdhm_bid=csp_im_inapp_hybrid",
            false,
            true,
            1,
            1.0f,
            new RapButtonConfig("", "", "Chat with us",
                    "aweme://webview?url=https%3A%2F%2Ffeedback.example%2Ffeedback%2Fim%2Fchat%3Fdisable_ttnet_proxy%3D0%26trans_status_bar%3D1%26hide_nav_bar%3D1%26use_spark%3D1%26container_color_auto_dark%3D1%26_pia_%3D1%26version%3D1.0.0%26bdhm_bid%3Dcsp_im_inapp_hybrid%26is_bot%3Dtrue%26entrance%3Drap_main_na%26enter_from%3Drap_main_na",
                    "sticky"));
    /**
     * Assigned once in the static initializer below and never reassigned.
     */
    public static final FeedbackConfig activeConfig;

    static {
        // The remote setting overrides the built-in defaults when present.
        FeedbackConfig resolved;
        try {
            FeedbackConfig cfg = (FeedbackConfig) SettingsManager.getPrimaryProvider()
                    .getValue(FeedbackConfig.class, defaultConfig, "csp_detail_page_native_opt", true);
            // A null result from the provider also falls back to the default, so activeConfig is
            // never null.
            resolved = cfg != null ? cfg : defaultConfig;
        } catch (Exception e) {
            // Any exception during the lookup keeps the default instead of failing class
            // initialization.
            resolved = defaultConfig;
        }
        activeConfig = resolved;
    }

    /**
     * Reads from the active config, so a remote override replaces the built-in chat button
     * settings.
     */
    public static RapButtonConfig getRapButtonConfig() {
        return activeConfig.getRapButtonDefaultConfig();
    }

    /**
     * For example, faq id "12" returns the detail URL with "faq_id=12" added to its query, with
     * the value URL-encoded by appendQueryParameter; any exception returns an empty string rather
     * than null.
     */
    public static String getFaqDetailUrl(String faqId) {
        String baseUrl = activeConfig.getFaqDetail();
        try {
            Uri uri = UriProtector.parse(baseUrl);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("faq_id", faqId);
            Uri updated = builder.build();
            return updated.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
