/*
 * A static registry of open dialogs: one global Dialog list, and DialogFragment lists grouped by a
 * long key. addFragment appends a fragment under its key. dismissAll dismisses and empties the
 * whole global list, then dismisses and empties only the fragments under the given key.
 */
package app.ui;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DialogRegistry {

	public static final List<Dialog> dialogs;
	public static final Map<Long, List<DialogFragment>> fragmentsByKey;

	static {
		dialogs = new ArrayList();
		fragmentsByKey = new LinkedHashMap();
	}

	public static final void dismissAll(long key) {

		// Every Dialog is dismissed whatever key is passed, and the list is then emptied.
		for (Dialog dialog : dialogs) {
			LiveUtilsKt.dismissDialog(dialog);
		}
		dialogs.clear();

		List fragments = (List) fragmentsByKey.get(Long.valueOf(key));
		if (fragments != null) {
			for (Object fragment : fragments) {
				// An exception from one fragment's dismiss is swallowed, so the remaining
				// fragments are still dismissed and the list is still cleared.
				try {
					((DialogFragment) fragment).dismiss();
				} catch (Exception ignored) {
					// ignore
				}
			}
		}

		// The list is emptied but its map entry is kept, so a later addFragment for the same key
		// reuses it.
		List fragmentsForKey = (List) fragmentsByKey.get(Long.valueOf(key));
		if (fragmentsForKey != null) {
			fragmentsForKey.clear();
		}
	}

	public static final void addFragment(long key, DialogFragment dialogFragment) {

		// The key's list is created on first use, so adding two fragments under key 7 yields one
		// list holding both.
		if (fragmentsByKey.get(Long.valueOf(key)) == null) {
			fragmentsByKey.put(Long.valueOf(key), new ArrayList());
		}

		List fragmentsForKey = (List) fragmentsByKey.get(Long.valueOf(key));
		if (fragmentsForKey != null) {
			fragmentsForKey.add(dialogFragment);
		}
	}

}
