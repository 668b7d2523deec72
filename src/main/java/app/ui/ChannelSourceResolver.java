/*
 * Request listener that rewrites the fetcher list of outgoing resource requests from a per-channel
 * source setup held in ResourceRegistry.CHANNEL_CACHE. For each request it looks up the channel's
 * entry and prefers the sources listed for the request's access key, falling back to the channel's
 * default sources. It then maps each FetcherType to a string tag in the configured order. Gecko
 * requests and fetch requests use separate tag tables that differ only in the tag for BUILTIN.
 * With no entry or no non-empty source list, the request's fetchers are left untouched, and the
 * init and response hooks do nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChannelSourceResolver implements ForestRequestListener, RequestListener {
    /**
     * Maps each source in order to gecko, builtin or cdn, keeping duplicates; an empty input gives
     * an empty list, any other enum value throws UnmatchedBranchException and a null element fails
     * in the switch.
     */
    public static List toSourceTags(List sources) {
        ArrayList result = new ArrayList<>();
        for (FetcherType source : (List<FetcherType>) sources) {
            switch (source) {
                case GECKO:
                    {
                        result.add("gecko");
                        continue;
                    }
                case BUILTIN:
                    {
                        result.add("builtin");
                        continue;
                    }
                case CDN:
                    {
                        result.add("cdn");
                        continue;
                    }
                default:
                    throw new UnmatchedBranchException();
            }
        }

        return result;
    }

    /**
     * Same mapping as toSourceTags except that BUILTIN becomes assets; used for Gecko requests.
     */
    public static List toAssetSourceTags(List sources) {
        ArrayList result = new ArrayList<>();
        for (FetcherType source : (List<FetcherType>) sources) {
            switch (source) {
                case GECKO:
                    {
                        result.add("gecko");
                        continue;
                    }
                case BUILTIN:
                    {
                        result.add("assets");
                        continue;
                    }
                case CDN:
                    {
                        result.add("cdn");
                        continue;
                    }
                default:
                    throw new UnmatchedBranchException();
            }
        }

        return result;
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onGeckoRequest(GeckoRequest request) {
        GeckoInfo2 model = request.geckoModel;
        // A missing model leaves both access key and channel empty, so the lookup then uses the
        // empty channel name.
        String accessKey = model != null ? model.accessKey : null;
        String channel = "";
        if (accessKey == null) {
            accessKey = "";
        }

        if (model != null && model.channel != null) {
            channel = model.channel;
        }

        // With no cache entry for the channel, the request keeps its existing fetchers.
        ChannelEntry entry = ResourceRegistry.CHANNEL_CACHE.getValue().get(channel);
        if (entry != null) {
            List<FetcherType> channelModel = entry.sources;
            Map<String, List<FetcherType>> accessKeyMap = entry.sourcesByAccessKey;
            // Example: an entry with sources [CDN] and key map {k: [BUILTIN, GECKO]} gives
            // fetchers [assets, gecko] for access key k and [cdn] for any other key.
            List channelTypeFromKey = accessKeyMap != null ? accessKeyMap.get(accessKey) : null;
            List channelSourceTag;
            // Sources configured for the access key win over the channel's default sources.
            if (channelTypeFromKey != null && !channelTypeFromKey.isEmpty()) {
                channelSourceTag = toAssetSourceTags(channelTypeFromKey);
            } else {
                if (channelModel == null || channelModel.isEmpty()) {
                    return;
                }

                channelSourceTag = toAssetSourceTags(channelModel);
            }

            if (channelSourceTag != null && !channelSourceTag.isEmpty()) {
                request.fetchers = channelSourceTag;
            }
        }
    }

    @Override
    public final void onFetchRequest(FetchRequest request) {
        BundleAccessInfo accessInfo = request.accessInfo;
        // accessInfo must be non-null here, since its fields are read without a check, and key and
        // channel are looked up as they are.
        String accessKey = accessInfo.accessKey;
        String channel = accessInfo.channel;
        ChannelEntry channelEntry = ResourceRegistry.CHANNEL_CACHE.getValue().get(channel);
        if (channelEntry != null) {
            List<FetcherType> channelModel = channelEntry.sources;
            Map<String, List<FetcherType>> keyMap = channelEntry.sourcesByAccessKey;
            // Example: channel sources [BUILTIN, CDN] and no list for the key give fetchers
            // [builtin, cdn].
            List<FetcherType> channelTypeFromKey = keyMap != null ? keyMap.get(accessKey) : null;
            List channelSourceTag;
            // Sources configured for the access key win over the channel's default sources.
            if (channelTypeFromKey != null && !channelTypeFromKey.isEmpty()) {
                channelSourceTag = toSourceTags(channelTypeFromKey);
            } else {
                if (channelModel == null || channelModel.isEmpty()) {
                    return;
                }

                channelSourceTag = toSourceTags(channelModel);
            }

            if (channelSourceTag != null && !channelSourceTag.isEmpty()) {
                request.fetchers = channelSourceTag;
            }
        }
    }

    @Override
    public final void onResponse(ResourceResponse response) {
    }
}
