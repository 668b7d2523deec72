/*
 * Empty marker interface that BoardItemEvent implements to count as a scenery event.
 */
package app.ui;

public interface SceneryEvent {
}
