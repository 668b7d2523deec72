/*
 * Groups a reused UI assembly with a caller-supplied map from String to Integer index and a new,
 * empty map from String to ViewGroup.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard.CompeteContainer;

import java.util.HashMap;
import java.util.Map;

public final class ContainerBinding {

    public final ReusedUIAssem<?> assembly;
    public final Map<String, Integer> containerIndexes;
    public final Map<String, ViewGroup> containerViews;

    public ContainerBinding(CompeteContainer assembly, ListItemHolder holder, Map map) {
        this.assembly = assembly;
        // The map is stored by reference, so later changes the caller makes to it show through
        // containerIndexes.
        containerIndexes = map;
        HashMap<String, ViewGroup> views = new HashMap<>();
        containerViews = views;
    }

    public ContainerBinding() {
        // The no-argument constructor always throws NullPointerException, so instances can only
        // come from the three-argument constructor.
        throw null;
    }
}
