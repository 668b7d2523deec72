/*
 * Tab data source that can also return a fragment for an int index.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentProvider extends TabDataSource {
    Fragment getFragment(int i);
}
