/*
 * Defers applying a default background video on a BackgroundVideoProcessor, passing the two
 * strings carried in f$1 and f$2 to applyBgv. Both switching_field values run the same steps,
 * setting bgvDefaultSet before applyBgv, and differ only in their TraceSection label. Ignorable
 * throwables are swallowed, and others are rethrown.
 */
package Y;

import X.BackgroundVideoProcessor;
import X.ExceptionFilter;
import X.TraceSection;

public class ARunnableS8S2100000_21 implements Runnable {
    public final int switching_field;
    public Object f$0;
    public String f$1;
    public String f$2;

    /**
     * The processor, the two strings for applyBgv and the mode are fixed here; the strings reach
     * applyBgv in the same order.
     */
    public ARunnableS8S2100000_21(BackgroundVideoProcessor backgroundVideoProcessor, String str, String str2, int i) {
        this.switching_field = i;
        this.f$0 = backgroundVideoProcessor;
        this.f$1 = str;
        this.f$2 = str2;
    }

    public static final void setDefaultBgv$lambda$2$1(ARunnableS8S2100000_21 aRunnableS8S2100000_21) {
        TraceSection.begin("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$2$1");
        try {
            BackgroundVideoProcessor backgroundVideoProcessor = (BackgroundVideoProcessor) aRunnableS8S2100000_21.f$0;
            // The flag is set before applyBgv, so it stays true even if applyBgv throws an
            // ignorable error.
            backgroundVideoProcessor.bgvDefaultSet = true;
            // The third argument to applyBgv is always null on this path.
            backgroundVideoProcessor.applyBgv(aRunnableS8S2100000_21.f$1, aRunnableS8S2100000_21.f$2, null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$2$1");
    }

    public static final void setDefaultBgv$lambda$4$1(ARunnableS8S2100000_21 aRunnableS8S2100000_21) {
        TraceSection.begin("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$4$1");
        try {
            BackgroundVideoProcessor backgroundVideoProcessor = (BackgroundVideoProcessor) aRunnableS8S2100000_21.f$0;
            backgroundVideoProcessor.bgvDefaultSet = true;
            backgroundVideoProcessor.applyBgv(aRunnableS8S2100000_21.f$1, aRunnableS8S2100000_21.f$2, null);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("RecordBackgroundVideoProcessor@43c3.setDefaultBgv$4$1");
    }

    @Override
    public final void run() {
        // Modes 0 and 1 do the same work under different trace labels; other values do nothing.
        switch (this.switching_field) {
            case 0:
                setDefaultBgv$lambda$2$1(this);
                return;
            case 1:
                setDefaultBgv$lambda$4$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }
}
