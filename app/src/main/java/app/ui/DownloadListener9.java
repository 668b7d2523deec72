/*
 * Declares a download-state listener as an Android IInterface, the base type for Binder
 * interfaces, so every method declares RemoteException for a failed cross-process call. Each event
 * hands over the DownloadInfo, and the retry, retry-delay and failure events also pass a
 * BaseException. DownloadListenerForwarder wraps an instance and catches those RemoteExceptions,
 * and getListenerVersion reports an int version.
 */
package app.ui;

import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadListener9 extends IInterface {
    int getListenerVersion() throws RemoteException;

    void onStart(DownloadInfo info) throws RemoteException;

    void onRetry(DownloadInfo info, BaseException error) throws RemoteException;

    void onRetryDelay(DownloadInfo info, BaseException error) throws RemoteException;

    void onProgress(DownloadInfo info) throws RemoteException;

    void onSuccessed(DownloadInfo info) throws RemoteException;

    void onFailed(DownloadInfo info, BaseException error) throws RemoteException;

    void onCanceled(DownloadInfo info) throws RemoteException;

    void onFirstStart(DownloadInfo info) throws RemoteException;

    void onFirstSuccess(DownloadInfo info) throws RemoteException;

    void onPrepare(DownloadInfo info) throws RemoteException;

    void onPause(DownloadInfo info) throws RemoteException;

    void onPending(DownloadInfo info) throws RemoteException;
}
