/*
 * Loads a map of string pairs from one file when built and writes it back as JSON on save.
 * totalSize holds the UTF-8 byte count of every pair's first element. The constructor parses the
 * file's "data" string with Gson, and a failed read or an empty string leaves the map empty.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class KeyValueStore {
    public final FileManager backend;
    public final Gson gson;
    public final String storageKey;
    public final Map values;
    public volatile long totalSize;

    public KeyValueStore(FileManager fileManager, String str) {
        this.backend = fileManager;
        this.storageKey = str;
        this.gson = new Gson();
        this.values = new ConcurrentHashMap();
        StorageResult readResult = fileManager.readFile(0, -1, str, Charsets.UTF_8).result;
        if (readResult.isSuccess) {
            Map map = readResult.data;
            Object obj = map != null ? map.get("data") : null;
            String str2 = obj instanceof String ? (String) obj : null;
            if (str2 != null && str2.length() > 0) {
                this.values.putAll((Map) GsonProtectorUtils.fromJson(this.gson, str2, new StringPairMapToken().getType()));
            }
        }
        Iterator it = this.values.values().iterator();
        long j = 0;
        while (it.hasNext()) {
            String str3 = (String) ((Pair) it.next()).getFirst();
            // A null first element adds nothing, so pairs ("hi", x) and (null, y) give a totalSize
            // of 2.
            j += str3 != null ? str3.getBytes(Charsets.UTF_8).length : 0;
        }
        this.totalSize = j;
    }

    public final boolean save() {
        FileManager fileManager = this.backend;
        // Creates the parent directory first; a key with no '/' falls back to the whole key as the
        // directory path.
        fileManager.makeDirs(StringsKt.substringBeforeLast(this.storageKey, '/', this.storageKey), true);
        String json = GsonProtectorUtils.toJson(this.gson, this.values);
        // Returns only the write's success flag, so a caller cannot tell a directory failure from
        // a write failure.
        return this.backend.chmod(this.storageKey, json).result.isSuccess;
    }
}
