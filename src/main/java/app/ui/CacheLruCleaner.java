/*
 * Shrinks a cache directory to its configured maxSize. It sums the sizes of the directory's direct
 * entries and, if the total is over the limit, deletes entries in comparator order until the total
 * fits.
 */
package app.ui;

import Y.AComparatorS18S0000000_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheLruCleaner implements CacheCleanStrategy {
    @Override
    public final void clean(LocalFile localFile, CacheConfig8 cacheConfig) {
        if (localFile.exists() && localFile.isDirectory()) {
            File[] listFiles = localFile.listFiles();
            if (listFiles == null) {
                return;
            }
            // Only direct entries are summed; File.length() of a subdirectory does not give the
            // size of its contents.
            long j = 0;
            for (File file : listFiles) {
                j += file.length();
            }
            if (j <= cacheConfig.maxSize) {
                return;
            }
            // Deletion follows this sorted order, so entries at the front of the list are removed
            // first.
            List sortedFiles = ArrayUtils.sortedWith(new AComparatorS18S0000000_2(32), listFiles);
            Iterator it = new ArrayList(sortedFiles).iterator();
            while (it.hasNext()) {
                // Checked before each deletion so the loop stops as soon as the total fits: at 120
                // bytes against a limit of 100, deleting a 25-byte file leaves 95 and ends the
                // loop.
                if (j <= cacheConfig.maxSize) {
                    return;
                }
                File file2 = (File) it.next();
                long length = file2.length();
                // The total drops only when the delete succeeds; a failed delete leaves it
                // unchanged and the loop moves on.
                if (file2.delete()) {
                    j -= length;
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("LRUCleanStrategy deleted: ").append(file2.getName()));
                }
            }
        }
    }
}
