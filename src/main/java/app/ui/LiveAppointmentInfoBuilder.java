/*
 * Builder type named in LiveAppointmentInfo's generics; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LiveAppointmentInfoBuilder extends Message.Builder<LiveAppointmentInfo, LiveAppointmentInfoBuilder> {
}
