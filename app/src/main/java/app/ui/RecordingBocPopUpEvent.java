/*
 * Builds the recording_boc_pop_up event definition once, at class initialization, and stores it in
 * EVENT. EventBase2.define gets the category "ad_wap_stat", the event name, null as the third
 * argument and a single parameter group. The group holds every RecordingBocPopUpParams descriptor
 * in declaration order, and naming that class's INSTANCE makes it initialize before its fields are
 * read.
 */
package app.ui;

/**
 * Final and holding only EVENT; the throwaway instance made in the initializer exists to call
 * paramGroup.
 */
final public class RecordingBocPopUpEvent extends EventBase2 {

    /**
     * Each entry is a static field reached through RecordingBocPopUpParams.INSTANCE: Java
     * evaluates the instance expression and then reads the static value. The 30 entries run from
     * ruleDomain to pageInfoId and match RecordingBocOpenEvent's list entry for entry. A
     * descriptor added to the params class joins this group only once it is listed here, at the
     * position chosen.
     */
    public static final EventDefinition2 EVENT = EventBase2.define(
            "ad_wap_stat",
            "recording_boc_pop_up",
            null,
            new EventParam5[]{
                    new RecordingBocPopUpEvent().paramGroup(new EventParam5[]{
                            RecordingBocPopUpParams.INSTANCE.ruleDomain,
                            RecordingBocPopUpParams.INSTANCE.engagedInfo,
                            RecordingBocPopUpParams.INSTANCE.recordingIndex,
                            RecordingBocPopUpParams.INSTANCE.recordingTime,
                            RecordingBocPopUpParams.INSTANCE.recordingUrl,
                            RecordingBocPopUpParams.INSTANCE.preloadH5Type,
                            RecordingBocPopUpParams.INSTANCE.landingPageStyle,
                            RecordingBocPopUpParams.INSTANCE.isWebUrl,
                            RecordingBocPopUpParams.INSTANCE.ixToExternalUrl,
                            RecordingBocPopUpParams.INSTANCE.webUrl,
                            RecordingBocPopUpParams.INSTANCE.sessionId,
                            RecordingBocPopUpParams.INSTANCE.lpRefer,
                            RecordingBocPopUpParams.INSTANCE.channelName,
                            RecordingBocPopUpParams.INSTANCE.currentUrl,
                            RecordingBocPopUpParams.INSTANCE.browserType,
                            RecordingBocPopUpParams.INSTANCE.pageSource,
                            RecordingBocPopUpParams.INSTANCE.jumpTimes,
                            RecordingBocPopUpParams.INSTANCE.firstPage,
                            RecordingBocPopUpParams.INSTANCE.iabType,
                            RecordingBocPopUpParams.INSTANCE.sheetRatio,
                            RecordingBocPopUpParams.INSTANCE.pageVisibleStatus,
                            RecordingBocPopUpParams.INSTANCE.deviceScoreLevel,
                            RecordingBocPopUpParams.INSTANCE.containerId,
                            RecordingBocPopUpParams.INSTANCE.ruleRegex,
                            RecordingBocPopUpParams.INSTANCE.ruleName,
                            RecordingBocPopUpParams.INSTANCE.loadingStatus,
                            RecordingBocPopUpParams.INSTANCE.logList,
                            RecordingBocPopUpParams.INSTANCE.sessionType,
                            RecordingBocPopUpParams.INSTANCE.preloadStatus,
                            RecordingBocPopUpParams.INSTANCE.pageInfoId
                    })
            });
}
