/*
 * Decides whether the audio enhancement entry is offered on the edit page for an edit model. It
 * rejects early for a settings flag, commerce music mode, disabled canvas, or music enhancement
 * being off. It then looks for an audio source: original sound, the first canvas source, or any
 * preview segment. When no probe settles it, the answer falls back to whether the param supports
 * origin or music enhancement.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService;
import com.ss.android.ugc.aweme.edit.audio.enhance.AudioEnhanceParam;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.property.CreativeToolsEntranceReversalConfig;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.vesdk.VEUtils;

import java.util.List;

public final class AudioEnhanceGate
{
    public static final boolean isAudioEnhanceAvailable(final AudioEnhanceParam audioEnhanceParam, final VideoPublishEditModel videoPublishEditModel) {
        // The entry is hidden this way only when the banner gate is on and the entrance reversal
        // config also asks to hide noise reduction.
        if (BannerFeatureGate.isEnabled() && ((CreativeToolsEntranceReversalConfig)CreativeToolsSettings.entranceReversalConfig.getValue()).getHideNoiseReduceOnEditPage()) {
            return false;
        }
        if (!ServiceManager.get().getService(ICommerceToolsMusicService.class).isCommerceMusicMode() && !CanvasChecker.isCanvasDisabled(videoPublishEditModel.getCanvasVideoData())) {
            // b records whether the param supports either enhancement; it is the answer whenever
            // no audio probe decides the case.
            final boolean b = audioEnhanceParam.getSupportOriginEnhance() || audioEnhanceParam.getSupportMusicEnhance();
            // Only the music switch is checked, so mode 2 (origin only) hides the entry while
            // modes 1 and 3 continue.
            if (!AudioEnhanceMode.isMusicEnhanceEnabled()) {
                return false;
            }
            // Drafts reopened with mDraftToEditFrom 0 skip every source probe and use the support
            // flags alone.
            if (videoPublishEditModel.mIsFromDraft && videoPublishEditModel.mDraftToEditFrom == 0) {
                return b;
            }
            if (videoPublishEditModel.realHasOriginalSound()) {
                return true;
            }
            if (CanvasChecker.hasCanvasSource(videoPublishEditModel.getCanvasVideoData())) {
                final CanvasVideoData canvasVideoData = videoPublishEditModel.getCanvasVideoData();
                final List<String> sourceInfo = (canvasVideoData == null) ? null : canvasVideoData.getSourceInfo();
                // Only the first canvas source is probed; a missing list or item becomes an empty
                // path, which is passed to the probe as is.
                String firstItem = (sourceInfo == null) ? null : CollectionUtils.getFirstItem(sourceInfo);
                if (firstItem == null) {
                    firstItem = "";
                }
                // A non-null probe result counts as finding audio and returns true; otherwise the
                // support flags decide.
                if (VEUtils.getAudioFileInfo(firstItem) != null) {
                    return true;
                }
                return b;
            }
            // Cut-same videos that get this far never get the entry, even when the param supports
            // enhancement.
            if (videoPublishEditModel.isCutSameVideoType()) {
                return false;
            }
            final EditPreviewInfo previewInfo = videoPublishEditModel.getPreviewInfo();
            if (previewInfo == null) {
                return b;
            }
            final List<EditVideoSegment> videoList = previewInfo.getVideoList();
            if (videoList == null) {
                return b;
            }
            boolean b3 = b;
            // The result is true if any segment's probe returns info, else b. ReplyFeatureGate
            // only decides whether to stop at the first such segment or probe all of them.
            // Example: b false with segments [no audio, audio] gives true either way.
            for (final EditVideoSegment next : videoList) {
                if (VEUtils.getAudioFileInfo(next.getVideoPath()) == null) {
                    continue;
                }
                if (ReplyFeatureGate.isEnabled()) {
                    return true;
                }
                b3 = true;
            }
            return b3;
        }
        return false;
    }
}
