/*
 * Turns stylize-task callbacks into StylizeProgress values on the fragment's stylizeEmitter and,
 * on success, starts a download of the generated image. The emitter field is read fresh on every
 * call and skipped when null, so any event sent while it is unset is lost. Stylizing fills 0 to
 * 50, success jumps to 80, and the download gets an AvatarDownloadCallback for the same fragment.
 */
package app.ui;

import Y.AvatarDownloadCallback;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment;

import java.util.List;

/**
 * 头像风格化的回调：通过 [MultiGuestCreateAvatarFragment] 的发射器上报进度，成功后下载生成的图片。
 */
public final class AvatarStylizeCallback implements TaskTimer {
    
    public final MultiGuestCreateAvatarFragment fragment;
    
    public AvatarStylizeCallback(MultiGuestCreateAvatarFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailure() {
        // Failure sends STATE_FAILED with progress -1 and then completes the stream.
        ResultObserver progressSubject = fragment.stylizeEmitter;
        if (progressSubject != null) {
            progressSubject.onNext(new StylizeProgress(DownloadState5.STATE_FAILED, -1));
        }
        ResultObserver progressSubject2 = fragment.stylizeEmitter;
        if (progressSubject2 != null) {
            progressSubject2.onComplete();
        }
    }
    
    @Override
    public final void onProgress(int progress) {
        ResultObserver progressSubject = fragment.stylizeEmitter;
        if (progressSubject != null) {
            // 风格化阶段只占总进度的一半
            progressSubject.onNext(new StylizeProgress(DownloadState5.STATE_PROGRESS, (progress * 50) / 100));
        }
    }
    
    @Override
    public final void onSuccess(StyleResult result) {
        ResultObserver progressSubject = fragment.stylizeEmitter;
        if (progressSubject != null) {
            progressSubject.onNext(new StylizeProgress(DownloadState5.STATE_PROGRESS, 80));
        }
        ImageModel img = result.image;
        String url = null;
        List<String> urls = img == null ? null : img.getUrls();
        // If the result has no image or no URLs, only the 80 update is sent and the emitter is not
        // completed here.
        if (urls != null) {
            url = (String) ListUtils17.firstOrNull(urls);
        }
        if (url != null) {
            // The millisecond timestamp makes the name differ between downloads started in
            // different milliseconds.
            String fileName = "stylize_" + System.currentTimeMillis() + ".jpg";
            Downloader2.download(new DownloadRequest2(
                            fileName, ApiEndpoint.MULTI_LIVE_AVATAR, null, null, url, null, false, 3, false, 748),
                    new AvatarDownloadCallback(fragment, 1));
        }
    }
}
