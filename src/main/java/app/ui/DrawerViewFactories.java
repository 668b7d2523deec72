/*
 * Holds an optional CategoryInfo3 config and hands itself to the view holder factories it creates,
 * which read the config back through their owner field.
 */
package app.ui;

import java.util.Map;

public class DrawerViewFactories {

	public DrawerViewFactories(CategoryInfo3 config) {
		super();
		this.config = config;
	}

	public ViewHolderFactory2 createForYouFactory() {
		return new ForYouTabHolder(this);
	}

	public ViewHolderFactory2 createFollowWindowFactory() {
		return new FollowWindowFactory(this);
	}

	/**
	 * Wraps a caller-provided map of view type to factory in a DrawerAdapter.
	 */
	public DrawerAdapter createAdapter(Map<Integer, ViewHolderFactory2> snapshot) {
		return new DrawerAdapter(snapshot);
	}

	/**
	 * The no-argument form leaves config null.
	 */
	public DrawerViewFactories() {
		this(null);
	}

	public Map<Integer, ViewHolderFactory2> getViewFactories() {
		return null;
	}

	public final CategoryInfo3 config;
}
