/*
 * Starts VE scanning on a game-live QR scanner inside a coroutine body that never suspends. invoke
 * creates a fresh instance bound to the completion and runs invokeSuspend. That method rethrows a
 * failed resume value, then calls startScanVE while holding the GameLiveScanner monitor, between
 * TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.game.GameLiveScanner$startScanVE$1$1", f = "GameLiveScanner.kt", l = {}, m = "invokeSuspend")
public final class GameLiveStartScanCoroutine extends SuspendLambda implements Function2 {
    public final GameLiveScanner gameLiveScanner;

    public GameLiveStartScanCoroutine(GameLiveScanner gameLiveScanner, Continuation<? super GameLiveStartScanCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.gameLiveScanner = gameLiveScanner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) ((Continuation) new GameLiveStartScanCoroutine(this.gameLiveScanner, (Continuation) completion));
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameLiveScanner@fe17.startScanVE$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        GameLiveScanner gameLiveScanner = this.gameLiveScanner;
        // The unlocked null check avoids taking the monitor when there is no scanner.
        if (gameLiveScanner.qrCodeScanner != null) {
            // Uses the same monitor as GameLiveScannerStopCoroutine, so a start cannot run partway
            // through a stop and release.
            synchronized (gameLiveScanner) {
                Logger.log("GameLiveScanner", "startScanVE");
                IQRCodeScanner iQRCodeScanner = gameLiveScanner.qrCodeScanner;
                // The field is read again under the lock, so the scanner used is the one present
                // while the monitor is held.
                if (iQRCodeScanner != null) {
                    iQRCodeScanner.startScanVE();
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GameLiveScanner@fe17.startScanVE$1$1");
        return unit;
    }
}
