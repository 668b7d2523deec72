/*
 * Empty common supertype that Fps and Duration extend.
 */
package app.ui;

public abstract class MetricValue {
}
