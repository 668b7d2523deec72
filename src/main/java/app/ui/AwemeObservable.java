/*
 * Emits one Boolean to a ResolveEmitter by a branch chosen by the id, with source holding the
 * object that branch reads. Id 0 reads a per-user flag from a key-value store, and id 1 emits a
 * value already held in a FlagRef. Id 2 starts a download of the item's music, or its video as a
 * fallback, and does not emit directly: it hands the emitter to the download listener. Unknown ids
 * emit nothing.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;

/**
 * 生产带有标识的Boolean
 */
public class AwemeObservable implements ResponseSource {

    public final int id;//定位实现

    /**
     * Its type depends on the id: an IAccountUserService for 0, a FlagRef for 1 and an Aweme for
     * 2.
     */
    public Object source;

    public AwemeObservable(Object source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final void subscribe(ResolveEmitter<Boolean> resolveEmitter) {
        switch (id) {
            case 0:
                subscribeStoredFlag(this, resolveEmitter);
                break;
            case 1:
                subscribeValue(this, resolveEmitter);
                break;
            case 2:
                subscribeDownload(this, resolveEmitter);
                break;
        }
    }

    public static final void subscribeStoredFlag(AwemeObservable o, ResolveEmitter<Boolean> resolveEmitter) {//0

        String currentUserID = ((IAccountUserService) o.source).getCurrentUserID();

        boolean storedFlag;
        // While loaded is false the store is not read and false is emitted. After a read the field
        // is overwritten with the value read, so once a stored false is read, every later call
        // emits false without reading again.
        if (!KevaFlagStore.loaded) {
            storedFlag = false;
        } else {
            // The key is built from the current user ID, and a missing key reads as true.
            storedFlag = ((Keva) KevaFlagStore.kevaLazy.getValue()).getBoolean(UserKeyUtils.buildKey(currentUserID), true);
            // 缓存读到的值
            KevaFlagStore.loaded = storedFlag;
        }

        resolveEmitter.onSuccess(storedFlag);
    }

    public static final void subscribeValue(AwemeObservable o, ResolveEmitter<Boolean> resolveEmitter) {//1
        resolveEmitter.onSuccess(((FlagRef) o.source).element);
    }

    public static final void subscribeDownload(AwemeObservable o, ResolveEmitter<Boolean> resolveEmitter) {//2
        DownloadConfig3.INSTANCE.getClass();

        DeferredValue2 downloadDir = DownloadConfig3.downloadDir;
        FileUtils4.ensureDirectory((String) downloadDir.getValue(), false);

        Music music = ((Aweme) o.source).getMusic();

        String url = null;
        if (music != null) {
            UrlModel playUrl = music.getPlayUrl();
            if (playUrl != null) {
                List<String> urlList = playUrl.getUrlList();
                if (urlList != null) {
                    // The music play URL is preferred. Any null link in this chain leaves url
                    // null, so the code falls through to the video address.
                    url = ListUtils17.firstUrl(urlList);
                }
            }
        }
        // 没有音乐地址时退回视频播放地址
        if (url == null) {
            // Example: with no music URL and no video play address, url stays the empty string and
            // is used for both the file name and the request.
            url = "";
            Video video = ((Aweme) o.source).getVideo();
            if (video != null) {
                UrlModel playAddr = video.getPlayAddr();
                if (playAddr != null) {
                    List<String> addrList = playAddr.getUrlList();
                    if (addrList != null) {
                        String firstAddr = ListUtils17.firstUrl(addrList);
                        if (firstAddr != null) {
                            url = firstAddr;
                        }
                    }
                }
            }
        }

        String fileNamePure = FileNameUtils.fileNameOf(url);

        DownloadRequest7 downloadRequest = DownloadServiceManager.INSTANCE.getDownloadService().with(url);
        // The emitter must also be a DownloadEmitter. Success is not emitted here; the emitter is
        // given to this listener instead.
        DownloadCallbackListener downloadCallbackListener = new DownloadCallbackListener((DownloadEmitter) resolveEmitter, 5);

        // These fields are set before start, so the request uses the derived file name, the
        // directory ensured above and the listener.
        downloadRequest.fileName = fileNamePure;
        downloadRequest.dir = (String) downloadDir.getValue();
        downloadRequest.callback = downloadCallbackListener;

        downloadRequest.start();
    }

}
