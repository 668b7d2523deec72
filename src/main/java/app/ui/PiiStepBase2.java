/*
 * Gives PII flow steps shared helpers: labels for the current third-party login platform and for
 * the page's source, plus event tracking. The tracking reads "enter_from" and "enter_method" from
 * the page bundle that each subclass supplies through getPageArgs.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.IForceBindingAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;
import java.util.Map;

public abstract class PiiStepBase2 implements FragmentFlowStep {

    public static String getPlatformLabel(Context context) {
        IForceBindingAccountService bindingService;
        bindingService = ServiceManager.get().getService(IForceBindingAccountService.class);

        // The platform name is lowercased with Locale.ROOT so the result does not vary with device
        // locale; no current platform leaves an empty name for getLoginTypeLabel.
        SocialPlatform platform = bindingService.getCurrentLoginUser3pPlatform();
        String name = "";
        if (platform != null) {
            name = platform.name();
            if (name != null) {
                name = name.toLowerCase(Locale.ROOT);
            }
            if (name == null) {
                name = "";
            }
        }

        return LoginMethodUtils.getLoginTypeLabel(context, name);
    }

    public final String getSourceLabel(Context context) {
        String defaultLabel = getPlatformLabel(context);

        Bundle args = getPageArgs().getData();
        String sourceValue = args.getString("source");

        if (sourceValue == null) {
            return defaultLabel;
        }

        // The hash check picks a candidate and equals confirms it: "tts" yields km7, "fb_social"
        // yields km8, and any other value or a missing "source" yields the platform label.
        int hash = sourceValue.hashCode();
        if (hash != 115187 || !sourceValue.equals("tts")) {
            if (hash != 1131379792 || !sourceValue.equals("fb_social")) {
                return defaultLabel;
            }
            return context.getString(R.string.km8);
        }

        return context.getString(R.string.km7);
    }

    public final void trackClick(PiiPageType pageType, PiiClickResult result) {
        Bundle args = getPageArgs().getData();
        EventParams20 builder = new EventParams20();

        builder.addString("enter_from", args.getString("enter_from"));
        builder.addString("enter_method", args.getString("enter_method"));
        // A click event records the page type and result, e.g. VERIFY_PHONE with CONTINUE, under
        // "type" and "result".
        builder.addValue(pageType.getValue(), "type");
        builder.addValue(result.getValue(), "result");

        Map<String, Object> params = builder.params;
        EventTracker43.trackEventAll("pii_page_click", params);
    }

    public final void trackShow(PiiPageType pageType) {
        Bundle args = getPageArgs().getData();
        EventParams20 builder = new EventParams20();

        builder.addString("enter_from", args.getString("enter_from"));
        builder.addString("enter_method", args.getString("enter_method"));
        // A show event has the same fields as a click event except "result".
        builder.addValue(pageType.getValue(), "type");

        Map<String, Object> params = builder.params;
        EventTracker43.trackEventAll("pii_page_show", params);
    }
}
