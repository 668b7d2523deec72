/*
 * Starts the editing-effect preload: drops the cached "editingeffect" entry, then requests panel
 * info whose listener fetches each category's effects.
 */
package app.ui;

public final class EditingEffectPreloader {

    public static final int defaultValue = 0;


    public static void preload(EffectPlatform2 effectPlatform) {
        ToolsLog.info(StorageComponent.tag, "start preload editingeffect");
        SmartMovieInitializer.getService().cacheMap.remove("editingeffect");
        effectPlatform.fetchPanelInfo("editingeffect", false, "", 20, new PanelInfoListener(effectPlatform));
    }
}
