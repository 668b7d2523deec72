/*
 * Maps each meme-song pipeline task name to a short stage label; the LinkedHashMap keeps the three
 * entries in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MemeSongStageNames {

    public static final Map<String, String> stageNames = new LinkedHashMap<>();

    static {
        stageNames.put("ClearMemeSong", "inner");
        stageNames.put("FetchMemeSong", "fetch");
        stageNames.put("DownloadMemeSong", "download");
    }
}
