/*
 * Bundles eight callbacks behind one Function1. They are a filter-resource setter, two handlers
 * that reset edit progress on a record scene, a status-bar hider, two fading-edge updaters on a
 * public-screen widget, a region-callback forwarder and an album-icon load listener. Each instance
 * keeps one target and one index from the constructor, and invoke passes arg to the handler at
 * that index. The handlers share no state with each other; the image listener keeps its one-time
 * flag on the upload button view.
 */
package Y;

import X.UploadStateProvider;
import X.PerfTracer2;
import X.UploadButtonPostRunnable;
import X.ScaleEvent;
import X.DeviceLevel;
import X.ChangeAdapter;
import X.FilterResource;
import X.StatusBarHelper;
import X.UploadButtonView;
import X.ControlProgressApi;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.services.external.ability.IAVEffectService;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewScene;
import com.ss.android.ugc.gamora.recorder.configs.UpdateAlbumUploadButtonPlaceholderImage;

import filter.FilterResourceHolder;

import app.config.ExperimentFlagsKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies, chosen by dispatchIndex.
public class DispatchFunction21 implements Function1 {

    /**
     * Chooses the handler; values outside 0..7 make invoke return null.
     */
    public final int dispatchIndex;

    public Object target;

    public DispatchFunction21(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    /**
     * Index 0: stores arg as the holder's filter resource; null is stored as is.
     */
    public static final Object setAdapter(DispatchFunction21 function, Object arg) {
        ((FilterResourceHolder) function.target).filterResource = (FilterResource) arg;
        return Unit.INSTANCE;
    }

    /**
     * Index 1: gives the progress API the controller's current retake context first, then resets
     * edit progress to 0.
     */
    public static final Object applyEditContext(DispatchFunction21 function, Object arg) {
        VideoRecordNewScene scene = (VideoRecordNewScene) function.target;
        ControlProgressApi progressApi = (ControlProgressApi) arg;
        progressApi.setEditRetakeContext(scene.recordController.getRetakeContext());
        progressApi.setEditProgress(0);
        return Unit.INSTANCE;
    }

    /**
     * Index 2: runs the same steps as index 1 on the same target types.
     */
    public static final Object applyEditContextAgain(DispatchFunction21 function, Object arg) {
        VideoRecordNewScene scene = (VideoRecordNewScene) function.target;
        ControlProgressApi progressApi = (ControlProgressApi) arg;
        progressApi.setEditRetakeContext(scene.recordController.getRetakeContext());
        progressApi.setEditProgress(0);
        return Unit.INSTANCE;
    }

    /**
     * Index 3: hides the status bar for the adapter's scene; arg is ignored.
     */
    public static final Object hideStatusBar(DispatchFunction21 function, Object arg) {
        StatusBarHelper.setHidden(((ChangeAdapter) function.target).scene, true);
        return null;
    }

    /**
     * Index 4: sets the fading edge to the inverse of arg, so true turns it off. A null arg throws
     * on unboxing.
     */
    public static final Object setFadingEdge(DispatchFunction21 function, Object arg) {
        PublicScreenWidget publicScreenWidget = (PublicScreenWidget) function.target;
        Boolean enabled = (Boolean) arg;
        Objects.requireNonNull(publicScreenWidget);
        publicScreenWidget.setVerticalFadingEdge(!enabled);
        return Unit.INSTANCE;
    }

    /**
     * Index 5: compares levels by enum order. Every level declared before LEVEL_HIGH disables the
     * fading edge, and LEVEL_HIGH or any later level enables it.
     */
    public static final Object applyScaleLevel(DispatchFunction21 function, Object arg) {
        PublicScreenWidget publicScreenWidget = (PublicScreenWidget) function.target;
        ScaleEvent scaleEvent = (ScaleEvent) arg;
        Objects.requireNonNull(publicScreenWidget);
        if (scaleEvent.level.ordinal() < DeviceLevel.LEVEL_HIGH.ordinal()) {
            publicScreenWidget.setVerticalFadingEdge(false);
        } else {
            publicScreenWidget.setVerticalFadingEdge(true);
        }
        return null;
    }

    /**
     * Index 6: forwards arg to the service's default region callback when one is set, and
     * otherwise does nothing.
     */
    public static final Object forwardRegionCallback(DispatchFunction21 function, Object arg) {
        IAVEffectService effectService = (IAVEffectService) function.target;
        if (effectService.getEffectPlatformDefaultRegionCallback() != null) {
            ((Function1) effectService.getEffectPlatformDefaultRegionCallback()).invoke(arg);
        }
        return null;
    }

    /**
     * Index 7: handles a finished album-icon load. The view's own listener sees arg first, even
     * when it is null, and a null arg then stops here. Otherwise the handler may post a
     * placeholder update and, on the first non-null load, ends the performance trace.
     */
    public static final Object onImageLoaded(DispatchFunction21 function, Object arg) {
        UploadButtonView uploadButtonView = (UploadButtonView) function.target;
        Function1 listener = uploadButtonView.onImageLoadedListener;
        if (listener != null) {
            listener.invoke(arg);
        }
        if (arg == null) {
            return Unit.INSTANCE;
        }
        // Posts to the album view only when the placeholder config is on and the upload state is
        // 0. The runnable receives the view together with a stateless function built with index 6.
        if (UpdateAlbumUploadButtonPlaceholderImage.isEnabled() && UploadStateProvider.getState() == 0) {
            StatelessDispatchFunction13 placeholderFunction = new StatelessDispatchFunction13(6);
            HandlerHook.viewPost(uploadButtonView.albumView, new UploadButtonPostRunnable(uploadButtonView, placeholderFunction));
        }
        // imageShown makes this block run at most once per view, even if images load again.
        if (!uploadButtonView.imageShown) {
            uploadButtonView.imageShown = true;
            // The trace ends only under one of these experiment flags, but imageShown is set
            // either way.
            if (ExperimentFlagsKt.isEnabled() || ExperimentFlagsKt.isForced()) {
                PerfTracer2.INSTANCE.end("tool_performance_show_album_icon", "image loaded");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Indices 3, 5 and 6 return null, and all other handlers return Unit.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.dispatchIndex) {
            case 0:
                return setAdapter(this, arg);
            case 1:
                return applyEditContext(this, arg);
            case 2:
                return applyEditContextAgain(this, arg);
            case 3:
                return hideStatusBar(this, arg);
            case 4:
                return setFadingEdge(this, arg);
            case 5:
                return applyScaleLevel(this, arg);
            case 6:
                return forwardRegionCallback(this, arg);
            case 7:
                return onImageLoaded(this, arg);
            default:
                return null;
        }
    }
}
