/*
 * Wires the network bridge calls to the app's managers. The constructor takes the request manager,
 * download manager and socket dispatcher from the registry and makes empty holders; onStart fills
 * each holder with an init param built from the context, its manager, the API registry and the
 * config, then registers eight async handlers for request, download and socket calls, each bound
 * to its holder.
 */
package app.ui;

import android.content.Context;

/**
 * Network related platform services entry.
 */
public final class NetworkModule extends LifecycleAdapter {
    public final ModuleRegistry2 config;
    public final RequestManager requestManager;
    public final DownloadManager3 downloadManager;
    public final RequestModuleHolder requestModule;
    public final NetWorkDownloadJSWrap downloadModule;
    public final CronetWsManager dispatcher;
    public final SocketTaskHandler socketModule;

    public NetworkModule(ModuleRegistry2 config) {
        this.config = config;
        config.config.getContext();
        this.requestManager = config.requestManager;
        this.downloadManager = config.dataModule;
        this.requestModule = new RequestModuleHolder();
        this.downloadModule = new NetWorkDownloadJSWrap();
        this.dispatcher = config.lifecycleModule;
        this.socketModule = new SocketTaskHandler();
    }

    /** Registers the request, download and socket APIs. */
    @Override
    public final void onStart() {
        // The context is read when the module starts, not when it is constructed.
        Context context = this.config.config.getContext();
        ApiRegistry apiRegistry = this.config.apiRegistry;
        RequestModuleHolder requestModuleHolder = this.requestModule;
        // Each holder is filled before its handlers are registered, so an invoker reached through
        // the registry finds an init param; the operate invokers fall back to a null manager when
        // it is missing.
        requestModuleHolder.requestHandler = new RequestInitParam(context, this.requestManager, apiRegistry, this.config.config);
        apiRegistry.registerHandler(new AsyncHandler("request", new RequestInvoker(requestModuleHolder), requestModuleHolder));
        apiRegistry.registerHandler(new AsyncHandler("operateRequest", new OperateRequestInvoker(requestModuleHolder), requestModuleHolder));
        NetWorkDownloadJSWrap downloadModuleHolder = this.downloadModule;
        downloadModuleHolder.downloadHandler = new DownloadInitParam(context, this.downloadManager, apiRegistry, this.config.config);
        apiRegistry.registerHandler(new AsyncHandler("downloadFile", new DownloadFileInvoker(downloadModuleHolder), downloadModuleHolder));
        apiRegistry.registerHandler(new AsyncHandler("operateDownload", new OperateDownloadInvoker(downloadModuleHolder), downloadModuleHolder));
        SocketTaskHandler socketTaskHandler = this.socketModule;
        socketTaskHandler.socketTask = new SocketInitParam(context, this.dispatcher, apiRegistry, this.config.config);
        // The socket holder backs four names: connect, operate, send and close, where send and
        // close reach operateSocket with a forced operationType.
        apiRegistry.registerHandler(new AsyncHandler("connectSocket", new ConnectSocketInvoker(socketTaskHandler), socketTaskHandler));
        apiRegistry.registerHandler(new AsyncHandler("operateSocketTask", new OperateSocketInvoker(socketTaskHandler), socketTaskHandler));
        apiRegistry.registerHandler(new AsyncHandler("SocketTask.send", new SocketSendInvoker(socketTaskHandler), socketTaskHandler));
        apiRegistry.registerHandler(new AsyncHandler("SocketTask.close", new SocketCloseInvoker(socketTaskHandler), socketTaskHandler));
    }

    @Override
    public final void onExit() {
    }
}
