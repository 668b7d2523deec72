/*
 * Builds the runtime configuration for one Application from a weakly held client adapter service
 * and a DisplaySource. Identity strings start empty, the engine defaults to V8 and a fixed
 * ABSetting is created. Next, each of five directory configs (setup, user, temp, plugin, arch) is
 * fetched from the adapter and passed through copy. Any of them becomes GameDirectoryConfig("",
 * -1) whenever the service or its answer is null. The five are bundled into FileRoots, the live
 * service is attached to the display source, and the ABSetting is applied to it last.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.bytedance.amg.minigameruntime.api.ABSetting;
import com.bytedance.amg.minigameruntime.api.GameDirectoryConfig;
import com.bytedance.amg.minigameruntime.api.IClientAdapterService;
import com.bytedance.amg.minigameruntime.api.JsEngineType;

import java.lang.ref.WeakReference;

public final class AppConfig2 {
    public final Application application;
    public final DisplaySource displaySource;
    public final FileRoots directories;
    public boolean multiThreadEnabled;
    /**
     * Weak, so the adapter service can be collected; every read goes through get() and must handle
     * null.
     */
    public WeakReference<IClientAdapterService> adapterRef;
    public String gameId;
    public String version;
    public String appKey;
    public JsEngineType engineType;
    /**
     * Replacing this after construction does not reach displaySource, which only receives the
     * instance applied in the constructor.
     */
    public ABSetting abSetting;

    public AppConfig2(Application app, WeakReference<IClientAdapterService> adapterRef, DisplaySource displaySource) {
        this.application = app;
        this.adapterRef = adapterRef;
        this.displaySource = displaySource;
        this.gameId = "";
        this.version = "";
        this.appKey = "";
        this.engineType = JsEngineType.V8;
        this.abSetting = new ABSetting(false, 1, true, true, true, false, 1);
        // adapterRef itself must be non-null here, since get() is called on it directly.
        IClientAdapterService setupService = (IClientAdapterService) this.adapterRef.get();

        // Each directory follows the same fallback: a null service, a null config or a null copy
        // all give an empty path with type -1.
        GameDirectoryConfig setupConfig;
        if (setupService != null) {
            setupConfig = setupService.getGameSetupDirectoryConfig();
            if (setupConfig != null) {
                setupConfig = setupConfig.copy(setupConfig.path, setupConfig.type);
                if (setupConfig != null) {

                } else {
                    setupConfig = new GameDirectoryConfig("", -1);
                }
            } else {
                setupConfig = new GameDirectoryConfig("", -1);
            }
        } else {
            setupConfig = new GameDirectoryConfig("", -1);
        }

        GameDirectoryConfig userConfig;
        // get() is repeated per directory, so if the service is collected midway the remaining
        // directories fall back independently.
        IClientAdapterService userService = (IClientAdapterService) this.adapterRef.get();
        if (userService != null) {
            userConfig = userService.getUserDirectoryConfig();
            if (userConfig != null) {
                userConfig = userConfig.copy(userConfig.path, userConfig.type);
                if (userConfig != null) {

                } else {
                    userConfig = new GameDirectoryConfig("", -1);
                }
            } else {
                userConfig = new GameDirectoryConfig("", -1);
            }
        } else {
            userConfig = new GameDirectoryConfig("", -1);
        }

        GameDirectoryConfig tempConfig;
        IClientAdapterService tempService = (IClientAdapterService) this.adapterRef.get();
        if (tempService != null) {
            tempConfig = tempService.getTempDirectoryConfig();
            if (tempConfig != null) {
                tempConfig = tempConfig.copy(tempConfig.path, tempConfig.type);
                if (tempConfig != null) {

                } else {
                    tempConfig = new GameDirectoryConfig("", -1);
                }
            } else {
                tempConfig = new GameDirectoryConfig("", -1);
            }
        } else {
            tempConfig = new GameDirectoryConfig("", -1);
        }


        GameDirectoryConfig pluginConfig;
        IClientAdapterService pluginService = (IClientAdapterService) this.adapterRef.get();
        if (pluginService != null) {
            pluginConfig = pluginService.getPluginDirectoryConfig();
            if (pluginConfig != null) {
                pluginConfig = pluginConfig.copy(pluginConfig.path, pluginConfig.type);
                if (pluginConfig != null) {

                } else {
                    pluginConfig = new GameDirectoryConfig("", -1);
                }
            } else {
                pluginConfig = new GameDirectoryConfig("", -1);
            }
        } else {
            pluginConfig = new GameDirectoryConfig("", -1);
        }

        GameDirectoryConfig archConfig;
        IClientAdapterService archService = (IClientAdapterService) this.adapterRef.get();
        if (archService != null) {
            archConfig = archService.getGameArchDirectoryConfig();
            if (archConfig != null) {
                archConfig = archConfig.copy(archConfig.path, archConfig.type);
                if (archConfig != null) {

                } else {
                    archConfig = new GameDirectoryConfig("", -1);
                }
            } else {
                archConfig = new GameDirectoryConfig("", -1);
            }
        } else {
            archConfig = new GameDirectoryConfig("", -1);
        }


        // FileRoots takes the directories in the order setup, user, temp, plugin, arch.
        this.directories = new FileRoots(setupConfig, userConfig, tempConfig, pluginConfig, archConfig);
        WeakReference reference = this.adapterRef;
        if (reference != null) {
            IClientAdapterService service = (IClientAdapterService) reference.get();
            // Attach only when the referent is still alive; a cleared reference leaves the display
            // source unattached.
            if (service != null) {
                displaySource.attachService(service);
            }

        }
        // Runs after the default ABSetting is created, so the display source always receives a
        // non-null setting.
        this.displaySource.applySetting(this.abSetting);
    }

    public final Context getContext() {
        return ViewUtils5.asContext(this.application);
    }

    public final IClientAdapterService getClientAdapter() {
        // Returns null once the service has been collected.
        return (IClientAdapterService) this.adapterRef.get();
    }
}
