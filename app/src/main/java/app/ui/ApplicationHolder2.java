/*
 * Marker type for an application holder; ApplicationProvider casts it to HostApplicationHolder.
 */
package app.ui;

public interface ApplicationHolder2 {
}
