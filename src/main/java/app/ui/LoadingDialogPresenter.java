/*
 * Shows and hides one loading dialog keyed by integer ids, and reports each show or dismiss
 * through EventReporter4. onFinish builds the dialog from the host activity if none exists and
 * shows it. onStart cancels any delayed runnable queued for that id and dismisses the dialog if it
 * is showing. reportProgress queues a DelayedActionRunnable on a SafeHandler and records it by id
 * in pendingRunnables. The dialog field is shared by every id, and the activity is looked up from
 * the DI container each time it is needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import runnables.DelayedActionRunnable;

public final class LoadingDialogPresenter extends BaseComponent2 implements ProgressListener4, DiContainerOwner {
    /**
     * Holds one reflected property describing activity, which getActivity hands to the delegate.
     */
    public static final ReflectedProperty<Object>[] properties;
    public static final int CLASS_FLAGS = 8;
    public final PropertyDelegate activity$delegate;
    public final DiContainer diContainer;
    public CreativeLoadingDialog dialog;
    public final SafeHandler handler;
    public final Map<Integer, Runnable> pendingRunnables;
    public final ProgressListener4 selfComponent;

    static {
        ReflectedProperty[] propertyArray = new ReflectedProperty[1];
        propertyArray[0] = new PropertyRef(LoadingDialogPresenter.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        properties = propertyArray;
    }

    private final HostActivity getActivity() {
        // Each call goes through the delegate, and the result described as a FragmentActivity is
        // cast to HostActivity.
        return (HostActivity) this.activity$delegate.getValue(this, properties[0]);
    }

    public ProgressListener4 getSelfComponent() {
        return this.selfComponent;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.selfComponent;
    }

    @Override // DiContainerOwner
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override // BaseComponent2
    public void onDestroy() {
        super.onDestroy();
        // Forgets every queued runnable when the component is destroyed.
        this.pendingRunnables.clear();
    }

    public LoadingDialogPresenter(DiContainer diContainer) {
        this.diContainer = diContainer;
        // selfComponent is this instance, so getApiComponent exposes the presenter itself.
        this.selfComponent = this;
        // diContainer must already be assigned, because the delegate is looked up through
        // getDiContainer().
        this.activity$delegate = DiProvider.provide(getDiContainer(), HostActivity.class, null);
        this.handler = new SafeHandler(this);
        this.pendingRunnables = new LinkedHashMap<>();
    }

    @Override // ProgressListener4
    public void onStart(int i) {
        // Removing the entry and its handler callback stops a queued delayed action for this id
        // from running after the start signal.
        Runnable runnableRemove = this.pendingRunnables.remove(Integer.valueOf(i));
        if (runnableRemove != null) {
            this.handler.removeCallbacks(runnableRemove);
        }
        CreativeLoadingDialog creativeLoadingDialog = this.dialog;
        // The single dialog is dismissed and cleared only if it is showing, whatever id created
        // it, and only then is DISMISS reported; a hidden or missing dialog leaves the state
        // unchanged.
        if (creativeLoadingDialog != null && creativeLoadingDialog.isShowing()) {
            CreativeLoadingDialog creativeLoadingDialog2 = this.dialog;
            if (creativeLoadingDialog2 != null) {
                creativeLoadingDialog2.dismiss();
            }
            this.dialog = null;
            reportLoadingState(false, i);
        }
    }

    @Override // ProgressListener4
    public void onFinish(int i) {
        // The dialog is built only when none exists, so the id passed to the factory is the one
        // from the first onFinish after the last onStart cleared the dialog; later calls only show
        // it again.
        if (this.dialog == null) {
            LoadingDialogFactory loadingDialogFactory = LoadingDialogFactory.INSTANCE;
            HostActivity activity = getActivity();
            CreativeLoadingDialogBuilder creativeLoadingDialogBuilder = new CreativeLoadingDialogBuilder();
            // Progress display is switched off, and the message comes from a string resource of
            // the host activity.
            creativeLoadingDialogBuilder.showProgress(false);
            creativeLoadingDialogBuilder.loadingMessage(getActivity().getString(R.string.qgi));
            this.dialog = loadingDialogFactory.createLoadingDialog(activity, i, creativeLoadingDialogBuilder);
        }
        CreativeLoadingDialog creativeLoadingDialog = this.dialog;
        if (creativeLoadingDialog != null) {
            creativeLoadingDialog.show();
        }
        // SHOW is reported on every call, including when the factory returned null and nothing was
        // shown.
        reportLoadingState(true, i);
    }

    private final void reportLoadingState(boolean z, int i) {
        // The flag chooses SHOW or DISMISS; the loading style and display mode are the same for
        // every report.
        EventReporter4.INSTANCE.updateDialog(i, z ? ActionKind.SHOW : ActionKind.DISMISS, LoadingStyle.DUAL_BALL_WITH_MESSAGE, DisplayMode6.CLOSE_GONE);
    }

    @Override // ProgressListener4
    public void reportProgress(int i, long j) {
        // Builds the delayed action for id i with this presenter, records it under i so that
        // onStart can cancel it, then posts it after delay j.
        DelayedActionRunnable delayedRunnable = new DelayedActionRunnable(i, this, 9);
        this.pendingRunnables.put(Integer.valueOf(i), delayedRunnable);
        this.handler.postDelayed(delayedRunnable, j);
    }
}
