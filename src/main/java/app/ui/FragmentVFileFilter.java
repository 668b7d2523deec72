/*
 * Shared FilenameFilter that ignores the directory and accepts a name only when u.LJIILLIIL(name,
 * "_frag_v", false) returns true.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.u;

public final class FragmentVFileFilter implements FilenameFilter {
    public static final FragmentVFileFilter INSTANCE = new FragmentVFileFilter();

    @Override
    public final boolean accept(File dir, String name) {
        return u.LJIILLIIL(name, "_frag_v", false);
    }
}
