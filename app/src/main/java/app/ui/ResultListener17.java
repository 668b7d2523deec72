/*
 * Callback interface receiving one result whose type is bounded by SerializableExtrasMarker.
 */
package app.ui;

public interface ResultListener17<T extends SerializableExtrasMarker> {
   void onResult(T result);
}
