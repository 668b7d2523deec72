/*
 * Defines the single no-argument callback that queued card-insert tasks implement.
 */
package app.ui;

public interface CardInsertTaskCallback {
    void execute();
}
