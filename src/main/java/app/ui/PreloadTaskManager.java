/*
 * Keeps a process-wide list of preload tasks and schedules each one through a handler bound to the
 * main looper. submit checks a PreloadTask5, wraps it in a PreloadLoadTask, records it and hands
 * it to ViewUtils5.postDelayed with the task's delay. findTask looks recorded tasks up by aid and
 * type.
 */
package app.ui;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class PreloadTaskManager {

    public static volatile PreloadTaskManager INSTANCE;

    public final BPEAHandler handler;
    public final List<PreloadLoadTask> tasks;

    public static PreloadTaskManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (INSTANCE == null) {
            synchronized (PreloadTaskManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PreloadTaskManager();
                }
            }
        }
        return INSTANCE;
    }
    public PreloadTaskManager() {
        tasks = new ArrayList<>();
        handler = new BPEAHandler(Looper.getMainLooper());
    }
    public final void submit(PreloadTask5 task) {
        // Tasks with no Aweme, a null or empty aid, or no type are dropped without notice.
        if (task.aweme == null || TextUtils.isEmpty(task.aweme.getAid())
                || task.type == null) {
            return;
        }

        PreloadLoadTask loadTask = new PreloadLoadTask(task);
        tasks.add(loadTask);

        ViewUtils5.postDelayed(task.delayMs, handler, loadTask);
    }

    public final PreloadLoadTask findTask(String id, PreloadType type) {
        for (PreloadLoadTask loadTask : tasks) {
            // Entries lacking a task, an Aweme or an aid are skipped; the first match on aid and
            // type wins, and null means none matched.
            if (loadTask == null || loadTask.task == null
                    || loadTask.task.aweme == null || loadTask.task.aweme.getAid() == null) {
                continue;
            }

            if (loadTask.task.aweme.getAid().equals(id) && loadTask.task.type == type) {
                return loadTask;
            }
        }
        return null;
    }
}
