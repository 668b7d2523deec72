/*
 * Holds the shared static state for bulletin image loading: an executor for background work, a
 * main-looper handler for posting view updates, and two collections keyed by cache key that track
 * downloads in flight and the requests waiting on them. loadImage wraps its arguments in an
 * ImageLoadTask2 and starts it.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class BulletinImageLoader {
    public static final ExecutorService executor;
    public static final BPEAHandler handler;
    /**
     * A plain HashSet, so callers lock on it before each access, as ImageDownloadCallback3 does.
     */
    public static final HashSet<String> pendingKeys;
    public static final ConcurrentHashMap<String, List<PendingImageTask>> pendingTasks;

    static {
        executor = ViewUtils5.createExecutor();
        handler = new BPEAHandler(Looper.getMainLooper());
        pendingKeys = new HashSet<>();
        pendingTasks = new ConcurrentHashMap<>();
    }

    public static final void loadImage(DraftEffectMarker view, UrlModel urlModel, String sceneName, ImagePriority priority) {
        ImageLoadTask2 task = new ImageLoadTask2();
        task.urlModel = urlModel;
        task.view = view;
        task.scene = sceneName;
        task.priority = priority;
        task.load();
    }
}
