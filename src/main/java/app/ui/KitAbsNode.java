/*
 * Base for chain nodes that must register a KitHostListener; release is fixed as a final no-op.
 */
package app.ui;

public abstract class KitAbsNode extends KitLinkedNodeBase<KitAbsNode> implements ListenerRegistrable {

    @Override public abstract void registerListener(KitHostListener listener);

    @Override public final void release() { }
}
