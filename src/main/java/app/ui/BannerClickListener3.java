/*
 * Handles a click on a subscription banner. It opens the banner's scheme URL with a navigation-bar
 * flag, then runs an action supplied by the caller.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerClickListener3 implements View.OnClickListener {
    public final SubBannerLayout view;
    public final SubLiveBanner banner;
    public final Function0<Unit> action;

    @Override
    public void onClick(View it) {
        Context context = this.view.getContext();
        // hide_nav_bar is "1" when the banner's hideNavigationBar is true and "0" otherwise. The
        // context comes from the banner layout view.
        DebugTimeHelper.instance.openScheme(context, this.banner.schemaUrl, MapUtilsKt.hashMapOf(new Pair("hide_nav_bar", this.banner.hideNavigationBar ? "1" : "0")));
        // The action runs on every click, after the scheme has been opened.
        this.action.invoke();
    }

    public BannerClickListener3(SubBannerLayout view, SubLiveBanner banner, Function0<Unit> action) {
        this.view = view;
        this.banner = banner;
        this.action = action;
    }
}
