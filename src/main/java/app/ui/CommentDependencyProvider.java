/*
 * Contract that supplies launch targets in a sparse array keyed by integer.
 */
package app.ui;

import android.util.SparseArray;

public interface CommentDependencyProvider {
   SparseArray<AdLaunchTarget> getDependencies();
}
