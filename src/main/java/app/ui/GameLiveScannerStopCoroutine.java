/*
 * Stops and releases a game-live QR scanner inside a coroutine body that never suspends. invoke
 * creates a fresh instance bound to the completion and runs invokeSuspend, which rethrows a failed
 * resume value, then calls stopVE and then release on the scanner while holding the
 * GameLiveScanner monitor. The whole body sits between TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.game.GameLiveScanner$stopAndReleaseScanner$2", f = "GameLiveScanner.kt", l = {}, m = "invokeSuspend")
public final class GameLiveScannerStopCoroutine extends SuspendLambda implements Function2 {
    public final GameLiveScanner gameLiveScanner;

    public GameLiveScannerStopCoroutine(GameLiveScanner gameLiveScanner, Continuation<? super GameLiveScannerStopCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.gameLiveScanner = gameLiveScanner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) ((Continuation) new GameLiveScannerStopCoroutine(this.gameLiveScanner, (Continuation) completion));
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameLiveScanner@fe17.stopAndReleaseScanner$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        GameLiveScanner gameLiveScanner = this.gameLiveScanner;
        // The unlocked check skips taking the lock when there is no scanner.
        if (gameLiveScanner.qrCodeScanner != null) {
            // Locks on the GameLiveScanner itself, the same monitor GameLiveStartScanCoroutine
            // uses, so starting and stopping a scan cannot interleave.
            synchronized (gameLiveScanner) {
                Logger.log("GameLiveScanner", "stopAndReleaseScanner");
                IQRCodeScanner iQRCodeScanner = gameLiveScanner.qrCodeScanner;
                // The field is read again under the lock, so the calls act on the value seen while
                // holding the monitor.
                if (iQRCodeScanner != null) {
                    // The scan is stopped before release, and the field is checked again before
                    // release is called.
                    iQRCodeScanner.stopVE();
                    IQRCodeScanner iQRCodeScanner2 = gameLiveScanner.qrCodeScanner;
                    if (iQRCodeScanner2 != null) {
                        iQRCodeScanner2.release();
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GameLiveScanner@fe17.stopAndReleaseScanner$2");
        return unit;
    }
}
