/*
 * Flow listener that also reports an integer level.
 */
package app.ui;

public interface LevelFlowListener extends FlowListener {
    int getLevel();
}
