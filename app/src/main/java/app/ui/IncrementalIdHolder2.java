/*
 * Takes one id from IdCounter when each instance is built and returns that same id on every call.
 */
package app.ui;

public final class IncrementalIdHolder2 implements IncrementalIdSource {
    @Override
    public int retrieveIncrementalId() {
        return this.incrementalId;
    }

    public final int incrementalId = IdCounter.next();
}
