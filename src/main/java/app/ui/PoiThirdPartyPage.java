/*
 * Title area for a hosted web page. createTitleView stacks a nav bar with close and more icons, a
 * half-dp divider and, when a setting reads 1, a banner view loaded from url plus mob_extra.
 * onAttachContext stores the context and view model and must run first for the banner and view
 * model to exist. Titles live in one NavTitle object that setTitle and setSubTitle change and push
 * to the bar once it exists.
 */
package app.ui;

import Y.ACListenerS121S0200000_22;
import Y.ACListenerS140S0100000_22;
import Y.AObserverS208S0100000_22;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.poi.thirdparty.provider.viewmodel.PoiThirdPartyViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiThirdPartyPage extends SparkTitleBarBase {

    /**
     * Visibility value used to show the bar. 0 is View.VISIBLE, paired with 8 (View.GONE) for
     * hiding.
     */
    public static final int INITIAL_STATE = 0;
    public final Context context;
    public final String url;
    public final String mobExtra;
    public final String fallbackUrl;
    public final NavTitle title;
    public TuxNavBar navBar;
    public SparkContext sparkContext;
    public PoiThirdPartyViewModel viewModel;
    public IabStatus status;

    public PoiThirdPartyPage(Context context, String url, String mobExtra, String fallbackUrl) {
        this.context = context;
        this.url = url;
        this.mobExtra = mobExtra;
        this.fallbackUrl = fallbackUrl;
        this.title = new NavTitle();
    }

    @Override
    public final void onAttachContext(SparkContext sparkContext) {
        this.sparkContext = sparkContext;
        SparkActivity activity = SparkContextUtils3.getSparkActivity(sparkContext);
        // The view model is obtained only when the context's activity is a HostActivity. Otherwise
        // it stays null, and both the iabStatus observation and the subtitle hand-off do nothing.
        this.viewModel = activity instanceof HostActivity && activity != null
                ? ViewModelProviders.of(activity).get(PoiThirdPartyViewModel.class)
                : null;

        SparkActivity activity2 = SparkContextUtils3.getSparkActivity(sparkContext);
        if (activity2 != null) {
            PoiThirdPartyViewModel poiThirdPartyViewModel = viewModel;
            if (poiThirdPartyViewModel != null) {
                LiveData iabStatusLiveData = poiThirdPartyViewModel.iabStatus;
                if (iabStatusLiveData != null) {
                    // Observation is scoped to the activity as lifecycle owner, so LiveData stops
                    // delivering updates once that activity is destroyed.
                    iabStatusLiveData.observe(activity2, new AObserverS208S0100000_22(this, 76));
                }
            }
        }
    }

    /**
     * Returns fallbackUrl when it is non-empty, otherwise the current URL of the web view found in
     * the attached context. Returns null when no context is attached or no web view is found.
     */
    public final String resolveUrl() {
        if (StringUtils9.isNotEmpty(this.fallbackUrl)) {
            return this.fallbackUrl;
        }
        SparkContext SparkContext = this.sparkContext;
        if (SparkContext != null) {
            WebView webKitView = WebKitViewFinder.findWebKitView(SparkContext);
            if (webKitView != null) {
                return webKitView.getUrl();
            }
            return null;
        }
        return null;
    }

    @Override
    public final View createTitleView(Context container) {
        // The container argument is not used; every child view is built on the constructor's
        // context.
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the children.
        ViewUtils5.setLayoutParams(linearLayout, new ViewGroup.LayoutParams(-1, -2));

        TuxNavBar bar = new TuxNavBar(this.context, null, 6);
        ModelBuilder modelBuilder = new ModelBuilder();
        NavIconAction icon = new NavIconAction();
        IconDrawableBuilder icon1 = new IconDrawableBuilder();
        icon1.resId = R.raw.icon_x_mark;
        icon1.tintAttr = R.attr.a0r;
        icon.reset();
        icon.iconSpec = icon1;
        icon.showIcon = true;
        // Other methods find these icons again by their tags through findViewByTag, so the tag
        // strings must match those in setCloseAllClickListener and updateHeaderAction.
        icon.tag = "close_all_btn";
        icon.enabled = true;
        modelBuilder.addHeaders(icon);

        NavIconAction icon2 = new NavIconAction();
        IconDrawableBuilder icon3 = new IconDrawableBuilder();
        icon3.resId = R.raw.icon_ellipsis_horizontal;
        icon3.tintAttr = R.attr.a0r;
        icon2.reset();
        icon2.iconSpec = icon3;
        icon2.showIcon = true;
        icon2.tag = "more_btn";
        icon2.enabled = false;
        modelBuilder.addFooters(icon2);

        // The bar shares the page's NavTitle instance, so a title set before this call appears on
        // the new bar.
        modelBuilder.title = this.title;
        bar.setNavActions(modelBuilder);
        ViewUtils5.setNavBarLayoutParams(bar, new LinearLayout.LayoutParams(-1, -2));
        this.navBar = bar;

        View line = new View(this.context);
        // Divider height is half a dp converted to a pixel size, about one pixel at density 2.
        ViewUtils5.setViewLayoutParams(line, new LinearLayout.LayoutParams(-1, DimensionUtils2.toPixelSize(DpConverter2.toPx(Double.valueOf(0.5)))));
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.mt, this.context);
        // The divider keeps no background when the theme attribute does not resolve to a color.
        if (color != null) {
            line.setBackgroundColor(color);
        }
        linearLayout.addView(this.navBar);
        linearLayout.addView(line);

        // The banner is added only when this setting reads 1 and url is non-empty.
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "poi_enable_iab_banner", true) == 1) {
            String str = this.url;
            if (str != null && str.length() != 0) {
                SparkContext SparkContext = new SparkContext();
                Uri.Builder builder = UriProtector.parse(this.url).buildUpon();
                // mob_extra is appended to any existing query, so a url with no query gains
                // ?mob_extra= followed by the encoded value.
                builder.appendQueryParameter("mob_extra", mobExtra);
                String uri2 = builder.toString();
                SparkContext.setUrl(uri2);
                SparkContext.lifecycleOwner = SparkContextUtils3.getSparkActivity(SparkContext);
                SparkActivity SparkActivity = SparkContextUtils3.getSparkActivity(SparkContext);
                if (SparkActivity != null) {
                    SparkContext.putService(Activity.class, SparkActivity);
                }
                // The banner is created only from the attached context's activity. If
                // onAttachContext has not run first, no banner is added even when the setting
                // enables it.
                SparkContext SparkContext2 = this.sparkContext;
                if (SparkContext2 != null) {
                    SparkActivity SparkActivity2 = SparkContextUtils3.getSparkActivity(SparkContext2);
                    if (SparkActivity2 != null) {
                        LynxViewFactory lynxViewFactory = new LynxViewFactory(SparkActivity2, SparkContext);
                        SparkView lynxView = lynxViewFactory.create(false);
                        ViewUtils5.setSparkViewLayoutParams(lynxView, new LinearLayout.LayoutParams(-1, -2));
                        if (lynxView != null) {
                            lynxView.loadUrl();
                            linearLayout.addView(lynxView);
                        }
                    }
                }
            }
        }
        return linearLayout;
    }

    /**
     * Does nothing, like setBackButtonVisible and setBackClickListener. The bar built here has no
     * back icon to configure.
     */
    @Override
    public final void setTitleColor(int widget) {
    }

    @Override
    public final void updateHeaderAction(NavBarType type) {
        // TYPE_NONE hides the more button (8 is View.GONE); TYPE_MORE and every other type show it
        // (0 is View.VISIBLE).
        switch (type) {
            case TYPE_NONE:
                ViewVisibility4.setVisibility(8, this.navBar != null ? this.navBar.findViewByTag("more_btn") : null);
                break;
            case TYPE_MORE:
                ViewVisibility4.setVisibility(0, this.navBar != null ? this.navBar.findViewByTag("more_btn") : null);
                break;
            default:
                ViewVisibility4.setVisibility(0, this.navBar != null ? this.navBar.findViewByTag("more_btn") : null);
                break;
        }
        // A click listener wrapping this page is attached on every call whenever the button
        // exists.
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            View moreBtn = navBar.findViewByTag("more_btn");
            if (moreBtn != null) {
                ViewUtils5.setClickListener(new ACListenerS140S0100000_22(this, 217), moreBtn);
            }
        }
    }

    @Override
    public final void setNavBarColor(int color) {
        TuxNavBar localNavBar = navBar;
        if (localNavBar != null) {
            localNavBar.setNavBackground(color);
        }
    }

    @Override
    public final void setBackButtonVisible(boolean visible) {
    }

    @Override
    public final void setNavBarVisible(boolean visible) {
        if (visible) {
            ViewVisibility4.setVisibility(INITIAL_STATE, this.navBar);
        } else {
            ViewVisibility4.setVisibility(8, this.navBar);
        }
    }

    @Override
    public final void setBackClickListener(View.OnClickListener view) {
    }

    @Override
    public final void setCloseAllClickListener(View.OnClickListener callBack) {
        TuxNavBar localNavBar = navBar;
        if (localNavBar != null) {
            View closeAllBtn = localNavBar.findViewByTag("close_all_btn");
            if (closeAllBtn != null) {
                // The callback is wrapped together with this page, so clicks on the close icon
                // pass through that wrapper. Nothing happens if the bar or the icon is missing.
                ViewUtils5.setClickListener(new ACListenerS121S0200000_22(this, callBack, 90), closeAllBtn);
            }
        }
    }

    @Override
    public final void setSubTitle(String title) {
        Object realTitle = title;
        // The view model receives the raw subtitle, not the host-based text the bar ends up
        // showing.
        if (this.viewModel != null) {
            this.viewModel.subTitle.setValue(title);
        }
        NavTitle navTitle = this.title;
        // The raw text is shown first; the bar is updated again below with the formatted text.
        navTitle.subtitle = title;
        if (this.navBar != null) {
            this.navBar.setNavTitle(navTitle);
        }
        // 副标题优先显示链接的 host，解析失败时为空
        try {
            // The URL's host is used when there is one: a link whose host is h shows the prefix
            // string followed by h. A parse that throws makes the text empty, and a null host
            // keeps the raw title.
            String host = UriProtector.parse(title).getHost();
            if (host != null) {
                title = host;
                realTitle = title;
            }
            Result2.constructor_impl(title);
        } catch (Throwable exception) {
            realTitle = new ResultFailure(exception);
            Result2.constructor_impl(realTitle);
        }
        if (Result2.isFailure_impl(realTitle)) {
            realTitle = null;
        }
        String it = (String) realTitle;
        if (it == null) {
            it = "";
        }
        // The prefix resource is added only to non-empty text, so a failed parse leaves the
        // subtitle blank.
        if (it.length() > 0) {
            it = ResourceHelper4.getStringRes(R.string.rru) + it;
        }
        // Without a bar, the formatted text is never stored, and NavTitle keeps the raw subtitle
        // set above.
        if (this.navBar != null) {
            NavTitle navTitle2 = this.title;
            navTitle2.subtitle = it;
            this.navBar.setNavTitle(navTitle2);
        }
    }

    @Override
    public final void setTitle(String title2) {
        // Stored even before the bar exists, so createTitleView picks it up; otherwise it is
        // pushed to the bar at once.
        NavTitle navTitle = this.title;
        navTitle.title = title2;
        TuxNavBar navBar = this.navBar;
        if (navBar != null) {
            navBar.setNavTitle(navTitle);
        }
    }
}
