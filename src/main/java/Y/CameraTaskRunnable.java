/*
 * Runs one of two deferred jobs, chosen by taskId in run(): task 0 closes a TECameraServer and
 * stores the close result, and task 1 sets a LivePlayer3 surface texture, either directly or
 * through an executor with a time limit. The generic fields hold different objects per task, so
 * each caller must fill them in the slot order that task casts them to. Each job runs between
 * TraceLogger begin and end markers.
 */
package Y;

import X.CostReporter;
import X.ExceptionFilter;
import X.FrameFetchCallback;
import X.LivePlayer3;
import X.OptimizerHelper;
import X.StringBuilderUtils;
import X.SurfaceSetTask;
import X.TELogger;
import X.TraceLogger;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ttvecamera.TECameraServer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CameraTaskRunnable implements Runnable {
    public final int taskId;
    public Object camera;
    public long startTime;
    public Object resultHolder;
    public boolean releaseCondition;
    public Object cert;

    public CameraTaskRunnable(Object camera, long startTime, Object resultHolder, boolean releaseCondition, Object cert, int taskId) {
        this.taskId = taskId;
        this.camera = camera;
        this.startTime = startTime;
        this.resultHolder = resultHolder;
        this.releaseCondition = releaseCondition;
        this.cert = cert;
    }

    /**
     * A throwable for which ExceptionFilter.isHandled returns true is swallowed, so the end marker
     * is still written. Any other throwable propagates out of run().
     */
    public static final void runClose(CameraTaskRunnable runnable) {
        TraceLogger.begin("TECameraServer@d252.close$1");
        try {
            runnable.closeCamera();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TECameraServer@d252.close$1");
    }

    public static final void runSetSurfaceTexture(CameraTaskRunnable runnable) {
        // For this task the fields are reinterpreted: resultHolder is the player, releaseCondition
        // says whether to use the executor, cert is the executor, startTime is the wait limit in
        // milliseconds and camera is the error callback.
        LivePlayer3 livePlayer3 = (LivePlayer3) runnable.resultHolder;
        boolean z = runnable.releaseCondition;
        ExecutorService executorService = (ExecutorService) runnable.cert;
        long j = runnable.startTime;
        FrameFetchCallback frameFetchCallback = (FrameFetchCallback) runnable.camera;
        livePlayer3.getClass();
        TraceLogger.begin("TTKLivePlayer2@97f4.setSurfaceTexture$1L");
        livePlayer3.logDebug("_setSurfaceTextureForLive");
        // Without the flag, or without a live executor, the surface texture is cleared to null on
        // the current thread instead.
        if (!z || executorService == null || executorService.isShutdown()) {
            livePlayer3.manager.applySurfaceTexture(null);
        } else {
            try {
                // get blocks for at most startTime milliseconds. A timeout ends only the wait; the
                // submitted callable is not cancelled here and may still run.
                executorService.submit(new SurfaceTextureCallable(livePlayer3, 17)).get(j, TimeUnit.MILLISECONDS);
            } catch (ExecutionException unused) {
                // Each failure kind is reported by name to the callback, cast to SurfaceSetTask.
                // With a null callback, failures go unreported.
                if (frameFetchCallback != null) {
                    ((SurfaceSetTask) frameFetchCallback).reportError("ExecutionException");
                }
            } catch (InterruptedException unused2) {
                if (frameFetchCallback != null) {
                    ((SurfaceSetTask) frameFetchCallback).reportError("InterruptedException");
                }
            } catch (TimeoutException unused3) {
                if (frameFetchCallback != null) {
                    ((SurfaceSetTask) frameFetchCallback).reportError("TimeoutException");
                }
            } catch (Throwable unused4) {
                if (frameFetchCallback != null) {
                    ((SurfaceSetTask) frameFetchCallback).reportError("Exception");
                }
            }
        }
        TraceLogger.end("TTKLivePlayer2@97f4.setSurfaceTexture$1L");
    }

    public final void closeCamera() {
        // The first figure runs from startTime to the start of the close and is logged as the push
        // cost; for example, a startTime of 1000 and a current time of 1040 logs 40.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        TELogger.logInfo("TECameraServer", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Push close task cost: ").append(currentTimeMillis)));
        ((int[]) this.resultHolder)[0] = ((TECameraServer) this.camera).close(this.releaseCondition, (Cert) this.cert);
        ((TECameraServer) this.camera).mIsCameraPendingClose = false;
        // The condition is opened only after the result is in resultHolder[0] and the pending flag
        // is cleared, so anything waiting on it sees both.
        if (this.releaseCondition) {
            ((TECameraServer) this.camera).mCameraClientCondition.open();
        }
        // This second figure also includes the close itself.
        CostReporter.reportCost(System.currentTimeMillis() - this.startTime, "te_record_camera_close_cost");
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                runClose(this);
                return;
            case 1:
                runSetSurfaceTexture(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
