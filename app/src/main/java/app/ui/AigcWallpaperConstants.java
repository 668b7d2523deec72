/*
 * Empty final class that declares no constants, fields or methods.
 */
package app.ui;

public final class AigcWallpaperConstants {
}
