/*
 * Contract with a single launch call that takes a Context, a FragmentManager and an Object extra.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface FragmentLauncher<T> {

    void launch(Context context, FragmentManager fragmentManager, Object extra);
}
