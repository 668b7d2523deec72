/*
 * Holds a static set of layout resource ids, filled once when the class is first loaded.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AnimationLayoutIds {
    public static final Set<Integer> layoutIds;

    static {
        // LinkedHashSet keeps insertion order and collapses equal ids, so the set may hold fewer
        // than three entries.
        HashSet<Integer> set = new LinkedHashSet<>();
        set.add(Integer.valueOf(TakeStageViewUtils.getPerformerAltLayoutId()));
        set.add(Integer.valueOf(TakeStageViewUtils.getPerformerLayoutId()));
        set.add(Integer.valueOf(R.layout.gql));
        layoutIds = set;
    }
}
