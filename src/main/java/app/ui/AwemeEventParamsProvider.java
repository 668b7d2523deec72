/*
 * Marks an AwemeParamsSource as an event-parameter provider and adds no methods.
 */
package app.ui;

public interface AwemeEventParamsProvider extends AwemeParamsSource {
}
