/*
 * Data node that also exposes an untyped data payload.
 */
package app.ui;

public interface DataHolder3 extends DataNode {
    Object getData();
}
