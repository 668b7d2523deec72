/*
 * Chain node for the preload pipeline; its three hooks default to no-ops, so subclasses override
 * only those they need.
 */
package app.ui;

// 预加载责任链节点
public abstract class PreloadNode implements ServiceChain {
	public PreloadNode nextNode;

	@Override
	public final void setNext(Object node) {
		this.nextNode = (PreloadNode) node;
	}

	@Override
	public final Object next() {
		return this.nextNode;
	}

	public void onEnter() {}

	public void onExit() {}

	public void onPreload(SparkCacheConfig config, PreloadView view) {}
}
