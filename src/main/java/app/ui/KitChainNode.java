/*
 * Marks a chain node that links to other KitChainNodes and also handles activity results.
 */
package app.ui;

public abstract class KitChainNode extends KitLinkedNodeBase<KitChainNode> implements ActivityResultHandler6 {
}
