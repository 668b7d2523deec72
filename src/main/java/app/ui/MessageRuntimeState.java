/*
 * Mutable pair of public fields: an ExperimentConfig11 store and a CollectionSource source.
 */
package app.ui;

public final class MessageRuntimeState {
    public ExperimentConfig11 store = new ExperimentConfig11(0);
    public CollectionSource source = new CollectionSource(null);
}
