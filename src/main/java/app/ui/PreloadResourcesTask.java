/*
 * Callable that asks Gecko for updates to the channels an anchor maker lists. It builds a request
 * map keyed by the access key, where each channel name becomes a TargetChannel. It then calls
 * checkUpdate on the multi-client for that key with the given listener, all inside a trace
 * section.
 */
package app.ui;

import com.bytedance.geckox.model.CheckRequestBodyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PreloadResourcesTask<V> implements Callable {
    public final AbsLemon8AnchorMaker anchor;
    public final GeckoUpdateListener listener;

    public PreloadResourcesTask(AbsLemon8AnchorMaker absLemon8AnchorMaker, GeckoUpdateListener geckoUpdateListener) {
        this.anchor = absLemon8AnchorMaker;
        this.listener = geckoUpdateListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TraceLogger.begin("AbsLemon8AnchorMaker@c606.preloadResources$1");
        AbsLemon8AnchorMaker absLemon8AnchorMaker = this.anchor;
        GeckoUpdateListener geckoUpdateListener = this.listener;
        // One entry per access key; only the current key is added.
        Map<String, List<CheckRequestBodyModel.TargetChannel>> map = new HashMap<>();
        String accessKey = AccessKeyProvider.getAccessKey();
        ArrayList arrayList = new ArrayList();
        List<String> geckoChannels = absLemon8AnchorMaker.getGeckoChannels();
        // A null channel list still puts the key with an empty list.
        if (geckoChannels != null) {
            for (String str : geckoChannels) {
                CheckRequestBodyModel.TargetChannel targetChannel = new CheckRequestBodyModel.TargetChannel();
                targetChannel.channelName = str;
                arrayList.add(targetChannel);
            }
        }
        // The key is put even when no channels were found.
        map.put(accessKey, arrayList);
        // The access key is read a second time here to look up the client.
        GeckoMultiClient client = ChannelParser.getClient(AccessKeyProvider.getAccessKey());
        Unit unit = null;
        // No client for the key means no update check is made.
        if (client != null) {
            client.checkUpdate(map, geckoUpdateListener);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("AbsLemon8AnchorMaker@c606.preloadResources$1");
        // Returns Unit after a check, or null when no client was found, so a caller can tell the
        // two apart.
        return unit;
    }
}
