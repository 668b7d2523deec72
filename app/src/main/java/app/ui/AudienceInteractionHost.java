/*
 * Callback surface through which the load tasks drive a host's widgets: AudienceInteractionTask
 * calls one or two load methods per card name, RefreshCardsTask calls refreshCards and
 * ResetCardsTask calls resetCards. Some cards call two methods in a fixed order, such as
 * loadPollWidget then loadPollCardWidget, loadDebugWidget then loadDebugToolWidget, and
 * loadLinkMicWidget then loadLinkMicPanelWidget. For cards that need methods outside this
 * interface, AudienceInteractionTask casts the host to AbsAudienceInteractionFragment, so a host
 * handed to that task must be that fragment for those names.
 */
package app.ui;

public interface AudienceInteractionHost {
    void loadDebugToolWidget();

    void loadDonationWidget();

    void loadSubathonWidget();

    void loadLiveEventStickerWidget();

    void refreshCards();

    void loadSubGuideWidget();

    void loadPinCardContainerWidget();

    void loadInteractiveTopBarWidget();

    void loadMarketingWidget();

    void loadMicBackUpWidget();

    void loadPollCardWidget();

    void loadUpSellPinCardWidget();

    void loadPadAutoRotateScreenGuideWidget();

    void loadPartnershipWidget();

    void loadFrameSlotWidget();

    void loadRoomStickerWidget();

    void loadCustomizedPerksCardWidget();

    void loadLiveGoalWidget();

    void loadGameMomentWidget();

    void loadDrawGuessWidget();

    void loadQuizBaseWidget();

    void loadSubGoalCardWidget();

    void loadDebugWidget();

    void loadSubscribeIconWidget();

    void loadPollWidget();

    void resetCards();

    void loadKaraokeWidget();

    void loadProgrammedLiveOnlineAudienceWidget();

    void loadLinkMicWidget();

    void loadCastersWidget();

    void loadLiveEventWidget();

    void loadQuickCommentWidget();

    void loadCommentWidget();

    void loadRoomProfileWidget();

    void loadAudienceMultiMatchWidget();

    void loadInteractCutShortWidget();

    void loadBarrageWidget();

    void loadDrawerWidget();

    void loadQACardWidget();

    void loadDeferredWidgets();

    void loadECommerceSlotWidget();

    void loadSubTrialWidget();

    void loadGroupLiveWidget();

    void loadBizRoomStickerWidget();

    void loadSkyLightSwitchWidget();

    void loadAudioChatWidget();

    void loadGameLinkMicWidget();

    void loadLinkMicPanelWidget();

    void loadShareWidget();

    void loadOrientationWidget();

    void loadMiddleTouchWidget();

    void loadXMultiTabContainerWidget();

    void loadCommentTrayWidget();
}
