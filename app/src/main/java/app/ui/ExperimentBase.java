/*
 * Abstract root for experiment types; it declares no members.
 */
package app.ui;

public abstract class ExperimentBase {
}
