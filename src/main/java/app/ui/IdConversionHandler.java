/*
 * Replaces the context's API id with a converted one, found from the called method or the id and
 * then refined by the call arguments. The previous id is saved as "origin_api_id".
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class IdConversionHandler extends BaseContextHandler {
    @Override
    public final void doHandle(ApiCallingContext context) {
        int var4;
        if (context.extraInfo.isReflection) {
            Integer mapped = IdMapping.findByMethod(context.methodRef);
            // A reflective call with no mapping for its method keeps its current id.
            var4 = mapped != null ? mapped : context.id;
        } else {
            var4 = IdMapping.convert(context.id);
        }

        if (context.extraInfo.isReflection) {
            if (context.methodRef instanceof Method) {
                if (context.parameters != null && context.parameters.length != 0) {
                    // For a reflective Method call with arguments [receiver, a, b], only [a, b]
                    // reach convertArgs; reflective calls through non-Method references skip
                    // argument conversion.
                    int var5 = context.parameters.length;
                    ArgumentChecks.checkRange(var5, context.parameters.length);
                    // the first argument of a reflective invoke is the receiver
                    var4 = IdMapping.convertArgs(var4, Arrays.copyOfRange(context.parameters, 1, var5));
                }
            }
        } else {
            var4 = IdMapping.convertArgs(var4, context.parameters);
        }

        int apiId = context.id;
        // This is stored before context.id is overwritten, so the id seen on entry stays available
        // to later handlers.
        context.extraInfo.putExtra(apiId, "origin_api_id");
        context.id = var4;
    }

    @Override
    public final String name() {
        return "IdConversionHandler";
    }
}
