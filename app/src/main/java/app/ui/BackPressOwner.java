/*
 * Combines LifecycleOwner with access to an OnBackPressedDispatcher in one type.
 */
package app.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
