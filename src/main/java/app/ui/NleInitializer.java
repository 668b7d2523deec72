package app.ui;

import com.bytedance.ies.nleeditor.NLE;
import com.ss.ugc.android.davinciresource.DavinciResource;
import com.ss.ugc.android.davinciresource.jni.IDAVHTTPClientDelegateWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * NLE 初始化入口。
 *
 * <p>调用 [init] 将 [EditorContext] 中的资源与开关写入全局状态，设置 Davinci 的 HTTP 客户端，
 * 再通过 [ModuleInit.start] 完成模块初始化并加载 NLE 库。
 */
public final class NleInitializer {
    /**
     * Created on the first getValue and shared after that, so every init call hands Davinci the
     * same client.
     */
    public static final Lazy<IDAVHTTPClientDelegateWrapper> httpClientLazy =
            LazyKt.lazy(DavinciHttpClient2::new);

    public static final Lazy<NleResourceCache> resourceLazy =
            LazyKt.lazy(NleResourceCache::new);
    public static final Lazy<M4EditorSession> sessionLazy =
            LazyKt.lazy(M4EditorSession::new);
    public static final Lazy<LutResourceLoader> loaderLazy =
            LazyKt.lazy(LutResourceLoader::new);

    /** 当前已注入的编辑上下文；首次调用 [init] 后非空。 */
    public static EditorContext config;

    /**
     * 注入编辑上下文并启动 NLE 相关模块。
     *
     * @param context 宿主提供的 [EditorContext]
     */
    public static void init(EditorContext context) {
        // Resources, flags and the HTTP client are set before ModuleInit.start and loadNLELibrary
        // run, so those steps see this context.
        TemplateResourceCache.resources = context.resources;
        FeatureFlagStore.enabled = context.flags;
        DavinciResource.INSTANCE.setHttpClient(httpClientLazy.getValue());
        // A repeated init overwrites the globals and config, then runs start and the library load
        // again.
        config = context;

        ModuleInit.INSTANCE.start();
        NLE.INSTANCE.loadNLELibrary(true, false, true);
    }
}
