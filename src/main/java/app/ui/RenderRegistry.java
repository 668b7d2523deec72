/*
 * Declares name-keyed access to mural components: create one for a context with a reuse flag,
 * fetch one, or test whether one exists.
 */
package app.ui;

import android.content.Context;

public interface RenderRegistry {
    AbsMuralComponent<?, ?, ?, ?> createRender(final Context context, final String name, final boolean reuse);
    
    AbsMuralComponent<?, ?, ?, ?> getRender(final String name);
    
    boolean hasRender(final String name);
}
