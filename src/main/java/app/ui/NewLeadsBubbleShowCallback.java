/*
 * Popup show listener for the new-leads bubble on the Service Plus entrance: on show it records
 * the owner's newLeadsShowTime and logs a bubble show event carrying a show_entrance value.
 */
package app.ui;

public final class NewLeadsBubbleShowCallback implements PopupShowListener2 {
    public final PcsAnchorServicePlusBehavior owner;

    public NewLeadsBubbleShowCallback(PcsAnchorServicePlusBehavior owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow() {
        owner.newLeadsShowTime = System.currentTimeMillis();
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_service_plus_entrance_new_leads_bubble_show");
        eventLogBuilder.startEvent();
        eventLogBuilder.putValue("live_detail_anchor_toolbar_service_plus", "show_entrance");
        eventLogBuilder.eventLogger();
    }
}
