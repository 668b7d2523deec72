/*
 * Drives a web landing page's navigation bar: it builds a bar with back, close-all and more
 * buttons, then updates its title, subtitle, colour and button state as the host calls the
 * overridden hooks. Buttons are found again by their string tags, so each setter does nothing
 * until createTitleView has stored navBar. The title shown depends on the status field through
 * getStatusTitle, and setSubTitle also writes the raw subtitle into the static
 * AnchorStatusHolder.url. onAttachContext binds an activity-scoped view model and observes two of
 * its live data streams.
 */
package app.ui;

import callbacks.ActionClickListener;
import callbacks.LiveDataObserver;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.music.ui.MusicLandingPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AnchorLandingPage extends TuxPageBase {
    /**
     * Status key read by getStatusTitle; the constructor sets it to "safe", which falls to the
     * default branch and shows the stored title.
     */
    public String status;
    /**
     * Last value passed to setTitle, kept so getStatusTitle can fall back to it.
     */
    public String title;
    /**
     * Created lazily by setTitle or setSubTitle and shared by both, so a title set earlier
     * survives a later subtitle update, and the reverse.
     */
    public NavTitle navTitle;
    /**
     * Null until createTitleView finds the bar in the inflated layout; every setter checks it
     * before use.
     */
    public TuxNavBar navBar;
    public MusicLandingPageViewModel viewModel;
    public SparkActivity sparkActivity;
    public SparkContext sparkContext;

    public AnchorLandingPage() {
        status = "safe";
        title = "";
    }

    /**
     * Stores the context, keeps the container only when it is an activity, and gets the view model
     * from that activity's provider, so any other code asking the same activity for this view
     * model class gets the same instance. Both observers are bound to the activity lifecycle and
     * stop receiving updates after it is destroyed.
     */
    @Override
    public final void onAttachContext(SparkContext sparkContext) {
        this.sparkContext = sparkContext;
        PopupView2 popupView = sparkContext.getContainer();
        SparkActivity checkedCast = null;
        if (popupView instanceof SparkActivity) {
            checkedCast = (SparkActivity) popupView;
        }
        sparkActivity = checkedCast;
        MusicLandingPageViewModel viewModel = ViewModelProviders.of(checkedCast).get(MusicLandingPageViewModel.class);
        this.viewModel = viewModel;
        viewModel.queryLiveDataRef.observe(sparkActivity, new LiveDataObserver(this, 37));
        MusicLandingPageViewModel viewModel2 = this.viewModel;
        viewModel2.statusLiveData.observe(sparkActivity, new LiveDataObserver(this, 38));
    }

    /**
     * Maps status to the visible title: "protection" and "not_secure" share one string resource,
     * "no_internet" uses another, "loading" gives an empty title, and any other value, including
     * the default "safe", returns the stored title. For example, with status "loading", calling
     * setTitle("News") still shows an empty title.
     */
    public final String getStatusTitle() {
        String str = this.status;
        switch (str) {
            case "protection":
            case "not_secure":
                return ResourceHelper4.getStringRes(R.string.tvk);
            case "no_internet":
                return ResourceHelper4.getStringRes(R.string.lak);
            case "loading":
                return "";
            default:
                return title;
        }
    }

    /**
     * Inflates the bar layout and installs three actions: back and close-all as headers, more as a
     * footer. The tags set here are the keys later setters pass to findViewByTag, so renaming one
     * silently breaks its setter. Close-all and more start disabled. If the bar id is missing, the
     * actions are not installed, but the inflated view is still returned.
     */
    @Override
    public final View createTitleView(Context context) {
        View inflate = ViewUtils5.inflate(R.layout.dvb, ViewUtils5.getContentRoot(context), null);
        navBar = (TuxNavBar) inflate.findViewById(R.id.ln7);
        ModelBuilder navActions = new ModelBuilder();
        NavAction[] backActions = new NavAction[1];
        TuxIconConfig backAction = new TuxIconConfig();
        backAction.applyDefaults();
        backAction.iconResource = R.raw.icon_arrow_left_ltr;
        backAction.tag = "back_btn";
        backActions[0] = backAction;
        navActions.addHeaders(backActions);
        NavAction[] closeActions = new NavAction[1];
        TuxIconConfig closeAction = new TuxIconConfig();
        closeAction.applyDefaults();
        closeAction.iconResource = R.raw.icon_x_mark;
        closeAction.tag = "close_all_btn";
        closeAction.enabled = false;
        closeActions[0] = closeAction;
        navActions.addHeaders(closeActions);
        NavAction[] moreActions = new NavAction[1];
        TuxIconConfig moreAction = new TuxIconConfig();
        moreAction.applyDefaults();
        moreAction.iconResource = R.raw.icon_ellipsis_horizontal;
        moreAction.tag = "more";
        moreAction.enabled = false;
        moreActions[0] = moreAction;
        navActions.addFooters(moreActions);
        TuxNavBar tuxNavBar = navBar;
        if (tuxNavBar != null) {
            tuxNavBar.setNavActions(navActions);
            tuxNavBar.setSeparatorVisible(true);
        }
        return inflate;
    }

    /**
     * Title colour is ignored by this header.
     */
    @Override
    public final void setTitleColor(int i) {
    }

    /**
     * Only TYPE_MORE makes the more button visible (0 is View.VISIBLE); every other type sets it
     * to 8, View.GONE. The click listener is attached afterwards whatever the type, so a hidden
     * button still carries it.
     */
    @Override
    public final void setActionType(NavBarType navBarType) {
        switch (navBarType) {
            case TYPE_MORE: {
                ViewVisibility4.setVisibility(0, navBar != null ? navBar.findViewByTag("more") : null);
                break;
            }
            case TYPE_NONE:
            default: {
                ViewVisibility4.setVisibility(8, navBar != null ? navBar.findViewByTag("more") : null);
                break;
            }
        }
        TuxNavBar tuxNavBar = navBar;
        if (tuxNavBar != null) {
            View findViewByTag = tuxNavBar.findViewByTag("more");
            if (findViewByTag != null) {
                ViewUtils5.setViewClickListener(new ActionClickListener(this, 138), findViewByTag);
            }
        }
    }

    /**
     * Forwards the colour to the bar background; ignored before createTitleView.
     */
    @Override
    public final void setNavBarColor(int i) {
        TuxNavBar tuxNavBar = navBar;
        if (tuxNavBar != null) {
            tuxNavBar.setNavBackground(i);
        }
    }

    /**
     * Toggles only the close-all button, found by its tag.
     */
    @Override
    public final void setCloseAllVisible(boolean z) {
        if (z) {
            ViewVisibility4.setVisibility(0, navBar != null ? navBar.findViewByTag("close_all_btn") : null);
        } else {
            ViewVisibility4.setVisibility(8, navBar != null ? navBar.findViewByTag("close_all_btn") : null);
        }
    }

    /**
     * Shows or hides the whole navigation bar, not only the back button.
     */
    @Override
    public final void setBackVisible(boolean z) {
        if (z) {
            ViewVisibility4.setVisibility(0, navBar);
        } else {
            ViewVisibility4.setVisibility(8, navBar);
        }
    }

    /**
     * The listener is dropped, not queued, when called before the bar exists or when no view
     * carries the back tag.
     */
    @Override
    public final void setBackClickListener(View.OnClickListener onClickListener) {
        if (navBar != null) {
            View findViewByTag = navBar.findViewByTag("back_btn");
            if (findViewByTag != null) {
                ViewUtils5.setViewClickListener(onClickListener, findViewByTag);
            }
        }
    }

    /**
     * Same lookup as the back listener, keyed on the close-all tag.
     */
    @Override
    public final void setCloseAllClickListener(View.OnClickListener onClickListener) {
        if (navBar != null) {
            View findViewByTag = navBar.findViewByTag("close_all_btn");
            if (findViewByTag != null) {
                ViewUtils5.setViewClickListener(onClickListener, findViewByTag);
            }
        }
    }

    /**
     * Writes the raw input to the shared AnchorStatusHolder.url before any parsing, so the status
     * view later publishes the full string, not the host.
     */
    @Override
    public final void setSubTitle(String str) {
        String str2;
        AnchorStatusHolder.url = str;
        // Shows only the host of the URL when it can be parsed
        Object obj = str;
        // A parse failure or a null host leaves obj as the input string; the Result values built
        // in both branches are discarded.
        try {
            String host = UriProtector.parse(str).getHost();
            if (host != null) {
                obj = host;
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        if (navTitle == null) {
            navTitle = new NavTitle();
        }
        // A non-empty value replaces the "%@" marker in a string resource; an empty input skips
        // the template and leaves the subtitle empty. For input whose host parses as h, the
        // subtitle is the template with h substituted.
        if (((String) obj).length() > 0) {
            str2 = StringsKt.replace(ResourceHelper4.getStringRes(R.string.dap), "%@", (String) obj, false);
        } else {
            str2 = (String) obj;
        }
        NavTitle navTitle2 = navTitle;
        if (navTitle2 != null) {
            navTitle2.subtitle = str2;
            if (navBar != null) {
                navBar.setNavTitle(navTitle2);
            }
        }
    }

    /**
     * The bar shows getStatusTitle(), not str directly, so str only appears when status has no
     * mapped title.
     */
    @Override
    public final void setTitle(String str) {
        title = str;
        if (navTitle == null) {
            this.navTitle = new NavTitle();
        }
        NavTitle navTitle2 = navTitle;
        if (navTitle2 != null) {
            NavTitle navTitle3 = navTitle2;
            navTitle3.title = getStatusTitle();
            if (navBar != null) {
                navBar.setNavTitle(navTitle3);
            }
        }
    }
}
