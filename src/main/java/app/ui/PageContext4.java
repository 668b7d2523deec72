package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Any of these fields can be null, for example the view of a fragment not yet created.
 */
public final class PageContext4 {
    public HostActivity activity;
    public Fragment fragment;
    public View view;
}
