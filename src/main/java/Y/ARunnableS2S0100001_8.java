/*
 * Deferred runnable that recomputes one cached border bound of a sticker bounds controller from
 * its container bounds and a float offset, then clears that bound's dirty flag. Tag 0 sets the top
 * bound to the container top plus the offset, and tag 1 sets the bottom bound to the container
 * bottom minus it. Both skip the update while the border view has no parent.
 */
package Y;

import X.ExceptionFilter;
import X.StickerBoundsController;
import X.TraceLogger;

public class ARunnableS2S0100001_8 implements Runnable {
	public final /* synthetic */ int $t;
	public Object l0;
	/**
	 * The offset; the two-argument constructor leaves it at 0, so the cached bound then equals the
	 * container edge.
	 */
	public float f1;

	public /* synthetic */ ARunnableS2S0100001_8(StickerBoundsController stickerBoundsController, float f, int i) {
		this.$t = i;
		this.l0 = stickerBoundsController;
		this.f1 = f;
	}

	public /* synthetic */ ARunnableS2S0100001_8(StickerBoundsController stickerBoundsController, int i) {
		this.$t = i;
		this.l0 = stickerBoundsController;
		this.f1 = 0.0f;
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
		default:
			return;
		}
	}

    public static final void run$0(ARunnableS2S0100001_8 ot) {
    TraceLogger.begin("StickerBorderLine@b02b.updateTopLineMarginTopFor4to3Photo$1");
    try {
        // A detached border view leaves both the cached top and its dirty flag unchanged.
        if (((StickerBoundsController)ot.l0).borderView.getParent() != null) {
            StickerBoundsController StickerBoundsController = (StickerBoundsController)ot.l0;
            // With a container top of 100 and an offset of 12.5, the cached top is 112.5; the flag
            // is cleared only after the value is stored.
            StickerBoundsController.cachedTopBound = StickerBoundsController.getContainerBounds().top + ot.f1;
            ((StickerBoundsController)ot.l0).topBoundDirty = false;
        }
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("StickerBorderLine@b02b.updateTopLineMarginTopFor4to3Photo$1");
}
    public static final void run$1(ARunnableS2S0100001_8 ot) {
    TraceLogger.begin("StickerBorderLine@b02b.updateBottomLineMarginBottomFor4to3Photo$1");
    try {
        if (((StickerBoundsController)ot.l0).borderView.getParent() != null) {
            StickerBoundsController StickerBoundsController = (StickerBoundsController)ot.l0;
            // Subtracts the offset, so a container bottom of 900 with an offset of 20 caches 880.
            StickerBoundsController.cachedBottomBound = StickerBoundsController.getContainerBounds().bottom - ot.f1;
            ((StickerBoundsController)ot.l0).bottomBoundDirty = false;
        }
        } catch (Throwable th) {
        if (!ExceptionFilter.shouldSuppress(th)) {
            throw th;
        }
    }
        TraceLogger.end("StickerBorderLine@b02b.updateBottomLineMarginBottomFor4to3Photo$1");
}
}
