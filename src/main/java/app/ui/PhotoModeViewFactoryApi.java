/*
 * Abstraction for creating the bottom bar view from a context, so the implementation can be
 * swapped.
 */
package app.ui;

import android.content.Context;

public interface PhotoModeViewFactoryApi {
    BottomBarView createView(Context context);
}
