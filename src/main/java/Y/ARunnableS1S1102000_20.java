/*
 * Applies a composer mode change to an effect engine and reports a non-zero result code through an
 * error listener. Tag 0 works on an EffectFilterManager and tag 1 on a VideoEffectNode. Both
 * constructors fix the mode arguments to 1 and 0, so only the target object and the error message
 * vary. Each path first checks that its target is valid and does nothing otherwise.
 */
package Y;

import X.EffectEngine2;
import X.EffectFilterManager;
import X.ErrorListener5;
import X.ExceptionFilter;
import X.TraceSection;
import X.VideoEffectNode;

public class ARunnableS1S1102000_20 implements Runnable {
    public final int $t;
    public Object l1;
    public int i2;
    public int i3;
    public String s0;

    public ARunnableS1S1102000_20(EffectFilterManager manager, String message, int type) {
        $t = type;
        l1 = manager;
        // Mode 1 and order type 0 are fixed here and become the two composerSetMode arguments.
        i2 = 1;
        i3 = 0;
        s0 = message;
    }

    public ARunnableS1S1102000_20(VideoEffectNode node, String message, int type) {
        $t = type;
        this.l1 = node;
        i2 = 1;
        i3 = 0;
        this.s0 = message;
    }

    public static final void run$0(ARunnableS1S1102000_20 runnable) {
        TraceSection.begin("FilterManager@d45d.composerSetMode$1");
        try {
            if (((EffectFilterManager) runnable.l1).isValid()) {
                int resultCode = ((EffectFilterManager) runnable.l1).effectWrapper.composerSetMode(runnable.i2, runnable.i3);
                // Zero counts as success; any other code goes to the audio recognize handler
                // together with s0.
                if (resultCode != 0) {
                    ((EffectFilterManager) runnable.l1).audioRecognizeHandler.onError(resultCode, runnable.s0);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("FilterManager@d45d.composerSetMode$1");
    }

    /**
     * This path has no throwable filter, so anything thrown propagates. The trace section is ended
     * on each normal exit, including the early return after a successful call.
     */
    public static final void run$1(ARunnableS1S1102000_20 runnable) {
        VideoEffectNode videoEffectNode = (VideoEffectNode) runnable.l1;
        int mode = runnable.i2;
        int orderType = runnable.i3;
        String message = runnable.s0;
        TraceSection.begin("VideoEffectNode@5e69.composerSetMode$1L");
        if (videoEffectNode.isEffectEngineValid()) {
            EffectEngine2 effectEngine2 = videoEffectNode.effectEngine;
            int resultCode;
            if (effectEngine2 != null) {
                resultCode = effectEngine2.composerSetMode(mode, orderType);
                if (resultCode == 0) {
                    TraceSection.end("VideoEffectNode@5e69.composerSetMode$1L");
                    return;
                }
            } else {
                // No engine available: report a generic failure
                resultCode = -1;
            }
            // The failure code, either the engine's non-zero result or -1, is reported only when
            // the node has a listener. For example, a missing engine with a listener set yields
            // onError(-1, message).
            ErrorListener5 errorListener5 = videoEffectNode.fpsCounter;
            if (errorListener5 != null) {
                errorListener5.onError(resultCode, message);
            }
        }
        TraceSection.end("VideoEffectNode@5e69.composerSetMode$1L");
    }

    @Override
    public final void run() {
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
