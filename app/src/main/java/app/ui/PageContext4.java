/*
 * Plain mutable holder grouping a fragment with its host activity and root view.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PageContext4 {
    public FragmentActivity activity;
    public Fragment fragment;
    public View view;
}
