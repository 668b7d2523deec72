/*
 * Single-method callback interface that receives an androidx Fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentCallback2 {
   void onFragment(Fragment fragment);
}
