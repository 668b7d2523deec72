package app.ui;

/**
 * The events that a feed holder's page sends to its parts, each a one-shot event read through the
 * property references (HolderSelectedEventGetter ...); a field stays null until its event is sent.
 */
public class HolderEventSource {
    public OneShot<?> onHolderSelectedEvent;
    public OneShot<?> onHolderUnSelectedEvent;
    public OneShot<?> onHolderResumeEvent;
    public OneShot<?> onHolderPauseEvent;
    public OneShot<?> onStoryPageSelectedEvent;
    public OneShot<?> onPageSelectedEvent;
    public OneShot<?> onPageScrollStateChangedEvent;
    public OneShot<?> doubleClickEvent;
    public OneShot<?> onDecisionMakeEvent;
    public OneShot<?> onDowngradeRecoveryEvent;
    public OneShot<?> updateLegacyDataEvent;
    public OneShot<?> updateLegacyBackupDataEvent;
    public OneShot<?> requestNavigationToPhotoModeDetailPageEvent;
    public OneShot<?> onBindAweme;
}
