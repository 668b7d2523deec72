/*
 * Empty abstract processor over an AssemHost subtype that also counts as a ProcessorRegistry.
 */
package app.ui;

public abstract class AssemProcessor<T extends AssemHost> implements ProcessorRegistry {
}
