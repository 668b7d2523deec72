/*
 * Component that, on start, may hook an ecommerce recorder service's listener to the panel's
 * recording state. RecordPanelApi comes from a DI delegate read with PROPERTIES[0] as its key.
 * onStart looks for an MvPageHost, first through a BaseScene3 found in the container, otherwise
 * from the activity. It then takes the host's content container, asks the first registered
 * IEcommerceRecorderService for a RecordingStateListener, and, if one is returned, observes
 * isRecording with this component as owner. A missing host, container, service or listener ends
 * onStart early with no error.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.ecommerce.service.IEcommerceRecorderService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class RecordControlScene2 extends BaseComponent2 implements DiContainerOwner, StickerApiComponent {
    public final DiContainer diContainer;
    public final ValueDelegate recordControlApiDelegate;
    public static final KProperty<Object>[] PROPERTIES;
    public static final int PROPERTY_COUNT;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = new PropertyReference(RecordControlScene2.class,
                "recordControlApi",
                "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;",
                0);
        PROPERTIES = kPropertyArr;
        PROPERTY_COUNT = 8;
    }

    public RecordControlScene2(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The delegate is built against this component's own container, which was set on the line
        // above, so the order of these two lines matters.
        this.recordControlApiDelegate = DiProvider.provide(getDiContainer(), RecordPanelApi.class, null);
    }

    private final RecordPanelApi getRecordControlApi() {
        return (RecordPanelApi) this.recordControlApiDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * The component acts as its own API: asRecordApi and getApiComponent both return this.
     */
    public StickerApiComponent asRecordApi() {
        return this;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return asRecordApi();
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A scene found in the container is preferred. Only when there is none is the activity
        // checked, and it counts only if it implements MvPageHost.
        Scene scene = (Scene) getDiContainer().find(null, BaseScene3.class);
        MvPageHost mvPageHost;
        if (scene != null) {
            mvPageHost = MvPageHostFinder.findMvPageHost(scene);
        } else {
            Activity activity = ObjectContainerBuilderKt.getActivity(this);
            if (activity instanceof MvPageHost) {
                mvPageHost = (MvPageHost) activity;
            } else {
                mvPageHost = null;
            }
        }

        if (mvPageHost == null)
            return;

        FrameLayout layout = mvPageHost.getContentContainer();
        if (layout == null)
            return;

        // Only the first registered service is asked; with none registered, firstOrNull yields
        // null and onStart stops here.
        final IEcommerceRecorderService callback =
                (IEcommerceRecorderService) ListUtils17.firstOrNull(
                    ServiceManager.get().getServices(IEcommerceRecorderService.class)
                );

        if (callback == null)
            return;

        // The scene's arguments are passed only when a scene was found; otherwise null is passed.
        RecordingStateListener recordingStateListener = callback.createRecordingStateListener(scene != null ? scene.mArguments : null, layout, this);
        if (recordingStateListener != null) {
            // The listener is wrapped in an observer object and bound to this component as owner.
            getRecordControlApi().isRecording().observe(this, new AObjectS230S0100000_21(recordingStateListener, 381));
        }
    }
}
