package app.ui;

import kotlin.Pair;

public final class SourceTagHolder {
    /**
     * Built once at class load; kotlin Pair exposes its two values read-only.
     */
    public static final Pair<String, String> SOURCE_TAG = new Pair<>("source", "native");
}
