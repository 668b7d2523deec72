/*
 * A marker type for requests that GearSelector.selectByRequest accepts.
 */
package app.ui;

public interface ProbeRequest {
}
