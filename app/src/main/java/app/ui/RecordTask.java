/*
 * Single-method task contract: run takes no input and returns nothing.
 */
package app.ui;

public interface RecordTask {

    void run();
}
