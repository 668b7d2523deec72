/*
 * Wraps a long in a Compose ParcelableSnapshotMutableLongState and returns it as the app's state
 * holder type.
 */
package app.ui;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

public final class LongStateFactory {

	public static final ComposeStateHolder createLongState(long value) {
		return new ParcelableSnapshotMutableLongState(value);
	}
}
