/*
 * Collects ten callbacks behind one Function0, chosen by switching_field. They cover a live
 * player's surface, immersion bars on a window, sheet hide coroutines and drag offsets, and video
 * preloading. The preload bodies share the DVideoPreloadManager in arms. They report whether a URI
 * was already preloaded, update preloader params, start a preload, and gate a follow-up callback
 * on readiness, counting readyLatch down once.
 */
package Y;

import X.AnchorParams;
import X.AppResources;
import X.CoroutineContextHolder;
import X.CoroutineLauncher6;
import X.FullscreenConfig;
import X.HostActivity;
import X.ImmersionBarManager;
import X.LivePlayerImpl;
import X.SheetDragState;
import X.SheetStateHolder;
import X.TuxActionSheetHideCoroutine;
import X.TuxSheetHiddenCoroutine;
import X.TuxSheetHideCoroutine;

import android.graphics.SurfaceTexture;
import android.view.Window;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS296S0200000_23 implements Function0 {
    public final int switching_field;
    public Object arms;
    public Object boots;

    public AObjectS296S0200000_23(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.arms = obj;
        this.boots = obj2;
    }

    public static final Object invoke$0(AObjectS296S0200000_23 self) {
        ((LivePlayerImpl) self.arms).videoLiveManager.setSurfaceTexture((SurfaceTexture) self.boots);
        return null;
    }

    public static final Object invoke$1(AObjectS296S0200000_23 self) {
        ImmersionBarManager.apply((HostActivity) self.arms, (Window) self.boots);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS296S0200000_23 self) {
        CoroutineContextHolder scope = (CoroutineContextHolder) self.arms;
        SheetStateHolder sheetState = (SheetStateHolder) self.boots;
        // Each of the three sheet bodies launches its coroutine on the captured scope, passes null
        // for the two middle arguments, and returns Unit right after the launch call.
        CoroutineLauncher6.launch(scope, null, null, new TuxActionSheetHideCoroutine(sheetState, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AObjectS296S0200000_23 self) {
        AnchorParams anchorParams = (AnchorParams) self.arms;
        SheetDragState dragState = (SheetDragState) self.boots;
        // Only a FullscreenConfig anchor follows the drag offset; any other anchor, including
        // null, yields 0f.
        return anchorParams instanceof FullscreenConfig ? Float.valueOf(dragState.getOffset()) : Float.valueOf(0.0f);
    }

    public static final Object invoke$4(AObjectS296S0200000_23 self) {
        CoroutineContextHolder scope = (CoroutineContextHolder) self.arms;
        SheetDragState dragState = (SheetDragState) self.boots;
        CoroutineLauncher6.launch(scope, null, null, new TuxSheetHiddenCoroutine(dragState, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AObjectS296S0200000_23 self) {
        CoroutineContextHolder scope = (CoroutineContextHolder) self.arms;
        SheetDragState dragState = (SheetDragState) self.boots;
        CoroutineLauncher6.launch(scope, null, null, new TuxSheetHideCoroutine(dragState, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AObjectS296S0200000_23 self) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) self.arms;
        // The status rate records 0 when the model's URI already has an entry in preloadedModels,
        // and 1 when it has none, under the same metric name.
        if (dVideoPreloadManager.preloadedModels.get(((SimVideoUrlModel) self.boots).getUri()) != null) {
            AppResources.getMonitor().monitorStatusRate("aweme_media_play_stastics_log", 0, null);
        } else {
            AppResources.getMonitor().monitorStatusRate("aweme_media_play_stastics_log", 1, null);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AObjectS296S0200000_23 self) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) self.arms;
        Map map = (Map) self.boots;
        // Forwards the map in boots to the preloader's updateParams.
        dVideoPreloadManager.preloader.updateParams(map);
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AObjectS296S0200000_23 self) {
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) self.arms;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) self.boots;
        dVideoPreloadManager.preloader.preload(simVideoUrlModel);
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(AObjectS296S0200000_23 self) {
        Function0 rest = (Function0) self.boots;
        DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) self.arms;
        BPEAHandler handler = DVideoPreloadManager.bpeaHandler;
        // Releases waiters only the first time the preloader reports ready.
        if (!dVideoPreloadManager.ready && (dVideoPreloadManager.ready = dVideoPreloadManager.preloader.isReady())) {
            dVideoPreloadManager.readyLatch.countDown();
        }
        // rest runs on every call, whether or not the preloader is ready.
        rest.invoke();
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by switching_field.
    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            default:
                return null;
        }
    }
}
