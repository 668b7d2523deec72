/*
 * Accepts only file names ending in .hprof, the heap dumps that shrinkAndCompress lists.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class HprofFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".hprof");
    }
}
