/*
 * Runs one of several zero-argument callbacks, chosen by the index $t given at construction,
 * against the object stored in l0. Cases fetch music-list view models, read or reset sheet and
 * drag state, and build player helpers bound to a handler thread's looper. Other cases drive a
 * video preloader, either through its latches and ready flag or by initializing or clearing it.
 * The last case hides a player cover and reports a timeout. Each case touches only fields of its
 * own cast object, and a mismatched index and object throws ClassCastException.
 */
package Y;

import app.ui.AnchoredDraggableState;
import app.ui.AsyncConfigSetter;
import app.ui.AsyncProgressProvider;
import app.ui.AsyncSimPlayer2;
import app.ui.CellStyle3;
import app.ui.CoverStateHolder;
import app.ui.CoverTaskHolder;
import app.ui.CoverTimeoutReporter;
import app.ui.CoverViewState;
import app.ui.DrawableCallback4;
import app.ui.MutableState2;
import app.ui.MutableValueHolder;
import app.ui.PlayerMessageException;
import app.ui.PointerDensityScope;
import app.ui.SheetLayout;
import app.ui.ViewUtils5;

import android.os.HandlerThread;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.music.assem.list.MusicListAssem;
import com.ss.android.ugc.aweme.music.assem.list.MusicListComposableAssem;
import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;

import java.lang.ref.Reference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS384S0100000_23 implements Function0 {
    public final int $t;
    public Object l0;

    public AObjectS384S0100000_23(Object l0, int i) {
        this.$t = i;
        this.l0 = l0;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                // Cases 0 to 5 pass the assem to a static accessor on its own class and return
                // whatever view model it gives back.
                return MusicListAssem.getComposableVm((MusicListAssem) this.l0);
            case 1:
                return MusicListAssem.getMusicPlayVm((MusicListAssem) this.l0);
            case 2:
                return MusicListAssem.getCollectIconVm((MusicListAssem) this.l0);
            case 3:
                return MusicListComposableAssem.getListVm((MusicListComposableAssem) this.l0);
            case 4:
                return MusicListComposableAssem.getPlayVm((MusicListComposableAssem) this.l0);
            case 5:
                return MusicListComposableAssem.getCollectVm((MusicListComposableAssem) this.l0);
            case 6:
                CoverTaskHolder coverTaskHolder = (CoverTaskHolder) this.l0;
                // The work is only posted to the target view here and runs later, so this returns
                // Unit before the runnable executes.
                ViewUtils5.postOnView(coverTaskHolder.targetView, new ARunnableS108S0100000_23(coverTaskHolder, 102));
                return Unit.INSTANCE;
            case 7:
                return ((MutableState2) ((AnchoredDraggableState) this.l0).currentValueState).getValue();
            case 8:
                ((Function0) this.l0).invoke();
                return Unit.INSTANCE;
            case 9:
                return ((PointerDensityScope) this.l0).toSp(SheetLayout.baseSize);
            case 10:
                ((MutableValueHolder) this.l0).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Unboxing throws NullPointerException if getFlag returns null; the boolean is
                // boxed again on return.
                return ((Boolean) ((AnchoredDraggableState) this.l0).getFlag()).booleanValue();
            case 12:
                return ((AnchoredDraggableState) this.l0).getCurrent();
            case 13:
                // The handler wraps the looper of the HandlerThread obtained from handlerThread's
                // getValue call.
                return new BPEAHandler(((HandlerThread) ((AsyncSimPlayer2) this.l0).handlerThread.getValue()).getLooper());
            case 14:
                AsyncSimPlayer2 asyncSimPlayer2 = (AsyncSimPlayer2) this.l0;
                // Cases 14 and 15 build helpers around the same inner player, and each asks the
                // player for its handler at construction time.
                return new AsyncConfigSetter(asyncSimPlayer2.innerPlayer, asyncSimPlayer2.configState, asyncSimPlayer2.getHandler());
            case 15:
                AsyncSimPlayer2 asyncSimPlayer22 = (AsyncSimPlayer2) this.l0;
                return new AsyncProgressProvider(asyncSimPlayer22.innerPlayer, asyncSimPlayer22, asyncSimPlayer22.progressCallback, asyncSimPlayer22.getHandler());
            case 16:
                return new DrawableCallback4((CellStyle3) this.l0);
            case 17:
                ((DVideoPreloadManager) this.l0).preloader.initialize();
                return Unit.INSTANCE;
            case 18:
                DVideoPreloadManager dVideoPreloadManager = (DVideoPreloadManager) this.l0;
                BPEAHandler bPEAHandler = DVideoPreloadManager.handler;
                // The preloader is polled only while ready is false, and the latch counts down
                // only on the call where ready changes from false to true; for example, a false
                // then true result gives one countDown on the second call and none afterwards.
                if (!dVideoPreloadManager.ready && (dVideoPreloadManager.ready = dVideoPreloadManager.preloader.isReady())) {
                    dVideoPreloadManager.readyLatch.countDown();
                }
                return Unit.INSTANCE;
            case 19:
                try {
                    ((DVideoPreloadManager) this.l0).initLatch.await(15000L, TimeUnit.MILLISECONDS);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // The caught throwable, including InterruptedException, is rethrown unchanged
                    // rather than wrapped.
                    throw sneakyThrow(th);
                }
            case 20:
                ((DVideoPreloadManager) this.l0).preloader.clearCache();
                return Unit.INSTANCE;
            case 21:
                CoverStateHolder coverStateHolder = (CoverStateHolder) this.l0;
                // Inactive holders do nothing; when active, the error is marked and reported even
                // if the cover is not showing.
                if (coverStateHolder.active) {
                    CoverViewState coverViewState = coverStateHolder.owner.coverState;
                    if (coverViewState.showing) {
                        Reference reference = coverViewState.viewRef;
                        if (reference != null) {
                            // The referenced view may already be cleared, so hiding is skipped
                            // when get returns null.
                            View view = (View) reference.get();
                            if (view != null) {
                                ViewUtils5.setVisibility(8, view);
                            }
                        }
                    }
                    // The same session is passed to both the error mark and the report so the two
                    // can be matched.
                    coverStateHolder.markError(coverStateHolder.session, "IE-HideCoverTimeout");
                    CoverTimeoutReporter.report("HideCoverTimeoutAnalyzer", new PlayerMessageException("IE-HideCoverTimeout"), coverStateHolder.session);
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable passes through as is
        // and the method never returns normally.
        throw (T) thrown;
    }
}
