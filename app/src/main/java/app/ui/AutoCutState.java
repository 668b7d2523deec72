/*
 * Common base for the pipeline states that emitters send and collectors dispatch by type.
 */
package app.ui;

public abstract class AutoCutState {
}
