/*
 * Wraps a delegate download listener and completes a continuation. Every callback is forwarded to
 * the delegate, and success is accepted only after AiResourceCache.processFile approves the file
 * in directory. Both terminal callbacks notify the delegate before resuming through
 * BooleanStateSetter.resumeSafely, so the delegate's side effects happen first.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

import X._00x9;
import X._01ih;
import X._03KS;
import X._0nBu;

/**
 * File verification wrapper download listener.
 * Wraps the download listener and performs verification on successfully downloaded file.
 */
public final class FileVerifyDownloadListener extends AbsDownloadListener {
    /**
     * Called without null checks in all four callbacks, so it must not be null.
     */
    public final AbsDownloadListener delegate;
    /**
     * Completed once by onSuccessed or onFailed, with either the DownloadInfo or a failure
     * wrapping an exception.
     */
    public final _03KS<_01ih<? extends DownloadInfo>> resumeCont;
    public final String directory;
    public final String fileName;
    public final String fileSuffix;

    public FileVerifyDownloadListener(final AbsDownloadListener delegate,
                               final String directory,
                               final String fileName,
                               final String fileSuffix,
                               final _0nBu cont) {
        this.delegate = delegate;
        this.resumeCont = cont;
        this.directory = directory;
        this.fileName = fileName;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public final void onStart(DownloadInfo info) {
        super.onStart(info);
        delegate.onStart(info);
    }

    @Override
    public final void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);

        // Verify the downloaded file
        boolean ok = AiResourceCache.processFile(directory, fileName, fileSuffix);
        if (ok) {
            delegate.onSuccessed(info);
            _01ih.constructor_impl(info);
            BooleanStateSetter.resumeSafely(_01ih.box_impl(info), resumeCont);
        } else {
            // Verification failed
            BaseException exception = new BaseException(10086, "Failed to process downloaded file");
            // Code 10086 goes to the delegate only; the continuation receives a separate
            // RuntimeException with the same message.
            delegate.onFailed(info, exception);

            RuntimeException exception2 = new RuntimeException("Failed to process downloaded file");
            _00x9 failure = new _00x9(exception2);
            _01ih.constructor_impl(failure);
            BooleanStateSetter.resumeSafely(_01ih.box_impl(failure), resumeCont);
        }
    }

    @Override
    public final void onFailed(DownloadInfo info, BaseException e) {
        super.onFailed(info, e);
        // Only directory and fileName locate the file to remove, and it is deleted before anyone
        // is told of the failure.
        File file = new LocalFile(directory, fileName);
        if (file.exists()) {
            file.delete();
        }

        delegate.onFailed(info, e);
        // Falls back to a generic RuntimeException when the downloader passes a null exception.
        Throwable exception = (e == null) ? new RuntimeException("Download failed") : e;
        _00x9 failure = new _00x9(exception);
        _01ih.constructor_impl(failure);
        BooleanStateSetter.resumeSafely(_01ih.box_impl(failure), resumeCont);
    }

    @Override
    public final void onPause(DownloadInfo info) {
        super.onPause(info);
        delegate.onPause(info);
    }
}
