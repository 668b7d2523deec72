/*
 * Runs one of seven tasks on a single target object, chosen by kind. Kind 0 installs a fresh
 * DefaultStreamHandler as the shared stream handler. Kinds 1 and 2 drive a marquee: each
 * scrollMarquee tick posts a kind 1 runnable that runs the marquee's scrollRunnable. Kinds 3 and 4
 * cancel and forget running asset downloads for two downloader variants. Kinds 5 and 6 add and
 * remove listeners on the static orientation state in ScreenOrientationUtils, whose one sensor is
 * created lazily and switched with the listener set. Kinds 1 to 4 swallow throwables judged
 * recoverable.
 */
package Y;

import X.AppContextHolder;
import X.DefaultStreamHandler;
import X.DownloadStrategy;
import X.ExceptionFilter;
import X.Marquee;
import X.MixAsset;
import X.OrientationListener;
import X.OrientationSensor;
import X.ScreenOrientationUtils;
import X.StreamHandlerHolder;
import X.TraceLogger;

import com.bytedance.android.live.livepullstream.PullStreamService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader;
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloaderV2;

import java.util.Iterator;

import kotlin.Pair;

public class ARunnableS120S0100000_35 implements Runnable {
    // Selects which lambda body run() executes.
    public final int kind;
    /**
     * Cast per kind to PullStreamService, Marquee, MixAssetDownloader, MixAssetDownloaderV2 or
     * OrientationListener; a mismatched object fails with ClassCastException.
     */
    public Object target;

    public ARunnableS120S0100000_35(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public static final void onInit(ARunnableS120S0100000_35 runnable) {
        PullStreamService pullStreamService = (PullStreamService) runnable.target;
        TraceLogger.begin("PullStreamService@76ad.onInit$1L");
        // getClass() throws NullPointerException on a null target before the static handler is
        // replaced.
        pullStreamService.getClass();
        StreamHandlerHolder.handler = new DefaultStreamHandler();
        TraceLogger.end("PullStreamService@76ad.onInit$1L");
    }

    public static final void runScrollRunnable(ARunnableS120S0100000_35 runnable) {
        TraceLogger.begin("MarqueeLinearLayout$Marquee@96c5.action$1$1");
        try {
            ((Marquee) runnable.target).scrollRunnable.run();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MarqueeLinearLayout$Marquee@96c5.action$1$1");
    }

    public static final void runMarquee(ARunnableS120S0100000_35 runnable) {
        TraceLogger.begin("MarqueeLinearLayout$Marquee@96c5.action$1");
        try {
            runnable.scrollMarquee();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MarqueeLinearLayout$Marquee@96c5.action$1");
    }

    public static final void runOnStateChanged(ARunnableS120S0100000_35 runnable) {
        TraceLogger.begin("MixAssetDownloader@efb0.onStateChanged$1");
        try {
            runnable.clearAssetDownloads();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MixAssetDownloader@efb0.onStateChanged$1");
    }

    /**
     * A running task for which no strategy qualifies is not cancelled, yet it is still forgotten.
     * The loop reads runningTasks, so the four collections are cleared only after every task has
     * been visited.
     */
    public final void clearAssetDownloads() {
        for (Pair pair : ((MixAssetDownloader) this.target).runningTasks) {
            Iterator<DownloadStrategy<MixAsset>> it = ((MixAssetDownloader) this.target).strategies.iterator();
            Object obj = null;
            // Cancel the first strategy that handles the task and is still active on it.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                DownloadStrategy strategy = (DownloadStrategy) next;
                if (strategy.canHandle(pair.getFirst()) && strategy.isActive(pair.getFirst())) {
                    obj = next;
                    break;
                }
            }
            DownloadStrategy found = (DownloadStrategy) obj;
            if (found != null) {
                found.cancel(pair.getFirst());
            }
        }
        ((MixAssetDownloader) this.target).runningTasks.clear();
        ((MixAssetDownloader) this.target).pendingTasks.clear();
        ((MixAssetDownloader) this.target).queuedTasks.clear();
        ((MixAssetDownloader) this.target).taskMap.clear();
    }

    public static final void runOnStateChangedV2(ARunnableS120S0100000_35 runnable) {
        TraceLogger.begin("MixAssetDownloaderV2@baf3.onStateChanged$1");
        try {
            runnable.clearAssetDownloadsV2();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MixAssetDownloaderV2@baf3.onStateChanged$1");
    }

    /**
     * Same cancel-then-clear pass as clearAssetDownloads over the V2 downloader's fields; only the
     * order of the clears differs.
     */
    public final void clearAssetDownloadsV2() {
        for (Pair pair : ((MixAssetDownloaderV2) this.target).runningTasks) {
            Iterator<DownloadStrategy<MixAsset>> it = ((MixAssetDownloaderV2) this.target).strategies.iterator();
            Object obj = null;
            // Cancel the first strategy that handles the task and is still active on it.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                DownloadStrategy strategy = (DownloadStrategy) next;
                if (strategy.canHandle(pair.getFirst()) && strategy.isActive(pair.getFirst())) {
                    obj = next;
                    break;
                }
            }
            DownloadStrategy found = (DownloadStrategy) obj;
            if (found != null) {
                found.cancel(pair.getFirst());
            }
        }
        ((MixAssetDownloaderV2) this.target).runningTasks.clear();
        ((MixAssetDownloaderV2) this.target).queuedTasks.clear();
        ((MixAssetDownloaderV2) this.target).taskMap.clear();
        ((MixAssetDownloaderV2) this.target).pendingTasks.clear();
    }

    /**
     * The sensor is built from the application context on first registration and enabled only
     * while the flag is false. Many registrations therefore share one sensor and enable it once.
     */
    public static final void registerListener(ARunnableS120S0100000_35 runnable) {
        OrientationListener orientationListener = (OrientationListener) runnable.target;
        TraceLogger.begin("ScreenOrientationUtils@cf8c.registerListener$1L");
        if (ScreenOrientationUtils.sensor == null) {
            AppContextHolder.INSTANCE.getClass();
            ScreenOrientationUtils.sensor = new OrientationSensor(AppContextHolder.getContext());
        }
        ScreenOrientationUtils.listeners.add(orientationListener);
        if (!ScreenOrientationUtils.enabled) {
            ScreenOrientationUtils.enabled = true;
            ScreenOrientationUtils.sensor.enable();
        }
        TraceLogger.end("ScreenOrientationUtils@cf8c.registerListener$1L");
    }

    /**
     * Removing the last listener clears the flag and disables the sensor. Because sensor is
     * dereferenced without a null check, this expects registerListener to have created it first.
     */
    public static final void unRegisterListener(ARunnableS120S0100000_35 runnable) {
        OrientationListener orientationListener = (OrientationListener) runnable.target;
        TraceLogger.begin("ScreenOrientationUtils@cf8c.unRegisterListener$1L");
        ScreenOrientationUtils.listeners.remove(orientationListener);
        if (ScreenOrientationUtils.listeners.isEmpty()) {
            ScreenOrientationUtils.enabled = false;
            ScreenOrientationUtils.sensor.disable();
        }
        TraceLogger.end("ScreenOrientationUtils@cf8c.unRegisterListener$1L");
    }

    /**
     * Moves the view one pixel per tick while scrollPending is set. pendingScrollX counts the
     * pixels moved in the current pass; on reaching scrollDistance the view jumps back, the
     * counter resets and scrollStep grows. Example with scrollDistance 3 and maxScrollSteps 1:
     * three ticks move one pixel each, then the fourth jumps back 3, sets scrollStep to 1 and
     * clears the flag without moving.
     */
    public final void scrollMarquee() {
        if (((Marquee) this.target).scrollPending) {
            // A full distance has been scrolled: jump back and count the step.
            if (((Marquee) this.target).pendingScrollX == ((Marquee) this.target).scrollDistance) {
                // In RTL each tick scrolls by -1, so the jump back is a positive scroll.
                if (((Marquee) this.target).isRtl) {
                    ((Marquee) this.target).view.scrollBy(((Marquee) this.target).scrollDistance, 0);
                } else {
                    ((Marquee) this.target).view.scrollBy(-((Marquee) this.target).scrollDistance, 0);
                }
                ((Marquee) this.target).pendingScrollX = 0;
                ((Marquee) this.target).scrollStep++;
            }
            // Once scrollStep reaches maxScrollSteps no pixel moves and the flag clears, but this
            // tick still invalidates the view and posts the next runnable.
            if (((Marquee) this.target).scrollStep < ((Marquee) this.target).maxScrollSteps) {
                ((Marquee) this.target).pendingScrollX++;
                ((Marquee) this.target).view.scrollBy(((Marquee) this.target).isRtl ? -1 : 1, 0);
            } else {
                ((Marquee) this.target).scrollPending = false;
            }
            ((Marquee) this.target).view.invalidate();
            // The delay is integer milliseconds: framesPerSecond 60 gives 16, values above 1000
            // give 0, and 0 throws ArithmeticException, so it must be positive.
            HandlerHook.viewPostDelay(((Marquee) this.target).view, new ARunnableS120S0100000_35(this.target, 1), 1000L / ((Marquee) this.target).framesPerSecond);
        }
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 6 do nothing.
        switch (this.kind) {
            case 0:
                onInit(this);
                return;
            case 1:
                runScrollRunnable(this);
                return;
            case 2:
                runMarquee(this);
                return;
            case 3:
                runOnStateChanged(this);
                return;
            case 4:
                runOnStateChangedV2(this);
                return;
            case 5:
                registerListener(this);
                return;
            case 6:
                unRegisterListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
