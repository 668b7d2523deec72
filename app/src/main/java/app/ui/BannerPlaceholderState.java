/*
 * Scratch state that BannerHierarchyListener resets before each child scan and then reads to
 * decide whether to detach.
 */
package app.ui;

import android.view.ViewGroup;

public final class BannerPlaceholderState {
    public ViewGroup container;
    public boolean hasContent;
    public int level;
}
