/*
 * Combines release and play conditions with a source id and type.
 */
package app.ui;

public interface PlayerStatusSource extends Releasable2, PlayerCondition {
    String getSourceId();

    String getSourceType();
}
