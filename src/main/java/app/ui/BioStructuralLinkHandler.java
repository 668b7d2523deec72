/*
 * Accepts http, https and market URLs and returns true; any other or absent scheme goes to the
 * protocol's blocked-link handling and returns false, the same as BioProfileLinkHandler except for
 * that callback.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.profile.business.profile.biolink.BioStructuralLinkProtocol;

public final class BioStructuralLinkHandler implements AntiJumpChecker {
    public final BioStructuralLinkProtocol protocol;

    public BioStructuralLinkHandler(BioStructuralLinkProtocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public final boolean handleUrl(Context context, String url) {
        String scheme = UriProtector.parse(url).getScheme();
        if (scheme != null) {
            // Each hash branch is paired with equals on the same literal, so only exact lowercase
            // matches return true; a null scheme falls straight through to blocking.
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
        this.protocol.handleBlockedLink(context);
        return false;
    }
}
