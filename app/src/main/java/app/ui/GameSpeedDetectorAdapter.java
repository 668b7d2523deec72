/*
 * Empty interface used as the stored adapter type; GameSpeedDetectorAdapterWrapper casts adapters
 * to GameQualityCenterAdapter before each call.
 */
package app.ui;

public interface GameSpeedDetectorAdapter {
}
