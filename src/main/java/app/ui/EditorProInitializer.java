/*
 * Sets up the default editor provider. It fills an EditorProConfigBuilder with a config provider,
 * a haptic handler, an album registrar and an effect-resource delegate, resolves the context, and
 * passes the built config to the provider's init. The method is synchronized and returns without
 * doing any work while the provider's initialized flag is set.
 */
package app.ui;

import android.content.Context;

public final class EditorProInitializer {
    public static final EditorProInitializer INSTANCE = new EditorProInitializer();

    public final synchronized void initialize(Context context) {
        System.currentTimeMillis();
        LazyValue<EditorProRuntime> runtime = EditorProRuntime.lazyInstance;
        if (DefaultProviderHolder.getProvider().initialized) {
            return;
        }
        EditorProConfigBuilder builder = new EditorProConfigBuilder();
        builder.configProvider = new DefaultEditorConfigProvider();
        builder.settings = new HapticFeedbackHandler();
        builder.albumRegistrar = new EditorProAlbumRegistrar();
        DownloadConfig downloadConfig = new DownloadConfig();
        ServiceLocator30.getInstance().getSettingsService().getSettings();
        String.valueOf(473824);
        ActivityClassProvider applicationService = (ActivityClassProvider) ServiceLocator30.getInstance().getApplicationService();
        ActivityClassProvider.prepare();
        EditorProHostFactory hostFactory = new EditorProHostFactory(downloadConfig);
        // The delegate wraps a host factory built from a fresh DownloadConfig.
        builder.delegate = new EffectManagerHolder2(hostFactory);
        builder.context = ViewUtils5.resolveContext(context);
        EditorProConfig config = new EditorProConfig(builder);
        DefaultProviderHolder.getProvider().init(config);
    }
}
