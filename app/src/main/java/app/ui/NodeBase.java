/*
 * Abstract root type for configs and ChainedFilter; it declares nothing.
 */
package app.ui;

public abstract class NodeBase {
}
