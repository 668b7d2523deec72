/*
 * Binds one receiver as a Kotlin Function0; invoking it switches the flex basis of that receiver's
 * renderer node to auto through a native call and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlexBasisAutoSetter extends FunctionReference implements Function0 {
    public FlexBasisAutoSetter(Object obj) {
        super(0, obj, LayoutStyleKt.class, "setFlexBasisAuto",
                "setFlexBasisAuto(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;)V", 1);
    }

    @Override
    public final Object invoke() {
        // The bound receiver must be a NimbleTemplateHost, or this cast throws ClassCastException.
        NimbleTemplateHost host = (NimbleTemplateHost) this.receiver;
        Context context = LayoutStyleKt.context;
        StarlightNode node = host.getRenderer().node;
        node.nativeSetFlexBasisAuto(node.LIZ);
        return Unit.INSTANCE;
    }
}
