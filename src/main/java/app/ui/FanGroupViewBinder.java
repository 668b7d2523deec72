/*
 * A two-argument callback. When a OneShot signal yields a non-null consume result, it posts an
 * AdjustPeekHeightRunnable on the UIAssem's container view, using the stored assem and peek
 * height.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.fangroup.assem.FanGroupListLogicAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FanGroupViewBinder extends LambdaBase implements Function2 {
    public final FanGroupListLogicAssem assem;
    public final float peekHeight;

    public FanGroupViewBinder(FanGroupListLogicAssem fanGroupListLogicAssem, float f) {
        super(2);
        this.assem = fanGroupListLogicAssem;
        this.peekHeight = f;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UIAssem uiAssem = (UIAssem)object;
        OneShot oneShot = (OneShot)object2;
        // consume is called only for a non-null OneShot. A null OneShot, a null consume result or
        // a null container view each skip the post without an error.
        if (oneShot != null && oneShot.consume() != null) {
            View view = uiAssem.getContainerView();
            if (view != null) {
                HandlerHook.viewPost(view, (Runnable)new AdjustPeekHeightRunnable(uiAssem, this.assem, this.peekHeight));
            }
        }
        return Unit.INSTANCE;
    }
}
