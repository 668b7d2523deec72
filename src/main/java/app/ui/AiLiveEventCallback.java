/*
 * Marker interface that adds no members to EventListener9.
 */
package app.ui;

public interface AiLiveEventCallback extends EventListener9 {
}
