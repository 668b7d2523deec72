/*
 * Event with no fields that OtpVerifyResultListener posts on the event bus when a result reports
 * success.
 */
package app.ui;

public final class OtpVerifySuccessEvent {
}
