/*
 * Joins the activity-context and lifecycle-host contracts into one type and adds no members of its
 * own.
 */
package app.ui;

public interface AlveVexWindowContract extends ActivityContext, ActualLifecycleHost {
}
