/*
 * Carries one object slot and two strings to one of two actions chosen by $t. Mode 0 treats l2 as
 * a four-argument callback and signals failure with FALSE, s0, s1 and null. Mode 1 treats l2 as a
 * DataChannel and publishes the s0/s1 pair on SetImageToPreviewChannel. A null l2 leaves either
 * mode with only its trace markers.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.FourArgCallback;
import app.ui.TraceLogger;

import com.bytedance.android.live.effect.api.SetImageToPreviewChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public class ARunnableS1S2100000_3 implements Runnable {
    // Selects which captured lambda body run() executes.
    public final int $t;
    public Object l2;
    public String s0;
    public String s1;

    public ARunnableS1S2100000_3(final Object l2, final String s0, final String s1, final int t) {
        this.$t = t;
        this.l2 = l2;
        this.s0 = s0;
        this.s1 = s1;
    }

    public static final void run$0(ARunnableS1S2100000_3 runnable) {
        // The cast sits outside any try, so a wrong type in l2 propagates from run$0 unfiltered.
        final FourArgCallback fourArgCallback = (FourArgCallback) runnable.l2;
        final String s0 = runnable.s0;
        final String s1 = runnable.s1;
        TraceLogger.begin("GameResourceProvider$download$2@b1e9.onFail$1L");
        if (fourArgCallback != null) {
            fourArgCallback.invoke(Boolean.FALSE, s0, s1, null);
        }
        TraceLogger.end("GameResourceProvider$download$2@b1e9.onFail$1L");
    }

    public static final void run$1(ARunnableS1S2100000_3 runnable) {
        TraceLogger.begin("LiveGameEffectHelper@23ad.release$1");
        try {
            // Here the cast is inside the try, so a wrong type in l2 reaches ExceptionFilter,
            // unlike mode 0.
            final DataChannel dataChannel = (DataChannel) runnable.l2;
            if (dataChannel != null) {
                dataChannel.updateChannel(SetImageToPreviewChannel.class, new Pair<>(runnable.s0, runnable.s1));
            }
        }
        catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("LiveGameEffectHelper@23ad.release$1");
    }

    @Override
    public final void run() {
        // Any $t other than 0 or 1 does nothing.
        switch (this.$t) {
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
        return this.$t + "_" + super.toString();
    }
}
