/*
 * Single-method contract that supplies the model provider for the middle node.
 */
package app.ui;

public interface MiddleNodeProvider {
    ModelProvider getMiddleNode();
}
