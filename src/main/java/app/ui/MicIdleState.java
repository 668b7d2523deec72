/*
 * Marker cell model for the microphone stop intent; declares no fields or methods.
 */
package app.ui;

public final class MicIdleState implements CellModel2<MicStopIntent> {
}
