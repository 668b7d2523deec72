/*
 * Marker interface that extends MessageLeftIconHost without adding members.
 */
package app.ui;

public interface ShareMessage2 extends MessageLeftIconHost {
}
