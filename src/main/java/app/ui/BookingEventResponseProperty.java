/*
 * A singleton property reference that reads the bookingEventResponse field from a
 * CalendlyMeetingState; the signature string names its getter and return type.
 */
package app.ui;

public final class BookingEventResponseProperty extends PropertyReference {
  public static final BookingEventResponseProperty INSTANCE = new BookingEventResponseProperty();

  public BookingEventResponseProperty() {
    super(CalendlyMeetingState.class, "bookingEventResponse", "getBookingEventResponse()Lwebcast/api/smb/SMBBookingEventResponse$ResponseData;", 0);
  }

  @Override
  public final Object get(Object state) {
    // Casts its argument, so any object other than a CalendlyMeetingState throws
    // ClassCastException.
    return ((CalendlyMeetingState) state).bookingEventResponse;
  }
}
