/*
 * Serves as a zero-argument function with three bodies chosen by dispatchIndex. Body 0 schedules
 * delayed work for a player controller. Body 1 notifies a player holder's effect listener if one
 * is set. Body 2 rebuilds a Pair from a captured supplier.
 */
package Y;

import app.ui.LazyConfigHolder3;
import app.ui.EffectStateListener;
import app.ui.PlayerHolder;
import app.ui.ExecutorHolder11;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class AObjectS365S0100000_3 implements Function0 {
    public final int dispatchIndex;
    public Object target;

    public AObjectS365S0100000_3(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    public static final Object invoke$0(AObjectS365S0100000_3 lambda) {
        PlayerController playerController = (PlayerController) lambda.target;
        // getClass throws a NullPointerException right away if the captured controller is null,
        // before anything is scheduled.
        playerController.getClass();
        // Called before scheduleDelay is read, and the delay value is taken in milliseconds for
        // the schedule call.
        LazyConfigHolder3.ensureLoaded();
        ExecutorHolder11.getScheduler().schedule(new ARunnableS88S0100000_3(playerController, 62), ((Number) LazyConfigHolder3.scheduleDelay.getValue()).longValue(), TimeUnit.MILLISECONDS);
        // The task is only queued here; the function returns null without waiting for it to run.
        return null;
    }

    public static final Object invoke$1(AObjectS365S0100000_3 lambda) {
        PlayerHolder playerHolder = (PlayerHolder) lambda.target;
        EffectStateListener effectStateListener = playerHolder.listener;
        // With no listener set, nothing happens and null is returned.
        if (effectStateListener != null) {
            effectStateListener.onEffectStateChanged();
        }
        return null;
    }

    public static final Object invoke$2(AObjectS365S0100000_3 lambda) {
        Function0 pairSupplier = (Function0) lambda.target;
        // The supplier is called twice, with first taken from the first result and second from the
        // second. A supplier that returns different pairs per call therefore yields a mixed pair.
        Object first = ((Pair) pairSupplier.invoke()).getFirst();
        return new Pair(first, ((Pair) pairSupplier.invoke()).getSecond());
    }

    @Override
    public final Object invoke() {
        switch (dispatchIndex) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
        }
        return null;
    }
}
