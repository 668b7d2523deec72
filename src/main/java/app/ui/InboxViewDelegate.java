/*
 * Inbox view hooks: clear the cells, and get the cell model and the spec.
 */
package app.ui;

public interface InboxViewDelegate {
    void clearCells();

    MutableState getCellModel();

    InboxSpec getInboxSpec();
}
