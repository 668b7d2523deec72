/*
 * Concrete, final registry that adds nothing to the inherited store-to-processor map.
 */
package app.ui;

public final class AssemProcessorRegistryImpl extends AssemProcessorRegistry {
}
