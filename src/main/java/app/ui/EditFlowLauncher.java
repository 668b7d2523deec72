/*
 * Two static entry points fetch the event-sender host from ServiceLocator15 and launch a tracking
 * continuation in a scope created on the main dispatcher. launchEditFlow builds a
 * TrackInputBtnClickContinuation carrying the button type, while launchEditFlowExtended builds a
 * TrackPanelClickContinuation carrying the tab index and both tab sources. Arguments are forwarded
 * without checks, so null values reach the continuation unchanged.
 */
package app.ui;

public final class EditFlowLauncher {

    public static void launchEditFlow(
            ChatEventType2 eventType,
            ClickSource7 clickSource,
            ChatScene chatScene,
            EntranceType7 entranceType,
            TriggerType5 triggerType,
            PrivacyLevel privacyLevel,
            ButtonTypeSource buttonType,
            String panelIndex
    ) {
        // The host is looked up on every call rather than kept in a field.
        EventSenderHostImpl host = ServiceLocator15.instance.getHost();
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
                null,
                null,
                new TrackInputBtnClickContinuation(
                        host,
                        eventType,
                        clickSource,
                        chatScene,
                        buttonType,
                        entranceType,
                        triggerType,
                        privacyLevel,
                        panelIndex,
                        null
                ),
                3
        );
    }

    /**
     * Same flow as launchEditFlow, but records a panel click with tab details instead of a button
     * type.
     */
    public static void launchEditFlowExtended(
            ChatEventType2 eventType,
            ClickSource7 clickSource,
            ChatScene chatScene,
            EntranceType7 entranceType,
            TriggerType5 triggerType,
            PrivacyLevel privacyLevel,
            Integer tabIndex,
            TabSource tabSource,
            TabSource subTabSource,
            String panelIndex
    ) {
        EventSenderHostImpl host = ServiceLocator15.instance.getHost();
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher),
                null,
                null,
                new TrackPanelClickContinuation(
                        host,
                        eventType,
                        clickSource,
                        chatScene,
                        tabSource,
                        null,
                        subTabSource,
                        entranceType,
                        triggerType,
                        privacyLevel,
                        panelIndex,
                        tabIndex,
                        null
                ),
                3
        );
    }

}
