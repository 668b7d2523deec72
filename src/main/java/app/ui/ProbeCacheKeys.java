/*
 * Builds the storage key for cached probe results. The key is prefixed with the network key when
 * there is one, and uses a game-specific name for the GAME scene.
 */
package app.ui;

public final class ProbeCacheKeys {

    /**
     * Example with a network whose key is wifi: the key is wifi_probe_cache_json, or
     * wifi_game_probe_cache_json for GAME. With a null network and any other scene, the key is
     * plain probe_cache_json.
     */
    public static String buildCacheKey(BwProbeLiveType scene, ProbeNetworkType network) {
        String networkType = (network != null)
                ? (StringBuilderOpt.release(StringBuilderOpt.get().append(network.getKey()).append("_")))
                : ("");

        String cacheKey = StringBuilderOpt.release(StringBuilderOpt.get().append(networkType)
                .append("probe_cache_json"));

        return scene == BwProbeLiveType.GAME
                ? StringBuilderOpt.release(StringBuilderOpt.get().append(networkType).append("game_probe_cache_json"))
                : cacheKey;
    }
}
