/*
 * Shared singleton flag state that carries no data.
 */
package app.ui;

public final class EmptyFlagState extends BaseFlagState {
    public static final EmptyFlagState INSTANCE = new EmptyFlagState();
}
