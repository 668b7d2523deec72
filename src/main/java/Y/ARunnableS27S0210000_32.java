/*
 * Runs one of two deferred tasks chosen by type code. Type 0 refreshes beauty on a presenter when
 * the flag is set, then schedules a follow-up on the main looper 50 ms later, carrying the list.
 * Type 1 submits an adapter's pending items to its item adapter at most once per instance. Both
 * branches run between trace begin and end and rethrow throwables the exception filter does not
 * swallow.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.ViewUtils5;
import app.ui.BeautyPresenter;
import app.ui.SoundEffectDelayedAdapter;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;

public class ARunnableS27S0210000_32 implements Runnable {
    public final int $t;
    public Object l1;
    public boolean z2;
    public Object l0;

    public ARunnableS27S0210000_32(BeautyPresenter beautyPresenter, boolean z, List list, int type) {
        this.$t = type;
        this.l1 = beautyPresenter;
        this.z2 = z;
        this.l0 = list;
    }

    /**
     * This constructor leaves z2 false and starts l0 as a new empty ArrayList, which run$1 later
     * submits.
     */
    public ARunnableS27S0210000_32(SoundEffectDelayedAdapter soundEffectDelayedAdapter, int type) {
        this.$t = type;
        this.l1 = soundEffectDelayedAdapter;
        this.l0 = new ArrayList<>();
    }

    public static final void run$0(ARunnableS27S0210000_32 runnable) {
        TraceLogger.begin("BeautyPresenter@f00c.updateBeautyAndFilter$1");
        try {
            if (runnable.z2) {
                ((BeautyPresenter) runnable.l1).refreshBeauty();
            }
            BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
            List list = (List) runnable.l0;
            // The follow-up receives this runnable itself and the same list, so it can read z2 and
            // the presenter from it.
            ViewUtils5.postDelayed(50L, handler, new ARunnableS98S0200000_32(runnable, list, 10));
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("BeautyPresenter@f00c.updateBeautyAndFilter$1");
    }

    public static final void run$1(ARunnableS27S0210000_32 runnable) {
        TraceLogger.begin("FirstScreenLoadStrategy@620a.delayRenderTask$1");
        try {
            // z2 works as a done flag here. It is set only after submitItems returns, so a
            // swallowed failure leaves it false and a later run retries, while a successful run
            // makes later runs do nothing.
            if (!runnable.z2) {
                ((SoundEffectDelayedAdapter) runnable.l1).itemAdapter.submitItems((ArrayList) runnable.l0);
                runnable.z2 = true;
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("FirstScreenLoadStrategy@620a.delayRenderTask$1");
    }

    @Override
    public final void run() {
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
        return $t + "_" + super.toString();
    }
}
