package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Exposes a package list's current items, the delegate registered for each item class, and a
 * reload hook.
 */
public interface PackageListHost {

	/**
	 * Current list items
	 */
	List<PrivilegeItem> getItems();

	/**
	 * itemClass -> delegate
	 */
	Map<Class<? extends PrivilegeItem>,
			ItemDelegate2<? extends PrivilegeItem,
					? extends ItemViewHolder19<? extends PrivilegeItem>>>
	getDelegates();

	void reload();
}
