/*
 * Marker type with no members; scanner code here casts it to GameLiveScanner.
 */
package app.ui;

public interface ScannerTarget {
}
