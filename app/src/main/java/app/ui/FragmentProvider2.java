/*
 * Single-method interface for anything that can hand back a Fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentProvider2 {
	Fragment getFragment();
}
