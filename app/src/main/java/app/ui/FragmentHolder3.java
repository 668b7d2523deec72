/*
 * Holds one LiveSheetFragment in a public final field, set once by the constructor.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

/**
 * Holds a fragment instance.
 */
public final class FragmentHolder3 {
    public final LiveSheetFragment fragment;

    public FragmentHolder3(LiveSheetFragment fragment) {
        this.fragment = fragment;
    }
}
