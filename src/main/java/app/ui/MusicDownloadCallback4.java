/*
 * Turns a music download's outcome into one DownloadResult9 on the observer, followed by
 * completion. Success carries the path and error carries the -103 code. A fallback request goes to
 * MusicLocalFallback with the downloader, model, observer, emitter and flag captured here.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicDownloadCallback4 implements MusicCapsuleListener {

    public final boolean flag;
    public final DownloadListener4<DownloadEvent2> emitter;
    public final MusicModel model;
    public final MusicDownloaderWrapper downloader;
    public final Emitter<DownloadResult9> observer;

    public MusicDownloadCallback4(MusicDownloaderWrapper downloader, MusicModel model, ObservableEmitter observer, DownloadListener4 emitter, boolean flag) {
        this.observer = observer;
        this.downloader = downloader;
        this.model = model;
        this.emitter = emitter;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(String path, boolean ignored) {
        // Success emits the path with 100 in the third slot; the boolean argument is not used.
        this.observer.onNext(new DownloadResult9(path, null, Integer.valueOf(100), null, null, null, null, Boolean.TRUE, 122));
        this.observer.onComplete();
    }

    @Override
    public final void onError(int code, String message) {
        // The given code and message are not passed on: the result holds no path and -103, and the
        // stream completes normally instead of signalling an error.
        this.observer.onNext(new DownloadResult9(null, null, Integer.valueOf(-103), null, null, null, null, Boolean.TRUE, 123));
        this.observer.onComplete();
    }

    /**
     * A cancel emits nothing and leaves the observer open.
     */
    @Override
    public final void onCancel(String message) {
    }

    @Override
    public final void onFallback() {
        MusicLocalFallback.runFallback(this.downloader, this.model, this.observer, this.emitter, this.flag);
    }
}
