/*
 * Picks IMMERSIVE_LIST_VIEW when the story camera helper reports the fragment as immersive,
 * otherwise LIST_VIEW.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class ListViewTypeResolver {
    public static final ListViewType resolve(Fragment fragment) {
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().isImmersive(fragment) ? ListViewType.IMMERSIVE_LIST_VIEW : ListViewType.LIST_VIEW;
    }
}
