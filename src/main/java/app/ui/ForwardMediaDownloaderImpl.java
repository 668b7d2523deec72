package app.ui;

import com.ss.android.ugc.aweme.canvas.VideoDownloadPartialResult;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo;
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader;

/**
 * 转发媒体下载器的空实现
 */
public final class ForwardMediaDownloaderImpl implements ForwardMediaDownloader {
	/**
	 * The listener is never called, so no progress, success or failure callback reaches the
	 * caller.
	 */
	@Override
	public final void download(ForwardVideo forwardVideo, DownloadConfig downloadConfig,
							   VideoDownloadPartialResult videoDownloadPartialResult, boolean b, DownloadListener downloadListener) {

	}

	/**
	 * Like download, this ignores every argument and never calls the listener.
	 */
	@Override
	public final void partialDownload(ForwardVideo forwardVideo, DownloadConfig downloadConfig,
									  VideoDownloadPartialResult videoDownloadPartialResult, boolean b, DownloadListener downloadListener, long l) {

	}
}
