/*
 * Exposes a single accessor that returns the MinisHost an implementer provides.
 */
package app.ui;

public interface StageSource {
    MinisHost getStageHandle();
}
