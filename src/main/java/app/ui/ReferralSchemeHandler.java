/*
 * Deeplink command that decides a match through u.LJJIII and, whatever the uri, opens the class
 * from MainActivityHolder.resolveMainActivityClass.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.u;

public final class ReferralSchemeHandler extends DeeplinkCommand {

    @Override
    public final boolean matchesReferralUrl(String host, String path) {
        // Host and path are joined with no separator, so host "user" and path "/referral" give
        // "user/referral".
        return u.LJJIII(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(host).append(path)), "user/referral", false);
    }

    @Override
    public final Intent buildIntent(Activity activity, Uri uri, String scheme, String host, String path, boolean beDecode) {
        return new Intent(activity, MainActivityHolder.resolveMainActivityClass());
    }

}
