/*
 * Two-argument callback that makes the component's content container visible when the second
 * argument, a package state, reports that it is shown. The first argument is ignored, and the call
 * always returns Unit.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.BottomSubscribeComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSubscribeVisibilityUpdater extends Lambda implements Function2 {
    public final BottomSubscribeComponent component;

    public BottomSubscribeVisibilityUpdater(BottomSubscribeComponent component) {
        super(2);
        this.component = component;
    }

     @Override
     public final Object invoke(Object first, Object second){
        PackageState packageState = (PackageState) second;
        // A null state, or one that is not shown, leaves the container's visibility as it was,
        // because nothing here hides it.
        if(packageState != null && packageState.isShown()){
             ViewGroup contentContainer = component.contentContainer;
             if(contentContainer != null){
                 LiveUtilsKt.setVisible(contentContainer);
             }
        }
        return Unit.INSTANCE;
     }
}
