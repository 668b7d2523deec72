/*
 * Runnable that sends one background-effect use event built from bean; when bean is null it sends
 * nothing and only opens and closes the trace section. Throwables that the filter treats as
 * ignorable are swallowed, and all others propagate out of run.
 */
package app.ui;

public final class BgEffectReportTask implements Runnable {
    public BgEffectLogBean bean;

    @Override
    public final void run() {
        TraceLogger.begin("SoloBgEffectLogManager$ReportStickerEffectUseRunnable@3461.run");
        try {
            if (this.bean != null) {
                EventBuilder2 newBuilder = LiveEventFactory.createEvent("livesdk_live_take_background_effective_use");
                LiveEndTimeHolder.fillBeanFields(newBuilder, this.bean);
                BgEffectLogBean bgEffectLogBean = this.bean;
                if (bgEffectLogBean != null) {
                    LiveEndTimeHolder.putEffectId(newBuilder, bgEffectLogBean.effectId);
                }
                newBuilder.send();
            }
        } catch (Throwable th) {
            // An ignorable failure falls through to the trace end call below.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SoloBgEffectLogManager$ReportStickerEffectUseRunnable@3461.run");
    }
}
