/*
 * Creates every subsystem from one shared AppConfig2 and collects the six of them, in construction
 * order, into a single list of LifecycleHook instances.
 */
package app.ui;

import java.util.List;

// 模块容器，持有所有子系统并维护模块列表
public final class ModuleRegistry2 {
    public final FileSystemApi fileSystem;
    public final ApiRegistry apiRegistry;
    public final RequestManager requestManager;
    public final DownloadManager3 dataModule;
    public final DeviceInfoModule storageModule;
    public final CronetWsManager lifecycleModule;
    public final List<LifecycleHook> modules;
    public final AppConfig2 config;

    public ModuleRegistry2(AppConfig2 config) {
        this.config = config;
        // The config's ABSetting must already exist: with the file multithread switch off
        // FileSystemBridge is used, with it on FileServiceImpl2.
        this.fileSystem = !this.config.abSetting.getFileMultithreadSwitch()
                ? (FileSystemApi) (new FileSystemBridge(this.config))
                : (FileSystemApi) (new FileServiceImpl2(this.config));

        this.apiRegistry = new ApiRegistry(this.config);

        // RequestManager is the only subsystem built without the config.
        this.requestManager = new RequestManager();

        this.dataModule = new DownloadManager3(this.config);


        this.storageModule = new DeviceInfoModule(this.config);

        this.lifecycleModule = new CronetWsManager(this.config);

        // 汇总所有生命周期钩子
        this.modules = ListUtils16.listOf(this.fileSystem, this.apiRegistry,
                this.requestManager, this.dataModule, this.storageModule, this.lifecycleModule);
    }
}
