/*
 * Applies a changed website link from the profile edit screen. The URL is stored on the fragment's
 * current user. Then the website social-link state and website display are updated, and any
 * handler registered for the website platform type is run. A bind-success event is tracked when
 * the URL is non-empty. Nothing happens when the fragment has no current user.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileWebsiteCallback implements WebsiteListener {
    public final ProfileEditFragment fragment;

    public ProfileWebsiteCallback(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWebsiteChanged(String url) {
        ProfileEditFragment frag = this.fragment;
        User user = frag.currentUser;
        if (user == null) {
            return;
        }
        user.setBioUrl(url);

        boolean empty = TextUtils.isEmpty(url);
        boolean hasContent = !TextUtils.isEmpty(url);
        // The link state is bold when there is content and blank otherwise, and emptiness is
        // passed as a separate flag. For example, an empty url gives ("blank", true).
        String state = hasContent ? "bold" : "blank";
        frag.toggleSocialLink("website", state, empty);
        frag.updateWebsite(url, false);
        frag.suppressWebsiteCallback = false;

        // Call platform-specific callback if registered
        Map<Integer, ?> handlers = frag.socialLinkHandlers;
        Integer platformType = PlatformType.WEBSITE.getType();
        // A handler registered under the website platform type receives the new url; when none is
        // registered this step is skipped.
        Object result = ((LinkedHashMap<Integer, ?>) handlers).get(platformType);
        if (result != null) {
            String url2 = url;
            ((Function1<String, Unit>) result).invoke(url2);
        }

        // Report bind success event
        if (url.length() > 0) {
            // Only a non-empty url counts as a bind success, so clearing the website tracks no
            // event.
            ParamsBuilder builder = new ParamsBuilder();
            builder.putSanitized("platform", "website");
            EventTracker43.trackEventAll("social_account_bind_success", builder.params);
        }
    }
}
