/*
 * Loads and checks the algorithm models that face-recognition gift effects need. parseModelNames
 * turns a JSON string into a model-name map and falls back to an empty map on parse errors or a
 * null result. fetchModels sends that map, with the requirement list, to the downloadable-model
 * service. areModelsReady looks up a gift's face metadata, merges its requirements with the parsed
 * names, and reports whether each merged model is available and latest.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.s;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.effectmanager.IFetchResourceListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AlgorithmModelLoader {
    public static final int defaultIndex = 0;

    /**
     * Turns the requirements into a String array and wraps the caller's listener in an adapter
     * before asking for the download; malformed JSON still yields an empty map, so the request
     * proceeds with the requirements alone.
     */
    public static void fetchModels(List list, String str, IFetchResourceListener iFetchResourceListener) {
        Map parseModelNames = parseModelNames(str);
        DownloadableModelSupport instance = DownloadableModelSupport.getInstance();
        instance.fetchResourcesByRequirementsAndModelNames((String[]) list.toArray(new String[0]), parseModelNames, new FetchResourceListenerAdapter(iFetchResourceListener));
    }

    public static Map parseModelNames(String str) {
        Map map;
        try {
            // Gson's parse exception is caught so bad JSON gives an empty map instead of
            // propagating; a null result is replaced too, so callers never receive null.
            map = (Map) GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, str, new ModelNamesTypeToken().getType());
        } catch (s unused) {
            map = new HashMap<>();
        }
        if (map == null) {
            return new HashMap();
        }
        return map;
    }

    public static boolean areModelsReady(long j, Integer num) {
        GiftAssetService.getInstance();
        // Missing metadata or a null requirements list both fall back to an empty list, and null
        // model names go through parseModelNames's fallback, so an unknown gift is still checked
        // rather than failing.
        FaceRecognitionMeta findFaceMeta = GiftAssetCache.findFaceMeta(j, num);
        List list = null;
        if (findFaceMeta != null) {
            list = findFaceMeta.requirements;
        }
        if (list == null) {
            list = EmptyList2.INSTANCE;
        }
        String[] strArr = (String[]) list.toArray(new String[0]);
        Map parseModelNames = parseModelNames(findFaceMeta != null ? findFaceMeta.modelNames : null);
        EffectPlatform3 modelManager = ServiceLocator26.getService(IHostCreativeTool.class).getCreativeHost().getEffectPlatform().getModelManager();
        String[] modelNames = ModelNameMerger.mergeModelNames(parseModelNames, ArrayUtils2.wrap(strArr));
        // Stops at the first model that is not available and latest, logs its name and returns
        // false; a null merged array or an empty one means true.
        if (modelNames != null) {
            for (String str : ArrayUtils.asIterable(modelNames)) {
                if (!modelManager.getModelSupport().isResourceAvailableAndLatest(str)) {
                    EffectLogger4.log("AlgorithmRepository", "areModelsReady: " + str + " is not ready!", null);
                    return false;
                }
            }
        }
        return true;
    }
}
