/*
 * Function1 callback on red-dot events that updates the same red dot it matches on. It passes the
 * view, the callback and slotCallback to updateRedDot, with no tag.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedDotVisibilityObserver extends LambdaBase implements Function1 {
    public final RedDotType redDot;
    public final LifecycleOwner owner;
    public final View view;
    public final Function1<Boolean, Unit> callback;
    public final SlotCallback slotCallback;

    @Override
    public final Object invoke(Object obj) {
        RedDotEvent redDotEvent = (RedDotEvent) obj;
        if (redDotEvent.redDot == redDot) {
            LifecycleOwner lifecycleOwner = owner;
            // A null owner skips the lifecycle check, so a matching event always updates the dot.
            // Otherwise the update runs when the state compares at or below RESUMED.
            if (lifecycleOwner == null || owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) <= 0) {
                RedDotExtensionKt.updateRedDot(redDot, view, callback, redDotEvent.visible, slotCallback, null, 16);
            }
        }
        return Unit.INSTANCE;
    }

    public RedDotVisibilityObserver(View view, LifecycleOwner lifecycleOwner, SlotCallback slotCallback, RedDotType redDotType, Function1 function1) {
        super(1);
        this.redDot = redDotType;
        this.owner = lifecycleOwner;
        this.view = view;
        this.callback = function1;
        this.slotCallback = slotCallback;
    }
}
