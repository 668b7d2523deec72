/*
 * Binds one receiver as a Kotlin Function1 that sets its renderer node's minimum height through a
 * native call, returning Unit.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinHeightSetter extends FunctionReference implements Function1 {
    public MinHeightSetter(Object obj) {
        super(1, obj, LayoutStyleKt.class, "setMinHeight",
                "setMinHeight(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;F)V", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no null check: null throws NullPointerException; a Double 48.5 passes as 48.5f.
        float floatValue = ((Number) obj).floatValue();
        NimbleTemplateHost host = (NimbleTemplateHost) this.receiver;
        Context context = LayoutStyleKt.context;
        StarlightNode node = host.getRenderer().node;
        node.nativeSetMinHeight(node.LIZ, floatValue);
        return Unit.INSTANCE;
    }
}
