/*
 * Lets one Function1 class serve as three download callbacks: a listener on a task's network
 * observer, a resume trigger for a batch, and a setter for a stored URL. The constructor fixes the
 * target and index. invoke relies on the indexed handler casting target, so a mismatched pair
 * fails with ClassCastException at call time.
 */
package Y;

import X.DetectionProcess;
import X.DownloadBatch;
import X.DownloadItem;
import X.DownloadState;
import X.DownloadTask;
import X.DownloadUrlHolder;

import android.util.Pair;

import com.bytedance.geckox.model.UpdatePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one of several lambda bodies, chosen by dispatchIndex.
public class DispatchFunction20 implements Function1 {

    /**
     * Values 0 to 2 select a handler; other values make invoke return null.
     */
    public final int dispatchIndex;

    public Object target;

    public DispatchFunction20(Object target, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.target = target;
    }

    /**
     * Index 0: runs only when arg is true and the task is downloading. It moves the task to PAUSED
     * and reports the pause with the package held in the second slot of packagePair. It then
     * removes this same object from the network observer. A false arg or any other state does
     * nothing.
     */
    public static final Object onDownloadFinished(DispatchFunction20 function, Object arg) {
        if ((Boolean) arg && ((DownloadTask) function.target).state == DownloadState.DOWNLOADING) {
            ((DownloadTask) function.target).state = DownloadState.PAUSED;
            DownloadTask downloadTask = (DownloadTask) function.target;
            downloadTask.onPaused(downloadTask.taskInfo, (UpdatePackage) ((Pair) downloadTask.packagePair).second);
            ((DownloadTask) function.target).networkObserver.removeListener(function);
        }
        return null;
    }

    /**
     * Index 1: runs only when arg is false. A package without a statistic model gets onResume. A
     * package with a model instead has the time since lastTimestamp added to elapsedTime, so a
     * stamp at 5_000 ms read at 8_000 ms adds 3_000. Each package is reported to the config
     * listener before the whole batch resumes.
     */
    public static final Object onResumeAll(DispatchFunction20 function, Object arg) {
        if (!(Boolean) arg) {
            for (DownloadItem item : ((DownloadBatch) function.target).items) {
                UpdatePackage updatePackage = item.request.updatePackage;
                DetectionProcess statisticModel = updatePackage.getStatisticModel();
                if (statisticModel == null) {
                    updatePackage.onResume();
                } else {
                    long elapsed = System.currentTimeMillis() - statisticModel.lastTimestamp;
                    statisticModel.elapsedTime += elapsed;
                }
                ((DownloadBatch) function.target).config.getListener().onUpdateResumed(updatePackage);
            }
            ((DownloadBatch) function.target).resumeAll();
        }
        return null;
    }

    /**
     * Index 2: stores arg as the URL; null is stored as is.
     */
    public static final Object setDownloadUrl(DispatchFunction20 function, Object arg) {
        ((DownloadUrlHolder) function.target).url = (String) arg;
        return Unit.INSTANCE;
    }

    /**
     * Indices 0 and 1 return null, index 2 returns Unit, and unknown indices return null.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.dispatchIndex) {
            case 0:
                return onDownloadFinished(this, arg);
            case 1:
                return onResumeAll(this, arg);
            case 2:
                return setDownloadUrl(this, arg);
            default:
                return null;
        }
    }
}
