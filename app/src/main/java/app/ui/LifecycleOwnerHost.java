/*
 * Exposes a LifecycleOwner; it bounds the lifecycle handler types, and PublishHost extends it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleOwnerHost {
	LifecycleOwner getLifecycleOwner();
}
