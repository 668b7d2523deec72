/*
 * Binds one receiver as a Kotlin Function1 that sets its renderer node's minimum width as a
 * percentage through a native call, returning Unit.
 */
package app.ui;

import android.content.Context;

import com.zenlafen.starlight.nodes.StarlightNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinWidthPercentSetter extends FunctionReference implements Function1 {
    public MinWidthPercentSetter(Object obj) {
        super(1, obj, LayoutStyleKt.class, "setMinWidthPercent",
                "setMinWidthPercent(Lcom/ss/android/ugc/aweme/nimblecard/tako/element/INimbleViewManager;F)V", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number converts via floatValue(), e.g. Integer 25 becomes 25.0f; null throws
        // NullPointerException.
        float floatValue = ((Number) obj).floatValue();
        NimbleTemplateHost host = (NimbleTemplateHost) this.receiver;
        Context context = LayoutStyleKt.context;
        StarlightNode node = host.getRenderer().node;
        node.nativeSetMinWidthPercent(node.LIZ, floatValue);
        return Unit.INSTANCE;
    }
}
