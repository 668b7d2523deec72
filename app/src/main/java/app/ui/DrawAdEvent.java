/*
 * Builds, once at class load, the single definition of the "draw_ad" event with action "play",
 * declared with the 44 parameter keys held by DrawAdParamKeys2. The static block creates a
 * DrawAdEvent only to call its withParams on the filled key array. That result becomes the sole
 * element of the array handed to EventBase2.define, and the returned definition is kept in the
 * public event field. Reading the first key forces DrawAdParamKeys2 to initialise every one of its
 * keys before any is copied here.
 */
package app.ui;

public final class DrawAdEvent extends EventBase2 {
    /**
     * Assigned exactly once, in the static block below; being final, no other code can replace it.
     */
    public static final EventDefinition2 event;

    static {
        EventBase2 eventBase = new DrawAdEvent();

        EventParam5[] eventParams = new EventParam5[1];

        // Sized to the exact count of keys assigned below, indices 0 to 43. Adding a key means
        // raising this size, or the new index throws ArrayIndexOutOfBoundsException; a larger size
        // without a matching assignment leaves a null slot.
        EventParam5[] params = new EventParam5[44];

        params[0] = DrawAdParamKeys2.isRoi2Hybrid;
        params[1] = DrawAdParamKeys2.roomId;
        params[2] = DrawAdParamKeys2.chargeType;
        params[3] = DrawAdParamKeys2.appMeasurement;
        params[4] = DrawAdParamKeys2.lostEvents;
        params[5] = DrawAdParamKeys2.innerGPos;
        params[6] = DrawAdParamKeys2.trackIsMainThread;
        params[7] = DrawAdParamKeys2.awemeUpdated;
        params[8] = DrawAdParamKeys2.trackElapsedRealtime;
        params[9] = DrawAdParamKeys2.trackNowTime;
        params[10] = DrawAdParamKeys2.duration;
        params[11] = DrawAdParamKeys2.reqId;
        params[12] = DrawAdParamKeys2.playOrder;
        params[13] = DrawAdParamKeys2.isMissingPre;
        params[14] = DrawAdParamKeys2.isOrderError;
        params[15] = DrawAdParamKeys2.storyVideoType;
        params[16] = DrawAdParamKeys2.referBits;
        params[17] = DrawAdParamKeys2.trackFromAmsNotDrop;
        params[18] = DrawAdParamKeys2.topviewType;
        params[19] = DrawAdParamKeys2.orderBits;
        params[20] = DrawAdParamKeys2.value;
        params[21] = DrawAdParamKeys2.isInner;
        params[22] = DrawAdParamKeys2.isMergedTopview;
        params[23] = DrawAdParamKeys2.amsAlsoReported;
        params[24] = DrawAdParamKeys2.amsUniqueId;
        params[25] = DrawAdParamKeys2.userSession;
        params[26] = DrawAdParamKeys2.trackFromAms;
        params[27] = DrawAdParamKeys2.sessionInfo;
        params[28] = DrawAdParamKeys2.anchorId;
        params[29] = DrawAdParamKeys2.appMeasurementExt;
        params[30] = DrawAdParamKeys2.trackFromOnlineInAms;
        params[31] = DrawAdParamKeys2.videoLength;
        params[32] = DrawAdParamKeys2.shouldDrop;
        params[33] = DrawAdParamKeys2.systemStartTimestamp;
        params[34] = DrawAdParamKeys2.trackThreadName;
        params[35] = DrawAdParamKeys2.isEncrypt;
        params[36] = DrawAdParamKeys2.isConsistencyBroken;
        params[37] = DrawAdParamKeys2.packContentType;
        params[38] = DrawAdParamKeys2.playerDuration;
        params[39] = DrawAdParamKeys2.playerVolume;
        params[40] = DrawAdParamKeys2.appMeasurementExposureTrace;
        params[41] = DrawAdParamKeys2.willDrop;
        params[42] = DrawAdParamKeys2.systemOrigin;
        params[43] = DrawAdParamKeys2.isCurrentDup;

        eventParams[0] = eventBase.withParams(params);
        event = EventBase2.define("draw_ad", "play", null, eventParams);
    }
}
