/*
 * Builds a page's title bar from an inflated nav bar holding a back action in the header and a
 * disabled close action in the footer. createTitleView must run first because it sets navBar;
 * before that the click and color setters do nothing and the visibility setters pass null to
 * ViewVisibility4. The back and close views are found later through LJII with the same cached
 * strings that createTitleView gave those actions as titles. setTitle and setSubTitle edit one
 * shared NavTitle and push the whole model, so each keeps the other's last value.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import kotlin.text.Regex;

public final class NavBarWithSubtitlePage extends SparkTitleBarBase {
    /**
     * Set only by createTitleView; null before it runs or if the layout has no b7r view.
     */
    public TuxNavBar navBar;
    /**
     * Created lazily by setTitle or setSubTitle and shared by both.
     */
    public NavTitle titleModel;
    public String subtitle = "";

    /**
     * Per-page cache from string resource id to its text, so each label is fetched once per id.
     */
    public final HashMap<Integer, String> stringCache = new HashMap<>();

    public final String getCachedString(int resId) {
        HashMap<Integer, String> cache = this.stringCache;
        Integer key = Integer.valueOf(resId);
        Object cached = cache.get(key);
        // A miss fetches through ResourceHelper4 and stores the result; a null result is stored
        // too but still reads as a miss, so it is fetched again on the next call.
        if (cached == null) {
            String res = ResourceHelper4.getStringRes(resId);
            cache.put(key, res);
            return res;
        }
        return (String) cached;
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setBackClickListener(View.OnClickListener listener) {
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            // Looks up the back view by the nal string, the title createTitleView gave the back
            // action; with no bar or no view the listener is not bound.
            View backView = navBar.LJII(getCachedString(R.string.nal));
            if (backView != null) {
                ViewUtils5.bindClick(listener, backView);
            }
        }
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setCloseAllClickListener(View.OnClickListener listener) {
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            View closeView = navBar.LJII(getCachedString(R.string.b4q));
            if (closeView != null) {
                ViewUtils5.bindClick(listener, closeView);
            }
        }
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setSubTitle(String text) {
        this.subtitle = text;
        if (this.titleModel == null) {
            this.titleModel = new NavTitle();
        }
        String[] parts = new String[2];
        parts[0] = getCachedString(R.string.dho);
        parts[1] = new Regex("^https://").replace(this.subtitle, "");
        String title = ListUtils17.join(ListUtils16.asList(parts), "", null, null, null, 62);
        NavTitle navTitle = this.titleModel;
        // The model keeps the new subtitle even with no bar; it reaches the bar the next time
        // setTitle or setSubTitle runs after createTitleView.
        if (navTitle != null) {
            navTitle.subtitle = title;
            TuxNavBar navBar = this.navBar;
            if (navBar != null) {
                navBar.LJIJJ(navTitle);
            }
        }
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setNavBarColor(int color) {
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            navBar.setNavBackground(color);
        }
    }

    /**
     * Inflates the title layout with no parent and keeps the nav bar found in it. Each action
     * takes its title and content description from one cached string, and that title is what the
     * click and visibility setters later pass to LJII.
     */
    @Override // app.ui.SparkTitleBarBase
    public final View createTitleView(Context context) {
        View root = ViewUtils5.inflate(R.layout.oq, ViewUtils5.inflaterOf(context), null);
        this.navBar = (TuxNavBar) root.findViewById(R.id.b7r);
        ModelBuilder navActions = new ModelBuilder();

        TuxIconConfig backIcon = new TuxIconConfig();
        backIcon.setDefaults();
        backIcon.iconRawRes = R.raw.icon_arrow_left_ltr;
        int backStrRes = R.string.nal;
        backIcon.title = getCachedString(backStrRes);
        backIcon.contentDescription = getCachedString(backStrRes);
        navActions.addHeaders(new NavBarAction[]{backIcon});

        TuxIconConfig closeIcon = new TuxIconConfig();
        closeIcon.setDefaults();
        closeIcon.iconRawRes = R.raw.icon_x_mark;
        int closeStrRes = R.string.b4q;
        closeIcon.title = getCachedString(closeStrRes);
        closeIcon.contentDescription = getCachedString(closeStrRes);
        // The close action starts disabled; setCloseAllVisible only changes its visibility, and no
        // method in this class enables it.
        closeIcon.enabled = false;
        navActions.addFooters(new NavBarAction[]{closeIcon});

        // If the layout lacks the bar, no actions are set, but the inflated root is still
        // returned.
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            navBar.setNavActions(navActions);
            navBar.LJIIZILJ(true);
        }
        return root;
    }

    /**
     * Both branches fetch the same close view; only the visibility differs, 0 (View.VISIBLE) when
     * shown and 8 (View.GONE) when hidden.
     */
    @Override // app.ui.SparkTitleBarBase
    public final void setCloseAllVisible(boolean visible) {
        int vis;
        View closeView;
        if (visible) {
            TuxNavBar navBar = this.navBar;
            closeView = navBar != null ? navBar.LJII(getCachedString(R.string.b4q)) : null;
            vis = 0;
        } else {
            TuxNavBar navBar = this.navBar;
            closeView = navBar != null ? navBar.LJII(getCachedString(R.string.b4q)) : null;
            vis = 8;
        }
        ViewVisibility4.applyVisibility(vis, closeView);
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setBackVisible(boolean visible) {
        int vis = visible ? 0 : 8;
        TuxNavBar navBar = this.navBar;
        ViewVisibility4.applyVisibility(vis, navBar);
    }

    /**
     * The shared NavTitle is made on first use, so setting a title before or after a subtitle
     * keeps both fields in the one model pushed with LJIJJ.
     */
    @Override // app.ui.SparkTitleBarBase
    public final void setTitle(String text) {
        if (this.titleModel == null) {
            this.titleModel = new NavTitle();
        }
        NavTitle navTitle = this.titleModel;
        if (navTitle != null) {
            navTitle.title = text;
            TuxNavBar navBar = this.navBar;
            if (navBar != null) {
                navBar.LJIJJ(navTitle);
            }
        }
    }

    /**
     * Left empty, like setTitleColor below: the requested type and title color have no effect on
     * this page.
     */
    @Override // app.ui.SparkTitleBarBase
    public final void setNavBarType(NavBarType type) {
    }

    @Override // app.ui.SparkTitleBarBase
    public final void setTitleColor(int color) {
    }
}
