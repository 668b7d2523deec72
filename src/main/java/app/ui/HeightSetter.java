/*
 * Binds one receiver as a Kotlin Function1 that sets its renderer node's height from a boxed Float
 * through a native call, returning Unit.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeightSetter extends FunctionReference implements Function1 {
    public HeightSetter(Object obj) {
        super(1, obj, LayoutStyleKt.class, "setHeight",
                "setHeight(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;Ljava/lang/Float;)V", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        Float value = (Float) obj;
        NimbleTemplateHost host = (NimbleTemplateHost) this.receiver;
        Context context = LayoutStyleKt.context;
        // Null skips the native call; the renderer is looked up only when a value arrives.
        if (value != null) {
            float floatValue = value;
            StarlightNode node = host.getRenderer().node;
            node.nativeSetHeight(node.LIZ, floatValue);
        }
        return Unit.INSTANCE;
    }
}
