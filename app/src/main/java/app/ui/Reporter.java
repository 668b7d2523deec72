/*
 * Receives numbered events, such as shrink and upload outcomes, with a long value and a debug
 * flag.
 */
package app.ui;

public interface Reporter {
    void report(int type, long data, boolean debug);
}
