/*
 * Host contract exposing a layout inflater, the root view and the attached state.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

public interface RankViewHost {
    LayoutInflater getLayoutInflater();
    View getRootView();
    boolean isAttached();
}
