/*
 * Builds a flow by handing an OpenWebSchemaCoroutine, made from the string and context, to
 * FlowUtils.buildFlow.
 */
package app.ui;

import android.content.Context;

import kotlinx.coroutines.flow.b;

public final class DefaultFlowProvider implements FlowProvider {
    @Override
    public final b createFlow(Context context, String str) {
        return FlowUtils.buildFlow(new OpenWebSchemaCoroutine(str, context, null));
    }
}
