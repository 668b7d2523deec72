/*
 * Maps a name to an inner map of entries keyed by "first-second", and looks up which name's inner
 * map holds a given pair.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PackageRegistry {
    public static final PackageRegistry INSTANCE = new PackageRegistry();
    public static final ConcurrentHashMap<String, Map<String, PackageEntry>> packages = new ConcurrentHashMap<>();

    public static String buildKey(String first, String second) {
        // For example, "a" and "b" give the key "a-b".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(first).append('-').append(second));
    }

    public static String findPackageName(String first, String second){
        // ConcurrentHashMap iteration order decides which name is returned when several inner maps
        // hold the same key; if none holds it, the result is an empty string.
        for (Map.Entry<String, Map<String, PackageEntry>> entry :
                packages.entrySet()) {
            if(!entry.getValue().containsKey(buildKey(first, second))){
                continue;
            }
            return entry.getKey();
        }
        return "";
    }
}
