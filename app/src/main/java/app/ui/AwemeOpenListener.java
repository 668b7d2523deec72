/*
 * Single-method callback that receives a fragment, an Aweme item, a text label and an enabled
 * flag.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeOpenListener {
   void onAwemeOpen(Fragment fragment, Aweme aweme, String label, boolean enabled);
}
