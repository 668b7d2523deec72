/*
 * Contract for building a flow from a context and a string. DefaultFlowProvider is one
 * implementation.
 */
package app.ui;

import android.content.Context;

import kotlinx.coroutines.flow.b;

public interface FlowProvider {
    b createFlow(Context context, String data);
}
