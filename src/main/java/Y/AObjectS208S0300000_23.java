/*
 * Implements a no-argument callback with two actions chosen by `kind`. Kind 0 launches, in the
 * captured scope, a coroutine that receives an anchored sheet state and a callback. Kind 1 asks
 * the video preload manager's preloader to preload a video URL model with a reporter holder. Known
 * kinds return `Unit`; any other kind returns null.
 */
package Y;

import common.AnchoredState;
import common.CoroutineLauncher;
import common.LaunchScope;
import common.ReporterHolder;
import app.ui.TuxSheetHideCallbackCoroutine;

import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The three slots are read according to `kind`, so their types must match the branch that will
 * run.
 */
public class AObjectS208S0300000_23 implements Function0<Object> {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public AObjectS208S0300000_23(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LaunchScope launchScope = (LaunchScope) this.first;
                AnchoredState anchoredState = (AnchoredState) this.second;
                Function0 callback = (Function0) this.third;
                // `launch` is given the scope, two null arguments, the new coroutine and 3. The
                // callback runs only as part of that coroutine, not directly here.
                CoroutineLauncher.launch(launchScope, null, null, new TuxSheetHideCallbackCoroutine(anchoredState, callback, null), 3);
                return Unit.INSTANCE;
            case 1:
                ((DVideoPreloadManager) this.first).preloader.preload((SimVideoUrlModel) this.second, (ReporterHolder) this.third);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
