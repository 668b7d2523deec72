/*
 * Base view for a notice row that, once bound, sends each tap either to a subclass-chosen tracking
 * label or to the notice's scheme URL. bindNotice stores the notice, its UI info and the callback
 * as the delegate, then installs a listener chain that ends in onClick. onClick drops throttled
 * taps. A tap on a view the subclass marks as trackable only reports a label; any other tap
 * reports and opens the scheme URL, or shows an error toast when there is none. openSchemaUrl
 * builds a route with entry parameters, opens it and then calls the onRouteOpened hook.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.notification.aggregate.data.BulletinAggregateNotice;
import com.ss.android.ugc.aweme.notification.aggregate.data.TemplateAggregateUiInfo;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click3.TrackingClickListener;
import vfg.ClickListenerWrapper;

public abstract class AbsNoticeView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Set by bindNotice or setDelegate and may be null; each read in onClick and openSchemaUrl
     * checks it first.
     */
    public NoticeViewDelegate delegate;
    /**
     * Supplies the scheme URL for non-trackable taps; when it is null, the tap shows the error
     * toast instead.
     */
    public BulletinAggregateNotice inviteNotice;
    /**
     * bindNotice copies this from inviteNotice.uiInfo, or sets it to null when the notice is null.
     */
    public TemplateAggregateUiInfo uiInfo;

    public AbsNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The extra Object argument is ignored; this behaves like the two-argument constructor with
     * style 0.
     */
    public AbsNoticeView(Context context, AttributeSet attrs, Object unused) {
        super(context, attrs, 0);
    }

    public AbsNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onClick(View v) {
        // A throttled tap is dropped before any reporting or navigation happens.
        if (ViewClickThrottle2.isThrottled(v)) return;

        // The subclass decides which child views only report a tracking label; taps on those views
        // never navigate.
        if (isTrackableView(v)) {
            NoticeViewDelegate delegate = this.delegate;
            if (delegate != null) {
                String trackingLabel = getTrackingLabel(v);
                delegate.reportSchema(trackingLabel);
            }
        } else {
            BulletinAggregateNotice invite = this.inviteNotice;
            if (invite != null) {
                String schemeUrl = invite.schemeUrl;
                // Only a null URL falls through to the toast here; an empty string still reaches
                // openSchemaUrl, which shows the toast itself.
                if (schemeUrl != null) {
                    NoticeViewDelegate delegate = this.delegate;
                    if (delegate != null) {
                        delegate.reportSchema(schemeUrl);
                    }
                    openSchemaUrl(schemeUrl);
                    return;
                }
            }
            // Reached when the notice or its scheme URL is null. It shows the error string and
            // logs a warning.
            ToastBuilder6 builder = new ToastBuilder6(this);
            builder.setText(R.string.hj1);
            builder.show();
            int oplusWarning = OptimizerHelper.blackDenseRegionValue;
            Logger3.logWarning("SimpleNoticeCommonView", "schema url is null");
        }
    }

    public void bindNotice(BulletinAggregateNotice invite, NoticeAdapterCallback callback) {
        TemplateAggregateUiInfo ui;
        this.inviteNotice = invite;
        if (invite != null) {
            ui = invite.uiInfo;
        } else {
            ui = null;
        }
        this.uiInfo = ui;
        // The callback is stored as the delegate, so NoticeAdapterCallback must be a
        // NoticeViewDelegate type.
        this.delegate = callback;

        View.OnClickListener shell;
        // When the flag is on, ClickListenerWrapper wraps this view first. TrackingClickListener
        // is always the outermost listener set on the view.
        if (FeatureFlags134.enableClickWrapper) {
            shell = new ClickListenerWrapper(this);
        } else {
            shell = this;
        }

        View.OnClickListener listener = new TrackingClickListener(shell);
        // While the network state reports offline, the event reporter is also given this view.
        if (NetworkStateService.state.isOffline()) {
            EventReporterService.injector.injectViewListener(this);
        }
        setOnClickListener(listener);
    }

    /**
     * Hook that runs after openSchemaUrl opens its route. It does nothing here, and subclasses may
     * override it.
     */
    public void onRouteOpened() {
    }

    public final NoticeViewDelegate getDelegate() {
        return this.delegate;
    }

    public final BulletinAggregateNotice getInviteNotice() {
        return this.inviteNotice;
    }

    public final TemplateAggregateUiInfo getUiInfo() {
        return this.uiInfo;
    }

    public final void setDelegate(NoticeViewDelegate delegate) {
        this.delegate = delegate;
    }

    public final void setInviteNotice(BulletinAggregateNotice notice) {
        this.inviteNotice = notice;
    }

    public final void setUiInfo(TemplateAggregateUiInfo info) {
        this.uiInfo = info;
    }

    /**
     * url must be non-null, because length() is called on it first.
     */
    public final void openSchemaUrl(String url) {
        String enterFromValue;
        String referValue;
        String previousPageValue;
        // An empty URL shows the same toast and warning as a missing one and opens nothing.
        if (url.length() == 0) {
            ToastBuilder6 builder = new ToastBuilder6(this);
            builder.setText(R.string.hj1);
            builder.show();
            int oplusWarning = OptimizerHelper.blackDenseRegionValue;
            Logger3.logWarning("SimpleNoticeCommonView", "schema url is null");
            return;
        }
        Uri uri = UriProtector.parse(url);

        Context context = getContext();
        // The hosting activity is preferred as the route context. The app context is used when
        // getContext is null or no activity is found.
        Context activity = null;
        if (context != null) {
            activity = TuxDialogHelper.findActivity(context);
        }
        if (activity == null) {
            DefaultConfig.instance.getClass();
            activity = DefaultConfig.getAppContext();
        }

        SmartRoute smartRoute = SmartRouter.buildRoute(activity, url);

        // With a delegate set, enter_from, refer and previous_page all get the fixed value
        // "activity_message_page"; without one, each is passed as null.
        NoticeViewDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.getEnterFrom();
            enterFromValue = "activity_message_page";
        } else {
            enterFromValue = null;
        }
        smartRoute.withParam("enter_from", enterFromValue);

        NoticeViewDelegate delegate2 = this.delegate;
        if (delegate2 != null) {
            delegate2.getEnterFrom();
            referValue = "activity_message_page";
        } else {
            referValue = null;
        }
        smartRoute.withParam("refer", referValue);

        NoticeViewDelegate delegate3 = this.delegate;
        if (delegate3 != null) {
            delegate3.getEnterFrom();
            previousPageValue = "activity_message_page";
        } else {
            previousPageValue = null;
        }
        smartRoute.withParam("previous_page", previousPageValue);

        // enter_method is taken from the URL query when present. For example,
        // "...?enter_method=push" passes "push", and a URL without it passes "click".
        String enterMethod = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_method");
        if (enterMethod == null) {
            NoticeViewDelegate delegate4 = this.delegate;
            if (delegate4 != null) {
                delegate4.getEnterMethod();
            }
            enterMethod = "click";
        }
        smartRoute.withParam("enter_method", enterMethod);

        // onRouteOpened runs only after open() returns, and never on the empty-URL path.
        smartRoute.open();
        onRouteOpened();
    }

    /**
     * Label reported to the delegate when a trackable view is tapped.
     */
    public abstract String getTrackingLabel(View view);

    /**
     * Returning true sends a tap to label reporting instead of scheme navigation.
     */
    public abstract boolean isTrackableView(View view);
}
