/*
 * Downloads the file at a remote URL into a folder from the host multi-canvas service and reports
 * the saved path to the subscriber. subscribe checks the URL, derives an extension from its path,
 * and creates the target folder. It then configures and starts a DownloadTask. That task's
 * DownloadCallbackListener2 calls the observer back with the full file path or a
 * DownloadFileException.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;
import java.net.URL;

import kotlin.text.a0;

public final class AvatarDownloadObservable<T> implements SubscribeAction {
    public final String url;
    public final String directory;
    public final String subdirectory;
    public final String fileName;

    public AvatarDownloadObservable(String url, String directory, String subdirectory, String fileName) {
        this.url = url;
        this.directory = directory;
        this.subdirectory = subdirectory;
        this.fileName = fileName;
    }

    @Override
    public void subscribe(CoverSuccessListener observer) {
        String remoteUrl = this.url;
        // A null URL is reported through the observer's onError, not thrown.
        if (remoteUrl == null) {
            Logger20.warn("CloudDraftItemManager_Noticeboard", "download remote url is empty");
            observer.onError(new RemoteUrlEmptyException());
            return;
        }
        // Reads the manager's BPEA handler; the value itself is not used.
        BPEAHandler handler = CloudDraftItemManager.bpeaHandler;
        String extension;
        // Any failure building the URL or the extension throws RemoteUrlExtensionException out of
        // subscribe instead of reaching the observer.
        try {
            URL url = new URL(remoteUrl);
            extension = a0.LJJLIIIJLLLLLLLZ('.', url.getPath(), "");
        } catch (Exception exception) {
            throw new RemoteUrlExtensionException();
        }

        // The folder path is directory/subdirectory/, e.g. "a" and "b" give "a/b/"; mkdirs creates
        // any missing parent folders.
        File file = ServiceLocator12.getService(IHostMultiCanvas.class).getFile(this.directory + '/' + this.subdirectory + '/', false);
        file.mkdirs();
        DownloadTask download = DownloadTaskFactory.with(ResourceUtils4.getHostContext());
        download.url(this.url);
        download.name(this.fileName + '.' + extension);
        download.savePath(file.getAbsolutePath());
        download.retryCount(3);
        download.autoRemoveCallback(true);
        // observer must be a CoverSingleEmitter or this cast throws ClassCastException.
        download.subThreadListener(new DownloadCallbackListener2((CoverSingleEmitter) observer, file, fileName, extension));
        download.download();
    }
}
