/*
 * Builds the recording_boc_open event definition once, at class initialization, and keeps it in
 * EVENT. EventBase2.define receives the category "ad_wap_stat", the event name, null in the third
 * position (where the deeplink events pass "minicard") and one parameter group. The group lists
 * all 30 RecordingBocOpenParams descriptors in their declaration order, and touching that class's
 * INSTANCE first makes it initialize before the fields are read.
 */
package app.ui;

/**
 * Final and carrying only EVENT; the instance built in the initializer is used just to reach
 * paramGroup.
 */
final public class RecordingBocOpenEvent extends EventBase2 {

    /**
     * Static fields are read through RecordingBocOpenParams.INSTANCE, which Java permits: the
     * expression is evaluated and the static value is used. The list has the same shape as
     * RecordingBocPopUpEvent's, the same 30 entries from ruleDomain to pageInfoId in the same
     * order, and differs only in the event name and the params class.
     */
    public static final EventDefinition2 EVENT = EventBase2.define(
            "ad_wap_stat",
            "recording_boc_open",
            null,
            new EventParam5[]{
                    new RecordingBocOpenEvent().paramGroup(new EventParam5[]{
                            RecordingBocOpenParams.INSTANCE.ruleDomain,
                            RecordingBocOpenParams.INSTANCE.engagedInfo,
                            RecordingBocOpenParams.INSTANCE.recordingIndex,
                            RecordingBocOpenParams.INSTANCE.recordingTime,
                            RecordingBocOpenParams.INSTANCE.recordingUrl,
                            RecordingBocOpenParams.INSTANCE.preloadH5Type,
                            RecordingBocOpenParams.INSTANCE.landingPageStyle,
                            RecordingBocOpenParams.INSTANCE.isWebUrl,
                            RecordingBocOpenParams.INSTANCE.ixToExternalUrl,
                            RecordingBocOpenParams.INSTANCE.webUrl,
                            RecordingBocOpenParams.INSTANCE.sessionId,
                            RecordingBocOpenParams.INSTANCE.lpRefer,
                            RecordingBocOpenParams.INSTANCE.channelName,
                            RecordingBocOpenParams.INSTANCE.currentUrl,
                            RecordingBocOpenParams.INSTANCE.browserType,
                            RecordingBocOpenParams.INSTANCE.pageSource,
                            RecordingBocOpenParams.INSTANCE.jumpTimes,
                            RecordingBocOpenParams.INSTANCE.firstPage,
                            RecordingBocOpenParams.INSTANCE.iabType,
                            RecordingBocOpenParams.INSTANCE.sheetRatio,
                            RecordingBocOpenParams.INSTANCE.pageVisibleStatus,
                            RecordingBocOpenParams.INSTANCE.deviceScoreLevel,
                            RecordingBocOpenParams.INSTANCE.containerId,
                            RecordingBocOpenParams.INSTANCE.ruleRegex,
                            RecordingBocOpenParams.INSTANCE.ruleName,
                            RecordingBocOpenParams.INSTANCE.loadingStatus,
                            RecordingBocOpenParams.INSTANCE.logList,
                            RecordingBocOpenParams.INSTANCE.sessionType,
                            RecordingBocOpenParams.INSTANCE.preloadStatus,
                            RecordingBocOpenParams.INSTANCE.pageInfoId
                    })
            });
}
