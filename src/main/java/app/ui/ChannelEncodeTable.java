/*
 * Feature record that maps channel index to ChannelEncodeInfo, together with a strategy version
 * and a max version, published under the path encode_params_adaptive_strategy.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChannelEncodeTable implements Feature2, ScenePathProvider {
    public int strategyVersion = -1;
    public int maxVersion = -1;
    public final Map<Integer, ChannelEncodeInfo> channels = new HashMap<>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TTLHVideoStrategyFeature(");
        sb.append("channels=");
        sb.append(this.channels);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public List<String> getPaths(Feature2 caller) {
        return ListUtils9.listOf(new String[]{"encode_params_adaptive_strategy"});
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Replaces rather than adds: the map is cleared before copying, so channels missing from the
     * incoming table disappear, and the copied entries point at the same ChannelEncodeInfo objects
     * as the source. Any other feature type is ignored.
     */
    @Override
    public void merge(Feature2 file) {
        if (file instanceof ChannelEncodeTable) {
            this.channels.clear();
            this.channels.putAll(((ChannelEncodeTable) file).channels);
            this.strategyVersion = ((ChannelEncodeTable) file).strategyVersion;
            this.maxVersion = ((ChannelEncodeTable) file).maxVersion;
        }
    }
}
