/*
 * Empty final class; an instance is passed to PinchDetector's constructor.
 */
package app.ui;

public final class PinchState {

}
