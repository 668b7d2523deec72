/*
 * Static helpers over a shared in-memory map of effect-use records keyed by a string, plus a
 * persistent flag. getRecord and updateRecord both ignore null or empty keys.
 * storeAutoDisplayEnabled writes a boolean under a prefixed key.
 */
package app.ui;

import java.util.HashMap;

public final class BillboardRecordStore implements Operator2 {
    public static final UseEffectRecord2 getRecord(String str) {
        HashMap hashMap;
        // An empty or null key returns null before touching the cache, so it never creates or
        // reads an entry.
        if (str == null || str.length() == 0) {
            return null;
        }
        hashMap = (HashMap) VoiceTitleCacheHolder.recordCache.getValue();
        return (UseEffectRecord2) hashMap.get(str);
    }

    public static final void storeAutoDisplayEnabled(String str, boolean z) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("key_enable_auto_display_");
        // A null suffix stores under the bare prefix, so every null caller shares that one key.
        if (str == null) {
            str = "";
        }
        newBuilder.append(str);
        KevaHolder11.getKeva().storeBoolean(StringBuilderUtils.build(newBuilder), z);
    }

    // Stores the record for the author, or removes it when the record is null
    public static final void updateRecord(UseEffectRecord2 useEffectRecord2, String str) {
        HashMap hashMap;
        // A null or empty key returns without changing the map, even when the record is null.
        if (str == null || str.length() == 0) {
            return;
        }
        if (useEffectRecord2 != null) {
            hashMap = (HashMap) VoiceTitleCacheHolder.recordCache.getValue();
            hashMap.put(str, useEffectRecord2);
            return;
        }
        hashMap = (HashMap) VoiceTitleCacheHolder.recordCache.getValue();
        hashMap.remove(str);
    }
}
