/*
 * Builds, once at class load, the single definition of the "result_ad" event with action
 * "auto_play", declared with the 40 keys held by ResultAdParamKeys. An instance of this class is
 * created only to call withParams on the key array. That result becomes the sole element of the
 * array handed to EventBase2.define, and the returned definition is kept in the public event
 * field.
 */
package app.ui;

public final class ResultAdEvent extends EventBase2 {
    public static final EventDefinition2 event;

    static {
        EventBase2 eventBase = new ResultAdEvent();

        EventParam5[] eventParams = new EventParam5[1];

        // Exactly 40 slots, indices 0 to 39. Compared with DrawAdEvent's list, this one adds
        // isDirectLive, preciseAds, isUnmute, isImage and isCi and omits nine keys, among them
        // isRoi2Hybrid and playerVolume. Keeping the size equal to the number of assignments
        // avoids a null slot or an out-of-bounds index.
        EventParam5[] params = new EventParam5[40];

        params[0] = ResultAdParamKeys.trackFromOnlineInAms;
        params[1] = ResultAdParamKeys.isCurrentDup;
        params[2] = ResultAdParamKeys.isMissingPre;
        params[3] = ResultAdParamKeys.isOrderError;
        params[4] = ResultAdParamKeys.willDrop;
        params[5] = ResultAdParamKeys.shouldDrop;
        params[6] = ResultAdParamKeys.referBits;
        params[7] = ResultAdParamKeys.orderBits;
        params[8] = ResultAdParamKeys.isConsistencyBroken;
        params[9] = ResultAdParamKeys.appMeasurement;
        params[10] = ResultAdParamKeys.appMeasurementExt;
        params[11] = ResultAdParamKeys.appMeasurementExposureTrace;
        params[12] = ResultAdParamKeys.trackFromAms;
        params[13] = ResultAdParamKeys.trackFromAmsNotDrop;
        params[14] = ResultAdParamKeys.awemeUpdated;
        params[15] = ResultAdParamKeys.roomId;
        params[16] = ResultAdParamKeys.isDirectLive;
        params[17] = ResultAdParamKeys.amsUniqueId;
        params[18] = ResultAdParamKeys.chargeType;
        params[19] = ResultAdParamKeys.userSession;
        params[20] = ResultAdParamKeys.anchorId;
        params[21] = ResultAdParamKeys.sessionInfo;
        params[22] = ResultAdParamKeys.trackIsMainThread;
        params[23] = ResultAdParamKeys.systemStartTimestamp;
        params[24] = ResultAdParamKeys.trackElapsedRealtime;
        params[25] = ResultAdParamKeys.trackNowTime;
        params[26] = ResultAdParamKeys.trackThreadName;
        params[27] = ResultAdParamKeys.reqId;
        params[28] = ResultAdParamKeys.playOrder;
        params[29] = ResultAdParamKeys.packContentType;
        params[30] = ResultAdParamKeys.preciseAds;
        params[31] = ResultAdParamKeys.isUnmute;
        params[32] = ResultAdParamKeys.isImage;
        params[33] = ResultAdParamKeys.value;
        params[34] = ResultAdParamKeys.systemOrigin;
        params[35] = ResultAdParamKeys.videoLength;
        params[36] = ResultAdParamKeys.playerDuration;
        params[37] = ResultAdParamKeys.duration;
        params[38] = ResultAdParamKeys.amsAlsoReported;
        params[39] = ResultAdParamKeys.isCi;

        eventParams[0] = eventBase.withParams(params);
        event = EventBase2.define("result_ad", "auto_play", null, eventParams);
    }
}
