/*
 * Abstract dialog builder that adds an unset, public LifecycleOwner field to ThemedDialogBuilder2.
 * Its constructors only forward the context and an optional theme resource.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleDialogBuilder<T extends LifecycleDialogBuilder<T>> extends ThemedDialogBuilder2<LifecycleDialogBuilder<T>> {
    public LifecycleOwner lifecycleOwner;
    
    public LifecycleDialogBuilder(Context context) {
        super(context);
    }
    
    public LifecycleDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
