/*
 * Supplies a btm string on demand; LocationEventReporter reads it to label its get and post
 * events.
 */
package app.ui;

public interface BtmProvider {
    String getBtm();
}
