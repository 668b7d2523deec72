/*
 * Marker type for a load outcome; the report code handles ErrorResult and DefaultEventTag and
 * throws on any other type.
 */
package app.ui;

public interface LoadResult {
}
