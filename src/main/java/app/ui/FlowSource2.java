/*
 * Declares a single accessor returning a Flow5; implementers supply the source.
 */
package app.ui;

public interface FlowSource2 {
    Flow5 getSource();
}
