/*
 * Lets only http, https and market URLs through: the scheme is parsed from the URL, and for any
 * other or missing scheme the profile component shows a throttled toast and the call returns
 * false.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.profile.business.profile.BioProfileLinkComponent;

public final class BioProfileLinkHandler implements AntiJumpChecker {
    public final BioProfileLinkComponent component;

    public BioProfileLinkHandler(BioProfileLinkComponent component) {
        this.component = component;
    }

    @Override
    public final boolean handleUrl(Context context, String url) {
        String scheme = UriProtector.parse(url).getScheme();
        if (scheme != null) {
            // The hash is matched first and equals then confirms it, so a colliding scheme cannot
            // pass; matching is case-sensitive, so "HTTP" is rejected.
            int hashCode = scheme.hashCode();
            if (hashCode != -1081306052) {
                if (hashCode != 3213448) {
                    if (hashCode == 99617003 && scheme.equals("https")) {
                        return true;
                    }
                } else if (scheme.equals("http")) {
                    return true;
                }
            } else if (scheme.equals("market")) {
                return true;
            }
        }
        this.component.showThrottledToast(context);
        return false;
    }
}
