/*
 * Gson TypeToken that captures MixEventPayload as a type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class MixEventType extends TypeToken<MixEventPayload> {
}
