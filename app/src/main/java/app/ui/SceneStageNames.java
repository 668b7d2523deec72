/*
 * Maps each scene pipeline task name to a short stage label; the LinkedHashMap keeps the six
 * entries in insertion order, from the cache check through the download.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneStageNames {

    public static final Map<String, String> stageNames = new LinkedHashMap<>();

    static {
        stageNames.put("SCCacheCheck", "cache");
        stageNames.put("ExtractAudio", "extract");
        stageNames.put("AuthKey", "authKey");
        stageNames.put("UploadAudioFile", "upload");
        stageNames.put("FetchSC", "fetch");
        stageNames.put("DownloadSC", "download");
    }
}
