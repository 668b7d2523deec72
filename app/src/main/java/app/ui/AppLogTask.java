/*
 * Single-method task type; implementers put all their work in run().
 */
package app.ui;

public interface AppLogTask {
    void run();
}
