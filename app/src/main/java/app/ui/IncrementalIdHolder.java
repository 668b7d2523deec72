/*
 * Takes one value from IdCounter at construction and returns that same value on every call.
 */
package app.ui;

public final class IncrementalIdHolder implements IncrementalIdSource {
    public final int incrementalId = IdCounter.next();

    @Override
    public final int retrieveIncrementalId() {
        return this.incrementalId;
    }
}
