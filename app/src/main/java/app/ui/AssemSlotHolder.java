/*
 * An AssemSlotKey that also carries the AssemInflater it was built with.
 */
package app.ui;

public final class AssemSlotHolder extends AssemSlotKey {
    public final AssemInflater assemInflater;

    public AssemSlotHolder(AssemInflater assemInflater) {
        super(0);
        this.assemInflater = assemInflater;
    }
}
