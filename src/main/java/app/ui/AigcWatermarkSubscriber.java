/*
 * Decides which file a download of one aweme ends up with, and reports its path through the
 * emitter passed to subscribe. When DownloadState.shouldSkipWatermark holds and the publish
 * service does not force an AIGC watermark, the input path is emitted at once. Otherwise a
 * WaterMarkBuilder is filled from the aweme's author, video size, AIGC label and voice IDs, and
 * handed to the watermark service. On that path the result reaches the emitter only through the
 * AigcWatermarkListener, never from subscribe itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.watermark.IWaterMarkService;
import com.ss.android.ugc.aweme.services.watermark.WaterMarkBuilder;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.gamora.editor.audioservice.service.watermark.AudioWatermarkServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

public final class AigcWatermarkSubscriber<T> implements ResponseSource {
    public final Aweme aweme;
    public final String inputPath;

    public AigcWatermarkSubscriber(Aweme aweme, String str) {
        this.aweme = aweme;
        this.inputPath = str;
    }

    @Override
    public final void subscribe(ResolveEmitter rawEventSource) {
        Aweme aweme2 = this.aweme;
        // The flag is read once and reused both for the early exit and for forceAIGCWatermark
        // below.
        boolean forceWatermarkWhenDownloadAIGC = ServiceManager.get().getService(IExternalService.class).publishService().forceWatermarkWhenDownloadAIGC(aweme2);
        // The original file is returned unchanged unless the watermark is forced.
        if (DownloadState.shouldSkipWatermark(aweme2) && !forceWatermarkWhenDownloadAIGC) {
            rawEventSource.onSuccess(this.inputPath);
            return;
        }
        String watermarkDir = (String) DownloadConfig.watermarkDir.getValue();
        // The output directory is made sure of before the watermark service is asked to write
        // under it.
        FileUtils.ensureDirectory(watermarkDir, false);
        // The listener takes the emitter as a DownloadEmitter, so an emitter of any other type
        // fails this cast with a ClassCastException.
        AigcWatermarkListener listener = new AigcWatermarkListener(this.aweme, (DownloadEmitter) rawEventSource);
        boolean addAiChatWatermarkWhenDownload = ServiceManager.get().getService(IExternalService.class).publishService().addAiChatWatermarkWhenDownload(aweme2, 0);
        WaterMarkBuilder waterMarkBuilder = new WaterMarkBuilder();
        waterMarkBuilder.setInputPath(this.inputPath);
        waterMarkBuilder.setOutPath(DownloadConfig.watermarkOutPath);
        WatermarkAuthorInfo authorInfo = ShareDependServiceImpl.getInstance().getWatermarkAuthorInfo(aweme2.getAuthor());
        Video video = aweme2.getVideo();
        // Fall back to a default size when the video reports no dimensions.
        if (video.getWidth() == 0 || video.getHeight() == 0) {
            video.setWidth(576);
            video.setHeight(1024);
        }
        waterMarkBuilder.setWaterParams(authorInfo, video);
        waterMarkBuilder.setSaveType(-1);
        waterMarkBuilder.setAddInterMark(true);
        waterMarkBuilder.setAiChatWatermark(addAiChatWatermarkWhenDownload);
        waterMarkBuilder.setAddEndMark(false);
        waterMarkBuilder.setListener(listener);
        waterMarkBuilder.setIsRichEndMode(false);
        waterMarkBuilder.aigcLabelType = aweme2.aigcInfo.getAIGCLabelType();
        waterMarkBuilder.containC2PA = AwemeExtKt.containC2PA(aweme2);
        // True only when the early exit was bypassed by forcing, that is, shouldSkipWatermark is
        // true and force is true. When shouldSkipWatermark is false, the normal watermark path
        // runs and this stays false.
        waterMarkBuilder.forceAIGCWatermark = forceWatermarkWhenDownloadAIGC && DownloadState.shouldSkipWatermark(aweme2);
        // With the audio TTS/VC watermark enabled, the text description is left empty. Otherwise a
        // string resource is used, and only when the aweme needs a TTS watermark on download.
        if (AudioWatermarkServiceImpl.getInstance().enbaleAudioWatermarkTTSVC()) {
            waterMarkBuilder.setTTSVoiceCreatorDesc("");
        } else {
            waterMarkBuilder.setTTSVoiceCreatorDesc(this.aweme.needTTSWatermarkWhenDownload() ? DownloadConfig.getContext().getString(R.string.y47) : "");
        }
        waterMarkBuilder.setVcCreatorIdList(this.aweme.getVcVoiceIDs());
        waterMarkBuilder.setTtsCreatorIdList(this.aweme.getTtsVoiceIDs());
        ServiceManager.get().getService(IWaterMarkService.class).waterMark(waterMarkBuilder);
    }
}
