/*
 * Lets a view pager panel build its view from an inflater, a parent group and a saved-state
 * bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentViewCreator extends ViewPagerPanelContract {
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);
}
