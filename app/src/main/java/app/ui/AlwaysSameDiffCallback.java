/*
 * Implements DiffItem2 so that any two items compare as the same item with the same contents, and
 * getChangePayload yields no payload.
 */
package app.ui;

public final class AlwaysSameDiffCallback implements DiffItem2 {
    @Override
    public final boolean areContentsTheSame(DiffItem2 diffItem2) {
        return true;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 diffItem2) {
        return true;
    }

    @Override
    public final Object getChangePayload(DiffItem2 diffItem2) {
        return null;
    }
}
