/*
 * Immutable stack string paired with a numeric cost, ordered so that sorting a list of entries
 * puts the highest costs first.
 */
package app.ui;

public final class AnrEntry implements Comparable {

    public final long stackCost;

    public final String stack;

    public AnrEntry(String stack, long stackCost) {
        this.stack = stack;
        this.stackCost = stackCost;
    }

    // Orders entries by descending stack cost.
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        long cost = this.stackCost;
        // Comparing with anything other than an AnrEntry throws ClassCastException from this cast.
        long otherCost = ((AnrEntry) obj).stackCost;
        if (cost > otherCost) {
            return -1;
        }
        // Example: costs 5 against 9 give 1, so the cheaper entry sorts after; equal costs give 0
        // whatever the stack text.
        return cost < otherCost ? 1 : 0;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AnrEntry{stack='");
        stringBuilder.append(this.stack);
        stringBuilder.append('\'');
        stringBuilder.append(" stackCost=");
        stringBuilder.append(this.stackCost);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
