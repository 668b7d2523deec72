/*
 * Runs one of three deferred tasks chosen by $t, using l0 as the owner, i2 as a number and l1 as
 * the payload. Code 0 turns a Map into the event type that matches an index into PlayerEventType2
 * and delivers it to every listener in the BaseAbility's LIZ list. Codes 1 and 2 pass the progress
 * value in i2 to the callbacks of every running task in a MixAssetDownloader or
 * MixAssetDownloaderV2 whose asset matches the MixAsset in l1. Each body brackets its work with
 * TraceLogger begin and end on one name.
 */
package Y;

import X.AnimationEvent2;
import X.AnimationFrameEvent;
import X.AnimationProgressEvent;
import X.DownloadCallback6;
import X.ExceptionFilter;
import X.MixAsset;
import X.PlayerEventType2;
import X.PlayerListener11;
import X.ServiceResponse;
import X.TraceLogger;
import X.ViewStateListener3;

import com.zenlafen.animax.ability.BaseAbility;
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader;
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloaderV2;

import java.lang.ref.Reference;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public class ARunnableS40S0201000_35 implements Runnable {
    /**
     * Selects the body: 0 is the player event delivery, 1 and 2 are the two downloader progress
     * paths, and any other value does nothing.
     */
    public final int $t;
    public Object l0;
    /**
     * For code 0 an ordinal into PlayerEventType2.values(), for codes 1 and 2 the progress value
     * passed unchanged to callbacks.
     */
    public int i2;
    public Object l1;

    public ARunnableS40S0201000_35(Object l0, int i2, Object l1, int i) {
        $t = i;
        this.l0 = l0;
        this.i2 = i2;
        this.l1 = l1;
    }

    /**
     * LIZ must be a CopyOnWriteArrayList of PlayerListener11; when it is empty no event object is
     * built and nothing is dispatched, but the trace still ends.
     */
    public static final void run$0(ARunnableS40S0201000_35 runnable) {
        BaseAbility baseAbility = (BaseAbility) runnable.l0;
        int eventIndex = runnable.i2;
        Map map = (Map) runnable.l1;
        TraceLogger.begin("BaseAbility@bf69.sendEventOnUI$1L");
        if (!((CopyOnWriteArrayList) baseAbility.LIZ).isEmpty()) {
            // eventIndex must be a valid ordinal, since a value outside the enum's range throws
            // ArrayIndexOutOfBoundsException before any listener is called and the trace end is
            // skipped.
            switch (PlayerEventType2.values()[eventIndex]) {
                case COMPLETION:
                    {
                        // Each case wraps the map once and hands the same event object to every
                        // listener; iterating a CopyOnWriteArrayList walks a snapshot, so
                        // listeners added or removed during delivery do not change this pass.
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onCompletion(animationEvent);
                        }
                        break;
                    }
                case START:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onStart(animationEvent);
                        }
                        break;
                    }
                case REPEAT:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onRepeat(animationEvent);
                        }
                        break;
                    }
                case CANCEL:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onCancel(animationEvent);
                        }
                        break;
                    }
                case READY:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onReady(animationEvent);
                        }
                        break;
                    }
                case ERROR:
                    {
                        // Errors and warnings carry the map as a ServiceResponse rather than an
                        // animation event, FPS as an AnimationFrameEvent and layer taps as an
                        // AnimationProgressEvent.
                        ServiceResponse serviceResponse = new ServiceResponse(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onError(serviceResponse);
                        }
                        break;
                    }
                case UPDATE:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onUpdate(animationEvent);
                        }
                        break;
                    }
                case FPS:
                    {
                        AnimationFrameEvent animationFrameEvent = new AnimationFrameEvent(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onFps(animationFrameEvent);
                        }
                        break;
                    }
                case COMPOSITION_READY:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onCompositionReady(animationEvent);
                        }
                        // After all listeners see composition-ready, the ViewStateListener3 held
                        // by LIZIZ gets onDetach, but only if the reference exists and its target
                        // has not been cleared.
                        Reference reference = baseAbility.LIZIZ;
                        if (reference != null) {
                            ViewStateListener3 viewStateListener3 = (ViewStateListener3) reference.get();
                            if (viewStateListener3 != null) {
                                viewStateListener3.onDetach();
                            }
                        }
                        break;
                    }
                case TAP_LAYERS:
                    {
                        AnimationProgressEvent animationProgressEvent = new AnimationProgressEvent(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onTapLayers(animationProgressEvent);
                        }
                        break;
                    }
                case FIRST_FRAME:
                    {
                        AnimationEvent2 animationEvent = new AnimationEvent2(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onFirstFrame(animationEvent);
                        }
                        break;
                    }
                case WARNING:
                    {
                        ServiceResponse serviceResponse = new ServiceResponse(map);
                        for (PlayerListener11 playerListener11 : (CopyOnWriteArrayList<PlayerListener11>) (CopyOnWriteArrayList) baseAbility.LIZ) {
                            playerListener11.onWarning(serviceResponse);
                        }
                        break;
                    }
                // Event types without a case here are dropped silently.
                default:
                    break;
            }
        }
        TraceLogger.end("BaseAbility@bf69.sendEventOnUI$1L");
    }

    /**
     * Exceptions swallowed by ExceptionFilter still reach the trace end, while rethrown ones skip
     * it.
     */
    public static final void run$1(ARunnableS40S0201000_35 runnable) {
        TraceLogger.begin("MixAssetDownloader@efb0.getWrappedCallback$1$onProgress$1");
        try {
            runnable.notifyProgress();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixAssetDownloader@efb0.getWrappedCallback$1$onProgress$1");
    }

    /**
     * Same wrapper as run$1, for the V2 downloader.
     */
    public static final void run$2(ARunnableS40S0201000_35 runnable) {
        TraceLogger.begin("MixAssetDownloaderV2@baf3.getWrappedCallback$1$onProgress$1");
        try {
            runnable.notifyProgressV2();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("MixAssetDownloaderV2@baf3.getWrappedCallback$1$onProgress$1");
    }

    // Forwards the progress to every callback registered for the same asset.
    public final void notifyProgress() {
        // Each entry of runningTasks is a Pair whose first element is a MixAsset and whose second
        // is a DownloadCallback6.
        MixAssetDownloader mixAssetDownloader = (MixAssetDownloader) this.l0;
        AbstractSequentialList abstractSequentialList = mixAssetDownloader.runningTasks;
        MixAsset mixAsset = (MixAsset) this.l1;
        // Matches are copied out first and called in a second loop, so a callback that changes
        // runningTasks does not alter the list being walked; for three tasks of which two match l1
        // with i2 of 40, two onProgress(40) calls follow, and no match means no calls.
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : abstractSequentialList) {
            if (mixAssetDownloader.isSameAsset((MixAsset) ((Pair) obj).getFirst(), mixAsset)) {
                arrayList.add(obj);
            }
        }
        int progress = this.i2;
        for (Pair pair : (ArrayList<Pair>) arrayList) {
            ((DownloadCallback6) pair.getSecond()).onProgress(progress);
        }
    }

    /**
     * Same two-pass match and notify as notifyProgress, against MixAssetDownloaderV2 and its
     * isSameAsset rule.
     */
    public final void notifyProgressV2() {
        MixAssetDownloaderV2 mixAssetDownloaderV2 = (MixAssetDownloaderV2) this.l0;
        AbstractSequentialList abstractSequentialList2 = mixAssetDownloaderV2.runningTasks;
        MixAsset mixAsset2 = (MixAsset) this.l1;
        ArrayList arrayList2 = new ArrayList<>();
        for (Object obj2 : abstractSequentialList2) {
            if (mixAssetDownloaderV2.isSameAsset((MixAsset) ((Pair) obj2).getFirst(), mixAsset2)) {
                arrayList2.add(obj2);
            }
        }
        int progress = this.i2;
        for (Pair pair2 : (ArrayList<Pair>) arrayList2) {
            ((DownloadCallback6) pair2.getSecond()).onProgress(progress);
        }
    }

    // Dispatches to the body selected by $t.
    @Override
    public final void run() {
        // Each case passes this instance to its static body, which reads l0, i2 and l1.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    /**
     * Prefixes the default description with $t to show which body this instance runs.
     */
    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
