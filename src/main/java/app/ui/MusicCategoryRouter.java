/*
 * Deeplink command that replaces an incoming URI's scheme with aweme and builds a SmartRouter
 * intent for it; the other arguments are ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.router.SmartRouter;

import kotlin.text.u;

public final class MusicCategoryRouter extends DeeplinkCommand {

    @Override
    public final Intent buildRouteIntent(Activity activity, Uri uri, String str, String str2, String str3, boolean z) {
        return SmartRouter.buildRoute(activity, uri.buildUpon().scheme("aweme").build().toString()).buildIntent();
    }

    /**
     * Joins both strings in order and returns the helper's answer for that text, the literal
     * assmusic/category and false.
     */
    @Override
    public final boolean isAssMusicCategory(String str, String str2) {
        return u.LJJIII(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(str2)), "assmusic/category", false);
    }
}
