/*
 * Contract with a single method for anything that can refresh itself on demand.
 */
package app.ui;

public interface Refreshable8 {
    void refresh();
}
