/*
 * Marker interface that ties MonitorProcessor to AnchorRecord and adds no methods.
 */
package app.ui;

public interface AnchorProcessor extends MonitorProcessor<AnchorRecord> {
}
