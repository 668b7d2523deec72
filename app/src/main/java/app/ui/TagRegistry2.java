/*
 * Global map from Fragment to tag names; weak keys let collected fragments drop out.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.WeakHashMap;

public final class TagRegistry2 {
    public static final WeakHashMap<Fragment, HashSet<String>> tagsByFragment = new WeakHashMap<>();
}
