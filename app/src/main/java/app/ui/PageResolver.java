/*
 * Maps a Fragment or Activity to a pair of page id and source label; PageNameResolver is the
 * implementation.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

public interface PageResolver {
    Pair<String, String> resolveFragment(Fragment fragment);
    Pair<String, String> resolveActivity(Activity activity);
    Pair<String, String> resolveAutoFragment(Fragment fragment);
}
