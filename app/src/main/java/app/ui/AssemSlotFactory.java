/*
 * Static factory that wraps an AssemInflater in a new AssemSlotHolder.
 */
package app.ui;

public final class AssemSlotFactory {
    public static AssemSlotHolder create(AssemInflater assemInflater) {
        return new AssemSlotHolder(assemInflater);
    }
}
