package app.ui;

import androidx.fragment.app.Fragment;

public final class PageContextFactory {
    /**
     * Captures the activity and view as they are at call time. Both can be null for a detached
     * fragment.
     */
    public static PageContext4 create(Fragment fragment) {
        PageContext4 createActivityDialogContextByAdd2 = new PageContext4();
        createActivityDialogContextByAdd2.activity = fragment.getActivity();
        createActivityDialogContextByAdd2.fragment = fragment;
        createActivityDialogContextByAdd2.view = fragment.getView();
        return createActivityDialogContextByAdd2;
    }
}
