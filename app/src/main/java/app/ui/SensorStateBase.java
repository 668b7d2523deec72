/*
 * Empty abstract root that the state and flag classes all extend.
 */
package app.ui;

public abstract class SensorStateBase {
}
