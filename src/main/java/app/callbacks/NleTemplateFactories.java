/*
 * Supplies objects for template editing on request, with kind choosing what the no-argument invoke
 * produces: a UI style, a popup side effect, a new factory instance, an audio waveform manager, or
 * objects built from the shared NleInitializer config. Kinds 7 to 9 all read
 * NleInitializer.config. Kind 7 builds and registers a model downloader from the config's effect
 * settings, and kind 8 looks up AfrApi through the config's service locator. Kind 9 combines the
 * config's cache directory with the values of NleInitializer's downloaderLazy and afrApiLazy into
 * a TemplateSourceService, so a null config fails these kinds with a NullPointerException.
 */
package app.callbacks;

import app.ui.CachedBoolSwitchC;
import app.ui.NoMediaPermissionUiStyle;
import app.ui.LongVideoPopupManager;
import app.ui.TemplateSessionFactory;
import app.ui.AudioSessionFactory;
import app.ui.SourceFactory;
import app.ui.TimelineFactory;
import app.ui.ClipSessionFactory;
import app.ui.EffectFactory3;
import app.ui.EditorContext;
import app.ui.NleInitializer;
import app.ui.EffectConfig2;
import app.ui.NleTrackUtils;
import app.ui.TemplateSourceService;

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.ies.cutsame.source.api.AfrApi;
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader;
import com.bytedance.ies.nle.editor_jni.NLEModelDownloaderParams;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;
import com.ss.android.vesdk.VEUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NleTemplateFactories implements Function0 {
    // Selects which factory body invoke runs
    public final int kind;

    /**
     * No target is held; each instance produces one kind of result, and any unknown kind returns
     * null.
     */
    public NleTemplateFactories(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoMediaPermissionUiStyle.getStyle();
            case 1:
                // The popup is shown only while the cached switch is on, and Unit is returned
                // either way.
                if (CachedBoolSwitchC.isEnabled()) {
                    LongVideoPopupManager.showDefault();
                }
                return Unit.INSTANCE;
            case 2:
                String pnsPageId = VideoRecordPermissionActivity._pnsPageId;
                return Unit.INSTANCE;
            case 3:
                return new SourceFactory();
            case 4:
                return new TimelineFactory();
            case 5:
                return new ClipSessionFactory();
            case 6:
                return new EffectFactory3();
            case 7:
                EditorContext editorContext = NleInitializer.config;
                EffectConfig2 effectConfig = editorContext.effectConfigProvider.get();
                // The effect config fields are passed by position, so their order must follow the
                // constructor's parameters; the channel is set separately afterwards.
                NLEModelDownloaderParams downloaderParams = new NLEModelDownloaderParams(effectConfig.appId, effectConfig.appVersion, effectConfig.buildNumber, effectConfig.sdkVersion, effectConfig.platform, effectConfig.deviceId, effectConfig.deviceType, effectConfig.region, effectConfig.appLanguage, effectConfig.effectCacheDir, effectConfig.effectHost, effectConfig.effectModelCacheDir, "", "", "", "");
                downloaderParams.setChannel(effectConfig.channel);
                NLEModelDownloader downloader = new NLEModelDownloader();
                // The downloader and its params are wrapped before going to the template source's
                // initializer, and the same downloader instance is then returned to the caller.
                NLETemplateSource.LJIIIIZZ.initNLEModelDownloader(NleTrackUtils.wrapForNative(downloader), NleTrackUtils.wrapForNative(downloaderParams));
                return downloader;
            case 8:
                EditorContext serviceContext = NleInitializer.config;
                return serviceContext.serviceLocator.getService(AfrApi.class);
            case 9:
                EditorContext sourceContext = NleInitializer.config;
                File cacheDir = sourceContext.cacheDir;
                NLEModelDownloader templateDownloader = (NLEModelDownloader) NleInitializer.downloaderLazy.getValue();
                AfrApi afrApi = (AfrApi) NleInitializer.afrApiLazy.getValue();
                return new TemplateSourceService(cacheDir, templateDownloader, afrApi);
            case 10:
                return new TemplateSessionFactory();
            case 11:
                return new AudioSessionFactory();
            case 12:
                // A new waveform manager is created on every call; nothing here caches it.
                return VEUtils.createRTAudioWaveformMgr(2, 1, 44100, 33.0f, 2);
            default:
                return null;
        }
    }
}
