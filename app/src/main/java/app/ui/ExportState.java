/*
 * Empty base type that export states extend, such as the done and idle singletons.
 */
package app.ui;

public abstract class ExportState {
}
