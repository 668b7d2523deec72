/*
 * Gives callers a Context and the LifecycleOwner currently in effect.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleContextHost {
    Context getContext();

    LifecycleOwner getCurrentLifeCycleOwner();
}
