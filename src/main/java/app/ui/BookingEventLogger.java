/*
 * Builds and sends one analytics event for the booking page, using a meeting view model as its
 * source. It reads the page arguments and the current state from that view model, fills named
 * fields in a fixed order, and sends the event once at the end.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBBookingEvent;
import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import webcast.api.smb.SMBBookingEventResponse;

public final class BookingEventLogger {
    public static final int STABILITY = 0;

    /**
     * anchor_id, show_entrance and sku_id each become null when the page arguments or their
     * booking data are missing. The event is still built and sent with those nulls.
     */
    public static void logBookingClick(PcsCalendlyMeetingVm vm, ActionType actionType, String position) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_calendly_booking_page");
        BookingPageArgs pageArgs = vm.getPageArgs();
        String eventTemplateId = null;
        PcsCalendlyBookingData bookingData;
        String anchorId;
        if (pageArgs != null && (bookingData = pageArgs.bookingData) != null) {
            anchorId = bookingData.anchorId;
        } else {
            anchorId = null;
        }
        event.putValue(anchorId, "anchor_id");
        BookingPageArgs pageArgs2 = vm.getPageArgs();
        PcsCalendlyBookingData bookingData2;
        String showEntrance;
        if (pageArgs2 != null && (bookingData2 = pageArgs2.bookingData) != null) {
            showEntrance = bookingData2.showEntrance;
        } else {
            showEntrance = null;
        }
        event.putValue(showEntrance, "show_entrance");
        event.putValue(actionType.getLogValue(), "action_type");
        event.putValue(((CalendlyMeetingState) vm.getState()).loadStatus.getLogValue(), "page_status");
        // click_position is handed over together with a check object built from the action type,
        // instead of as a plain value.
        event.putLazyValue(position, "click_position", new ClickStateCheck(actionType));
        BookingPageArgs pageArgs3 = vm.getPageArgs();
        PcsCalendlyBookingData bookingData3;
        Long skuId;
        if (pageArgs3 != null && (bookingData3 = pageArgs3.bookingData) != null) {
            skuId = bookingData3.skuId;
        } else {
            skuId = null;
        }
        event.putValue(skuId, "sku_id");
        // event_template_id stays null unless the state holds response data with a non-null event.
        SMBBookingEventResponse.ResponseData responseData = ((CalendlyMeetingState) vm.getState()).responseData;
        if (responseData != null) {
            SMBBookingEvent bookingEvent = responseData.event;
            if (bookingEvent != null) {
                eventTemplateId = bookingEvent.eventTemplateId;
            }
        }
        event.putValue(eventTemplateId, "event_template_id");
        // send is called only after every field above has been put.
        event.send();
    }
}
