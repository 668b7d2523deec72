/*
 * Photo2StickerPerfTracker whose methods all have empty bodies. Timings, counts, flags, error
 * codes, resource info and event senders are accepted and dropped, and nothing is ever passed to
 * the EventSender, so no performance or failure event leaves through this tracker. Because no
 * argument is read, nulls are accepted wherever the parameter type allows them.
 */
package app.ui;

public final class EmptyCutoutTracker implements Photo2StickerPerfTracker {
    /**
     * otherTime is a boxed Long that is never unboxed, so null is harmless here.
     */
    @Override
    public final void trackCutoutPerf(int first,
                                int second,
                                long time,
                                Long otherTime,
                                boolean flag,
                                Photo2StickerPerfResourceInfo resourceInfo,
                                EventSender eventSender) {
    }

    @Override
    public final void trackCutoutUserTime(long time,
                                    boolean flag,
                                    Photo2StickerPerfResourceInfo resourceInfo,
                                    EventSender eventSender) {
    }

    /**
     * The error code is neither read nor forwarded, so failures leave no trace.
     */
    @Override
    public final void trackFailure(boolean flag,
                             CompileErrorCode errorCode,
                             Photo2StickerPerfResourceInfo resourceInfo,
                             EventSender eventSender) {
    }

    @Override
    public final void trackOutlinePerf(int first,
                                 int second,
                                 long time,
                                 Photo2StickerPerfResourceInfo resourceInfo,
                                 EventSender eventSender) {
    }

    @Override
    public final void trackPhoto2StickerAuditPerf(long time,
                                            boolean flag,
                                            boolean otherFlag,
                                            Photo2StickerPerfResourceInfo resourceInfo,
                                            EventSender eventSender) {
    }

    @Override
    public final void trackPhoto2StickerCompilePerf(boolean flag,
                                              int first,
                                              int second,
                                              long time,
                                              Photo2StickerPerfResourceInfo resourceInfo,
                                              EventSender eventSender) {
    }

    /**
     * The error code passed with creation results is dropped here as well.
     */
    @Override
    public final void trackPhoto2StickerCreationPerf(long time,
                                               boolean flag,
                                               Photo2StickerPerfResourceInfo resourceInfo,
                                               CompileErrorCode errorCode,
                                               EventSender eventSender) {
    }

    /**
     * Both time and otherTime are ignored, along with the two ints and the flag.
     */
    @Override
    public final void trackPhoto2StickerUploadPerf(boolean flag,
                                             int first,
                                             int second,
                                             long time,
                                             long otherTime,
                                             Photo2StickerPerfResourceInfo resourceInfo,
                                             EventSender eventSender) {
    }
}
