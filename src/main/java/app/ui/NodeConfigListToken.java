/*
 * Captures List<? extends NodeConfig> as a runtime Type so Gson can deserialize it.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.config.NodeConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NodeConfigListToken extends TypeToken<List<? extends NodeConfig>> {
}
