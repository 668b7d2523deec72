/*
 * Builds the NLE video editor and fills EditorGlobalConfig on the way. create rejects other editor
 * types, copies two flags from the parameters, optionally installs a model check listener, marks
 * the editor as created and runs initGlobalConfig. It then swaps in fresh decoder options and
 * builds the editor with or without the caller's user config. initGlobalConfig is public and
 * static, so it can also be run on its own.
 */
package app.ui;

import android.view.SurfaceView;

import com.ss.android.vesdk.VEUserConfig;

import java.util.HashMap;

public final class NleEditorCreator implements NleEditorCreator7 {

    /**
     * Fills the global settings from debug flags, a cached switch, the NLE support check and four
     * settings reads. Each call overwrites them, including switching export off unconditionally.
     */
    public static final void initGlobalConfig() {
        EditorDebugFlags.enabled = false;
        EditorGlobalConfig.exportEnabled = false;
        EditorGlobalConfig.lowEndDevice = CachedBoolSwitchD.isEnabled();
        EditorGlobalConfig.previewEnabled = !DebugFlags19.previewDisabled;
        EditorGlobalConfig.swingLockSeekEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_nle_public_enable_swing_lock_seek", true, false);
        // initialized becomes true here, before nleSupported and the three API settings below are
        // written.
        EditorGlobalConfig.initialized = true;
        EditorGlobalConfig.nleSupported = NleSupportChecker.isSupported();
        EditorGlobalConfig.timeCostEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "nle_api_time_cost_enable", true, false);
        EditorGlobalConfig.threadCheckEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "nle_api_thread_check_enable", true, false);
        EditorGlobalConfig.threadSamplingProb = SettingsManager2.getPrimaryProvider().getDouble(0.0d, 31744, "nle_api_thread_sampling_prob", true);
    }

    /**
     * Only EditorType.NLEEditorType is accepted; any other type throws IllegalArgumentException
     * before any global state changes.
     */
    public final NleVideoEditor create(SurfaceView surfaceView, EditParams3 editParams) {
        NleVideoEditor editor;
        if (editParams.type != EditorType.NLEEditorType) {
            String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown editor type ").append(editParams.type));
            throw new IllegalArgumentException(message);
        }
        // Each call creates a new canvas updater and passes it to the editor.
        CutSameCanvasUpdater cutSameCanvasUpdater = new CutSameCanvasUpdater();
        // These two flags come from the caller and are written before initGlobalConfig, which
        // leaves them untouched.
        EditorGlobalConfig.useGlobalEffect = editParams.useGlobalEffect;
        EditorGlobalConfig.enableVEOperationEvent = editParams.enableVEOperationEvent;
        if (NleModelFlagKt.isNleModelCheckEnabled()) {
            ToolsLog.info("enable nleModel checker");
            EditorGlobalConfig.modelCheckListener = new NleModelCheckRef(EditorFlags2.instance);
        }
        // editorCreated is set before initGlobalConfig runs, so both flags are true by the time
        // the editor is built.
        EditorGlobalConfig.editorCreated = true;
        initGlobalConfig();
        // Every call builds a fresh map with four decoder options set to TRUE and replaces the
        // previous one, so any entries added to the old map are lost.
        HashMap<String, Object> extraConfig = new HashMap<>();
        Boolean enabled = Boolean.TRUE;
        extraConfig.put("ve_enable_seek_parallel_decode", enabled);
        extraConfig.put("ve_enable_seek_backward_drop_opt", enabled);
        extraConfig.put("ve_enable_forward_ongoingseek_opt", enabled);
        extraConfig.put("EnableMultiThreadDecode", enabled);
        EditorGlobalConfig.extraConfig = extraConfig;
        VEUserConfig userConfig = editParams.userConfig;
        // With a user config, every branch passes it to the editor along with surfaceView as
        // given, which is null in the first branch.
        if (userConfig != null) {
            AppContextProvider6.getLogger().i("NLEEditorCreator create ASNLEEditor with ve_user_config");
            if (surfaceView == null) {
                // The raw theme and source values are mapped through the fromValue methods of the
                // EditMode7 and EditorMode4 companions.
                editor = new NleVideoEditor(editParams.workspaceDir, EditMode7.Companion.fromValue(editParams.themeType), EditorMode4.Companion.fromValue(editParams.sourceType), editParams.enableEditorPro, null, cutSameCanvasUpdater, userConfig, editParams.canvasSize, editParams.contentType);
            } else if (editParams.handler > 0) {
                editor = new NleVideoEditor(editParams.workspaceDir, EditMode7.Companion.fromValue(editParams.themeType), EditorMode4.Companion.fromValue(editParams.sourceType), editParams.enableEditorPro, surfaceView, cutSameCanvasUpdater, userConfig, editParams.canvasSize, editParams.contentType);
            } else {
                editor = new NleVideoEditor(editParams.workspaceDir, EditMode7.Companion.fromValue(editParams.themeType), EditorMode4.Companion.fromValue(editParams.sourceType), editParams.enableEditorPro, surfaceView, cutSameCanvasUpdater, userConfig, editParams.canvasSize, editParams.contentType);
            }
        } else {
            // Without a user config, the branches only choose a log message; after them the editor
            // is built once with a null user config.
            if (surfaceView == null) {
                AppContextProvider6.getLogger().i("NLEEditorCreator create ASNLEEditor without ve_user_config, surfaceView == null");
            } else if (editParams.handler > 0) {
                AppContextProvider6.getLogger().i("NLEEditorCreator create ASNLEEditor without ve_user_config, params.handler > 0");
            } else {
                AppContextProvider6.getLogger().i("NLEEditorCreator create ASNLEEditor");
            }
            editor = new NleVideoEditor(editParams.workspaceDir, EditMode7.Companion.fromValue(editParams.themeType), EditorMode4.Companion.fromValue(editParams.sourceType), editParams.enableEditorPro, surfaceView, cutSameCanvasUpdater, null, editParams.canvasSize, editParams.contentType);
        }
        return editor;
    }
}
