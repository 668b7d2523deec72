/*
 * An inbox view delegate that clears nothing and has a null spec. Its cell model comes from
 * StateFlowSymbols.of(null) rather than being null itself.
 */
package app.ui;

public final class NoOpInboxDelegate implements InboxViewDelegate {
    @Override
    public void clearCells() {
    }

    @Override
    public InboxSpec getInboxSpec() {
        return null;
    }

    @Override
    public MutableState getCellModel() {
        return StateFlowSymbols.of(null);
    }
}
