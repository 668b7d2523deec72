/*
 * Empty class whose single instance is held as NetworkQuality.Companion.
 */
package app.ui;

public final class NetworkQualityCompanion {
}
