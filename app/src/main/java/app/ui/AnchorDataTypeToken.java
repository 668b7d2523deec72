/*
 * Gson TypeToken subclass that captures AnchorEventType as a runtime type for deserialization.
 */
package app.ui;

public final class AnchorDataTypeToken extends com.google.gson.reflect.TypeToken<AnchorEventType> {
}
