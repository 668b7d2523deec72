/*
 * Pre-warm step contract: state check, preparation returning a tag, tag and type.
 */
package app.ui;

public interface PreWarmTask {
    String prepare(PreWarmContext preWarmContext);

    TaskState4 checkState(PreWarmContext preWarmContext);

    String getTag();

    PreWarmType getType();
}
