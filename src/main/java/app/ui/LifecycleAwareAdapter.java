/*
 * Extends the delegate adapter base by storing a lifecycle owner in a final field and passing the
 * diff config straight to the superclass constructor.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

// adapter
public final class LifecycleAwareAdapter extends DelegateAdapter2 {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final LifecycleOwner lifecycleOwner;

    public LifecycleAwareAdapter(LifecycleOwner lifecycleOwner, AsyncDifferConfig diffConfig) {
        super(diffConfig);
        this.lifecycleOwner = lifecycleOwner;
    }
}
