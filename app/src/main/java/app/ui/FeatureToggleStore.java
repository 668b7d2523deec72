/*
 * Declares lookups keyed by string, some taking a caller default, plus membership checks for
 * Conversation3 and ChatMessage4 and a clear.
 */
package app.ui;

public interface FeatureToggleStore {
    boolean contains(Conversation3 conversation3);

    boolean containsEntry(ChatMessage4 chatMessage);

    void clear();

    boolean getBoolean(String key);

    boolean getBooleanOr(String key, boolean defaultValue);

    boolean getBooleanOrDefault(String key, boolean defaultValue);

    boolean hasOverride(String key);

    boolean isAvailable();

    boolean isDisabled(String key);

    boolean isSet(String key);
}
