/*
 * Two helpers for feed preloading. One walks from a weak panel reference through the panel's
 * platform ability and event bus to the player preload data ability. The other decides whether a
 * model path has its files locally. The walk returns null as soon as any link is missing,
 * including a weak reference that has been cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerPreloadDataAbility;

import java.lang.ref.WeakReference;

public final class PreloadDataHelper {

    public static IPlayerPreloadDataAbility getPreloadDataAbility(WeakReference<?> panelRef) {
        if (panelRef == null) {
            return null;
        }
        IBaseListFragmentPanel panel = (IBaseListFragmentPanel) panelRef.get();
        if (panel == null) {
            return null;
        }
        IFeedPanelPlatformAbility feedPlatformAbility = (IFeedPanelPlatformAbility) panel.getFeedPanelPlatformAbility();
        if (feedPlatformAbility == null) {
            return null;
        }
        SearchTreeEntry eventBus = (SearchTreeEntry) feedPlatformAbility.getEventBus();
        if (eventBus == null) {
            return null;
        }
        // The ability is looked up by interface type on the event bus, with null passed as the
        // last argument.
        IPlayerPreloadDataAbility ability = AbilityRegistry.getAbility(eventBus, IPlayerPreloadDataAbility.class, null);
        return ability;
    }

    /**
     * True at once if the resolved path has a local file. Otherwise, unless preloading is blocked,
     * both basePath.mdl and basePath.mdlnodeconf must exist. For example, if /x.mdl is present but
     * /x.mdlnodeconf is absent, the result is false.
     */
    public static boolean hasModelFiles(String modelPath) {
        if (ExitStateStore.hasLocalFile(ExitStateStore.resolveFilePath(modelPath))) {
            return true;
        }
        PreloadModelGate.INSTANCE.getClass();
        // A blocked flag rules out the model-file fallback even when those files exist.
        if (((Boolean) PreloadFlags.blocked.getValue()).booleanValue()) {
            return false;
        }

        // Both branches check the same pair of files; the setting only decides which branch runs.
        if (MesaSetting.isEnabled()) {
            ForegroundVideoFetcher.INSTANCE.getClass();
            if (modelPath != null) {
                String basePath = ExitStateStore.resolveFilePath(modelPath);
                LocalFile mdlFile = new LocalFile(StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder().append(basePath).append(".mdl")));
                if (mdlFile.exists()) {
                    LocalFile nodeConfFile = new LocalFile(StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append(basePath).append(".mdlnodeconf")));
                    return nodeConfFile.exists();
                }
                return false;
            }
        } else {
            if (modelPath != null) {
                String basePath = ExitStateStore.resolveFilePath(modelPath);
                LocalFile mdlFile = new LocalFile(StringBuilderUtils.buildString(
                    StringBuilderUtils.newBuilder().append(basePath).append(".mdl")));
                if (mdlFile.exists()) {
                    LocalFile nodeConfFile = new LocalFile(StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append(basePath).append(".mdlnodeconf")));
                    return nodeConfFile.exists();
                }
                return false;
            }
        }
        // Reached only for a null model path, which skips both file checks.
        return false;
    }
}
