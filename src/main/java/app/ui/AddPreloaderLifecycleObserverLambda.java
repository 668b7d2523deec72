/*
 * Suspend block that attaches a card preloader to a lifecycle owner held only weakly, so this
 * block never keeps the owner alive. Each invoke makes a new copy via create and runs it at once.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.performance.core.utils.cardpreload.CardPageLocalPreloader;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.search.performance.core.utils.cardpreload.CardPageLocalPreloader$tryAddLifecycleObserver$1", f = "CardPageLocalPreloader.kt", l = {}, m = "invokeSuspend")
public final class AddPreloaderLifecycleObserverLambda extends SuspendLambda implements Function2 {
    // get() returns null once the owner has been collected, and the registration is then skipped.
    public final WeakReference<LifecycleOwner> ownerRef;
    // Passed to addObserver, so the preloader type must itself be a LifecycleObserver.
    public final CardPageLocalPreloader preloader;

    public AddPreloaderLifecycleObserverLambda(WeakReference<LifecycleOwner> reference, CardPageLocalPreloader preloader, Continuation<? super AddPreloaderLifecycleObserverLambda> completion) {
        super(2, (Continuation) completion);
        this.ownerRef = reference;
        this.preloader = preloader;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddPreloaderLifecycleObserverLambda(ownerRef, preloader, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CardPageLocalPreloader@d0b2.tryAddLifecycleObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Read once into a local so the owner cannot vanish between the null check and
        // getLifecycle.
        LifecycleOwner owner = this.ownerRef.get();
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this.preloader);
            }
        }
        // Unit is returned whether or not the owner was still alive; a cleared reference still
        // yields Unit.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CardPageLocalPreloader@d0b2.tryAddLifecycleObserver$1");
        return unit;
    }
}
