/*
 * Empty base type for the local model states, such as DownloadSuccess and ModelErrorState.
 */
package app.ui;

public abstract class ModelState {
}
