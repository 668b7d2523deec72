/*
 * Popup window that shows an Aweme's cover image and closes when CloseRunnable finds its deadline
 * passed, on a dismiss request, or after the cover is tapped. The constructor wires a DismissHostB
 * with PopupTouchListener2, which keeps touched and dismissAt current and reposts CloseRunnable;
 * onDismiss refuses to close while touched is set. Showing goes through PopupManager with a
 * PopupTypeKey, and onDismiss calls PopupManager.LIZJ with that key class after closing.
 */
package app.ui;

import Y.AObjectS390S0100000_29;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivateUploadSuccessPopView extends ScenePopupWindow implements PublishPopup, DismissCallback7, View.OnClickListener {
    public final CloseRunnable closeRunnable;
    public Activity activity;
    public Aweme aweme;
    /**
     * Milliseconds added to the current time for dismissAt, and the post delay used when a touch
     * ends; 4000 is four seconds.
     */
    public int autoDismissDelay = 4000;
    public RemoteImageView coverImage;
    public final View contentView;
    public RelativeLayout container;
    public long dismissAt;
    public DismissHostB dismissHost;
    /**
     * True from a down or move until release; while set, onDismiss leaves the popup open.
     */
    public boolean touched;

    @Override // app.ui.PublishPopup
    public final void onPublish() {
    }

    @Override // android.widget.PopupWindow
    public final void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    @Override // app.ui.DismissCallback7
    public final void onDismissRequested() {
        // Clears touched first, because onDismiss returns without closing whenever touched is
        // true.
        this.touched = false;
        onDismiss();
    }

    @Override // app.ui.PublishPopup
    public final void onDismiss() {
        if (isShowing() && !this.touched) {
            try {
                Activity activity = this.activity;
                // The window is dismissed only while the activity is alive and not finishing; the
                // dismiss animation is requested before dismiss(), and exceptions from either are
                // swallowed.
                if (activity != null && !activity.isFinishing()) {
                    DismissHostB dismissHostB = this.dismissHost;
                    if (dismissHostB != null) {
                        dismissHostB.animateDismiss(0.0f, true);
                    }
                    dismiss();
                }
            } catch (Exception unused) {
            }
            // Runs whenever the showing and untouched check passed, even if the activity was
            // finishing or dismissal threw, so a later show() builds its PopupTypeKey with a null
            // host.
            this.activity = null;
            PopupManager.LIZJ(PopupTypeKey.class);
        }
    }

    @Override // app.ui.PublishPopup
    public final void show() {
        // Not shown directly: PopupManager.LJIJ receives a key holding the activity only when it
        // is a HostActivity (otherwise null), the value 0, and an object built from this popup.
        PopupManager.LJIJ(new PopupTypeKey(this.activity instanceof HostActivity ? (HostActivity) this.activity : null, 0, new AObjectS390S0100000_29(this, 8)), true);
    }

    public PrivateUploadSuccessPopView(Activity activity) {
        super(activity);
        this.activity = activity;
        // The lookups below are cast without null checks, so the inflated layout must supply the
        // cover image, the container and a DismissHostB under these ids.
        View rootView = ViewUtils5.inflate(R.layout.fcg, ViewUtils5.getLayoutInflater(activity), null);
        this.contentView = rootView;
        RemoteImageView remoteImageView = (RemoteImageView) rootView.findViewById(R.id.l5o);
        this.coverImage = remoteImageView;
        this.container = (RelativeLayout) rootView.findViewById(R.id.t0n);
        DismissHostB dismissHostB = (DismissHostB) rootView.findViewById(R.id.ru4);
        this.dismissHost = dismissHostB;
        dismissHostB.contentContainer = this.container;
        this.dismissHost.setPullUpListener(this);
        ViewUtils5.bindClickListener(this.coverImage, this);
        this.dismissHost.setInternalTouchEventListener(new PopupTouchListener2(this));
        this.closeRunnable = new CloseRunnable(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(rootView);
        setWidth(ViewVisibility4.getScreenWidth(AppContextHolder20.getAppContext()));
        setHeight(-2);
        update();
        setAnimationStyle(R.style.ae2);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        IAVPublishService publishService = ServiceManager.get().getService(IExternalService.class).publishService();
        // Only clicks on the cover image act; the publish service is fetched for every click.
        if (id == R.id.l5o) {
            // Default route is the detail route built from the aweme's aid, with refer=upload
            // added by AnchorEventTracker2; aweme must be set before the cover is clicked or
            // getAid throws a NullPointerException.
            AnchorEventTracker2 anchorEventTracker2 = new AnchorEventTracker2(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("aweme://aweme/detail/").append(this.aweme.getAid())));
            anchorEventTracker2.addParam("refer", "upload");
            String route = anchorEventTracker2.build();
            if (publishService.privateLandingToProfile()) {
                route = UriProtector.parse("aweme://main").buildUpon().appendQueryParameter("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "USER").appendQueryParameter("profile_from_scene", "1031").build().toString();
            }
            // Routing uses activity before onDismiss, which may set it to null, so this order
            // matters.
            SmartRouter.buildRoute(this.activity, route).open();
            publishService.setPublishStatus(11);
            onDismiss();
        }
    }
}
