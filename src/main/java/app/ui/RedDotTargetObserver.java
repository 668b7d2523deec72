/*
 * Function1 callback on red-dot events that lets one red dot drive the display of another. Events
 * whose type matches redDot update targetRedDot on the given view, passing along the callback and
 * the tag.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedDotTargetObserver extends LambdaBase implements Function1 {
    public final RedDotType redDot;
    public final LifecycleOwner owner;
    public final RedDotType targetRedDot;
    public final View view;
    public final Function1<Boolean, Unit> callback;
    public final String tag;

    @Override
    public final Object invoke(Object obj) {
        RedDotEvent redDotEvent = (RedDotEvent) obj;
        if (redDotEvent.redDot == redDot) {
            LifecycleOwner lifecycleOwner = owner;
            // owner must be non-null, since its lifecycle is read without a check. The update runs
            // only when the state compares at or below RESUMED.
            if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) <= 0) {
                RedDotExtensionKt.updateRedDot(targetRedDot, view, callback, redDotEvent.visible, null, tag, 8);
            }
        }
        return Unit.INSTANCE;
    }

    public RedDotTargetObserver(View view, LifecycleOwner lifecycleOwner, RedDotType redDotType, RedDotType redDotType2, String str, Function1 function1) {
        super(1);
        this.redDot = redDotType;
        this.owner = lifecycleOwner;
        this.targetRedDot = redDotType2;
        this.view = view;
        this.callback = function1;
        this.tag = str;
    }
}
