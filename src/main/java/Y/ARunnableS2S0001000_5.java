/*
 * Tagged Runnable that holds one integer key and, for each of its three tags, removes that key
 * from the shared pending-click registry between trace begin and end markers; the tags differ only
 * in the trace label.
 */
package Y;

import X.ClickDebounceRegistry;
import X.TraceLogger;
import X.ExceptionFilter;

public class ARunnableS2S0001000_5 implements Runnable {
	public final /* synthetic */ int $t;
	/**
	 * Key to remove; it is boxed with Integer.valueOf so the call matches an object key rather
	 * than a position.
	 */
	public int i0;

	/**
	 * The key comes first and the tag second.
	 */
	public /* synthetic */ ARunnableS2S0001000_5(int i, int i2) {
		this.$t = i2;
		this.i0 = i;
	}

	@Override
	public String toString() {
		return this.$t + "_" + super.toString();
	}

	public final void run() {
		switch (this.$t) {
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

    public static final void run$0(ARunnableS2S0001000_5 ot) {
    TraceLogger.begin("BottomDialog@d6d3.initAction$$inlined$onClick$default$1$1");
    try {
            ClickDebounceRegistry.pendingClicks.remove(Integer.valueOf(ot.i0));
        } catch (Throwable th) {
        // Only unsuppressed failures propagate, and the trace end is then skipped.
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("BottomDialog@d6d3.initAction$$inlined$onClick$default$1$1");
}
    public static final void run$1(ARunnableS2S0001000_5 ot) {
    TraceLogger.begin("PageOption@78d8.bind$1$1$1$1$invoke$$inlined$onClick$default$1$1");
    try {
            ClickDebounceRegistry.pendingClicks.remove(Integer.valueOf(ot.i0));
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("PageOption@78d8.bind$1$1$1$1$invoke$$inlined$onClick$default$1$1");
}
    public static final void run$2(ARunnableS2S0001000_5 ot) {
    TraceLogger.begin("PopListWindow@a198.setData$$inlined$onClick$default$1$1");
    try {
            ClickDebounceRegistry.pendingClicks.remove(Integer.valueOf(ot.i0));
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("PopListWindow@a198.setData$$inlined$onClick$default$1$1");
}
}
