/*
 * Supplies a BaseLoader through getModel to whoever holds the provider.
 */
package app.ui;

public interface ModelProvider {
    BaseLoader getModel();
}
