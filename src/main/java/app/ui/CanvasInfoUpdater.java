/*
 * Holds one snapshot of canvas layout data and, when run, copies all six values onto a shared
 * LayoutHolder inside a trace section. The constructor stores references only, so the lists stay
 * shared with whoever built this object, and the holder's fields are replaced rather than merged.
 */
package app.ui;

import java.util.List;

public final class CanvasInfoUpdater implements Runnable {
    /**
     * The holder that run writes into; run never reads it.
     */
    public final LayoutHolder service;
    public final GuestInfo guestInfo;
    public final List<LayoutRegionInfo> regionInfos;
    public final LinkMicLayoutCanvasResolution layout;
    public final LinkMicLayoutSeiContainerInfo seiContainerInfo;
    public final List<LayoutSpot> spots;
    public final LayoutExtraHolder extraHolder;

    public CanvasInfoUpdater(LayoutHolder service2,
                      GuestInfo guestInfo2,
                      List<LayoutRegionInfo> regionInfos2,
                      LinkMicLayoutCanvasResolution layout2,
                      LinkMicLayoutSeiContainerInfo seiContainerInfo2,
                      List<LayoutSpot> spots2,
                      LayoutExtraHolder extraHolder2) {
        this.service = service2;
        this.guestInfo = guestInfo2;
        this.regionInfos = regionInfos2;
        this.layout = layout2;
        this.seiContainerInfo = seiContainerInfo2;
        this.spots = spots2;
        this.extraHolder = extraHolder2;
    }

    @Override
    public final void run() {
        // The end marker comes after the try block. It is reached when the assignments succeed or
        // a filtered exception is swallowed, but not when an exception is rethrown.
        TraceSection.begin("LinkMicMixStreamService@6df2.updateCanvasInfo$1");
        try {
            this.service.guestInfo = this.guestInfo;
            this.service.regionInfos = this.regionInfos;
            this.service.canvasResolution = this.layout;
            this.service.seiContainerInfo = this.seiContainerInfo;
            this.service.spots = this.spots;
            this.service.extraHolder = this.extraHolder;
        } catch (Throwable th) {
            if (!ExceptionFilter.isFiltered(th)) {
                throw th;
            }
        }
        TraceSection.end("LinkMicMixStreamService@6df2.updateCanvasInfo$1");
    }
}
