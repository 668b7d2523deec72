package app.ui;

import android.util.Log;

/**
 * The tags that the creation tools and live features log under, each a label named after its
 * constant, and the log helpers that write under them.
 */
public final class LogTags {
    public static final String TAG = "Tag";
    public static final String tag = TAG;
    public static final String DEFAULT = "Default";
    public static final String INSPIRATION = "Inspiration";
    public static final String EFFECT = "Effect";
    public static final String EFFECT_MODULE = "EffectModule";
    public static final String effectTag = EFFECT;
    public static final String effectLog = EFFECT;
    public static final String TEMPLATE = "Template";
    public static final String MV_TEMPLATE = "MvTemplate";
    public static final String TAG_MV = "Mv";
    public static final String MIX_EDITING = "MixEditing";
    public static final String mixEditing = MIX_EDITING;
    public static final String MIX_MATERIAL_TAG = "MixMaterial";
    public static final String extraction = "Extraction";
    public static final String EDITOR = "Editor";
    public static final String EDIT = "Edit";
    public static final String EDIT_AUTOCUT = "EditAutoCut";
    public static final String AUTOCUT = "AutoCut";
    public static final String CORE_TOOLS = "CoreTools";
    public static final String TOOLS = "Tools";
    public static final String moduleTag = "Module";
    public static final String PAGE = "Page";
    public static final String MUSIC = "Music";
    public static final String RECORDER = "Recorder";
    public static final String STICKER = "Sticker";
    public static final String PRELOAD = "Preload";
    public static final String ASSET_PANEL = "AssetPanel";

    private LogTags() {
    }

    /** The tag of a log line written at the given line of the named class. */
    public static String withId(int id, String tag) {
        return tag + "#" + id;
    }

    public static String of(int id, String tag) {
        return withId(id, tag);
    }

    /** Writes an info line of a module's log under the tag. */
    public static void log(Object module, String tag, String message) {
        Log.i(tag, module == null ? message : "[" + module + "] " + message);
    }
}
