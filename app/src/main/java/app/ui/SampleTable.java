/*
 * Concrete holder for lookup samples; its array is assigned after construction.
 */
package app.ui;

public final class SampleTable extends SampleTableBase {
    public SampleTable() {
        super();
    }
}
