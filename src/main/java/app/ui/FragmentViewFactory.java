/*
 * A contract for inflating a fragment's view with a given inflater and for supplying its TabPanel2
 * configuration.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.ies.uikit.base.AbsFragment;

public interface FragmentViewFactory {
    View inflateView(AbsFragment fragment, LayoutInflater inflater);
    TabPanel2 getPanelConfig();
}
