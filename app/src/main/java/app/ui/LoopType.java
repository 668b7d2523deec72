/*
 * Marker with no members; Loop and NoLoop implement it as the alternative loop settings.
 */
package app.ui;

public interface LoopType {
}
