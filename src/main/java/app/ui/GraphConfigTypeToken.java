/*
 * Gson type token carrying the GraphConfig type for parsing calls.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.GraphConfig;
import com.google.gson.reflect.TypeToken;

public final class GraphConfigTypeToken extends TypeToken<GraphConfig> {
}
