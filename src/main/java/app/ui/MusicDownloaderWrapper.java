/*
 * Implements DownloadEngine by forwarding each call to one DownloaderImpl built in the
 * constructor. Its only decision of its own is the cache flag for model downloads, which is true
 * only when PreloadToggle is on and enableCache was set. The constructors all lead into the
 * six-argument one, and the shorter ones leave enableCache false.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicDownloaderWrapper implements DownloadEngine {

    public final boolean enableCache;
    public final DownloaderImpl delegate;

    @Override
    public final void setTag(String tag) {
        this.delegate.setTag(tag);
    }

    @Override
    public final void setKeys(List<String> keys) {
        this.delegate.setKeys(keys);
    }

    @Override
    public final void setConcurrency(int concurrency) {
        // Concurrency is written straight into the delegate's field, not through a method.
        this.delegate.concurrency = concurrency;
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final boolean downloadModel(MusicModel model, DownloadCallback17 callback, boolean optionOne, boolean optionTwo, boolean optionThree) {
        // Toggle on with enableCache true gives true; toggle off gives false whatever enableCache
        // holds.
        boolean useCache = PreloadToggle.isEnabled() ? this.enableCache : false;
        return this.delegate.downloadModel(model, callback, optionOne, optionTwo, optionThree, useCache);
    }

    @Override
    public final boolean downloadList(List list, DownloadCallback17 callback, boolean optionOne, boolean optionTwo) {
        // List downloads take no cache flag and are passed through unchanged.
        return this.delegate.downloadList(list, callback, optionOne, optionTwo);
    }

    public MusicDownloaderWrapper(Context context, String name, boolean optionOne, boolean optionThree) {
        // This form fixes optionTwo to true, and through the next constructor enableCache to
        // false.
        this(context, optionOne, true, optionThree, name);
    }

    public MusicDownloaderWrapper(Context context, String name, boolean optionOne, boolean optionTwo, boolean optionThree, boolean enableCache) {
        this.enableCache = enableCache;
        this.delegate = new DownloaderImpl(context, name, optionOne, optionTwo, optionThree);
    }

    public MusicDownloaderWrapper(Context context, boolean optionOne, boolean optionTwo, boolean optionThree, String name) {
        // Only reorders the arguments so that name comes second, and adds enableCache as false.
        this(context, name, optionOne, optionTwo, optionThree, false);
    }
}
