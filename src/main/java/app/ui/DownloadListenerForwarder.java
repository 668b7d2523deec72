/*
 * Adapts a DownloadListener9, whose methods declare RemoteException, to the DownloadListener
 * interface. Each callback passes its own arguments to the delegate method of the same name. A
 * RemoteException is caught and handed to ViewUtils5.logException, so the caller continues as if
 * delivery succeeded. Unchecked exceptions from the delegate are not caught and still propagate.
 */
package app.ui;

import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * DownloadListener9 -> DownloadListener 适配器
 */
public final class DownloadListenerForwarder implements DownloadListener {
    /**
     * Fixed at construction. With a null delegate each callback throws NullPointerException, which
     * the RemoteException handlers do not catch.
     */
    public final DownloadListener9 delegate;

    public DownloadListenerForwarder(DownloadListener9 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPending(DownloadInfo info) {
        // The try covers only the single delegate call, so a RemoteException here is reported once
        // and onPending returns normally.
        try {
            delegate.onPending(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        try {
            delegate.onCanceled(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException error) {
        // error is passed on as the same BaseException reference without wrapping, and a
        // RemoteException raised while delivering it is logged rather than thrown in its place.
        try {
            delegate.onFailed(info, error);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onFirstStart(DownloadInfo info) {
        try {
            delegate.onFirstStart(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onFirstSuccess(DownloadInfo info) {
        try {
            delegate.onFirstSuccess(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onPause(DownloadInfo info) {
        try {
            delegate.onPause(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        try {
            delegate.onPrepare(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onProgress(DownloadInfo info) {
        // Each progress event is forwarded one to one, with no throttling or batching, and each
        // RemoteException is logged separately.
        try {
            delegate.onProgress(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onRetry(DownloadInfo info, BaseException error) {
        try {
            delegate.onRetry(info, error);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onRetryDelay(DownloadInfo info, BaseException error) {
        try {
            delegate.onRetryDelay(info, error);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onStart(DownloadInfo info) {
        try {
            delegate.onStart(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        try {
            delegate.onSuccessed(info);
        } catch (RemoteException e) {
            ViewUtils5.logException(e);
        }
    }
}
