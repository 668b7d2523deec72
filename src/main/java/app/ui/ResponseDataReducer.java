/*
 * Reducer that copies a BookingState with the captured response data. Mask 126 leaves bit 0 clear,
 * so the first argument, the response, replaces the stored one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBBookingEventResponse;

public final class ResponseDataReducer extends LambdaBase implements Function1 {
    public final SMBBookingEventResponse.ResponseData responseData;

    public ResponseDataReducer(SMBBookingEventResponse.ResponseData data) {
        super(1);
        this.responseData = data;
    }

    @Override
    public final Object invoke(Object value) {
        return BookingState.copy((BookingState) value, responseData, null, 0, 0, 0, null, null, 126);
    }
}
