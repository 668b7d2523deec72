/*
 * Sorts AVTextExtraStruct by ascending start offset and uses transience only to break ties; two
 * structs with the same start and the same transience compare equal.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;

import java.util.Comparator;

public final class ExtraStructOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        AVTextExtraStruct struct = (AVTextExtraStruct) obj;
        AVTextExtraStruct otherStruct = (AVTextExtraStruct) obj2;
        // Offsets are compared rather than subtracted, so start 7 against 3 yields 1 with no
        // overflow.
        int start = struct.start;
        int otherStart = otherStruct.start;
        // On equal starts a transient struct comes first
        return start != otherStart ? start >= otherStart ? 1 : -1 : struct.isTransient() ? (otherStruct.isTransient() ? 0 : -1) : otherStruct.isTransient() ? 1 : 0;
    }
}
