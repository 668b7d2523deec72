package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

import java.util.List;

/**
 * Walks an assem tree depth-first and appends to the caller's list each node that is a
 * ReusedAssem, with the root first. A child that is not a ReusedAssem becomes a null argument, so
 * the walk skips it and its whole subtree.
 */
public final class ReusedAssemCollector {
    public static void collectReusedAssems(final ReusedAssem assemHost, final List<ReusedAssem> list) {
        if (assemHost == null) {
            return;
        }
        list.add(assemHost);
        final List<AssemHost> children = assemHost.getChildren();
        if (children != null) {
            for (final AssemHost child : children) {
                // For example, root R with children [A (plain), B (reused, child C reused)] yields
                // [R, B, C], and A's subtree is dropped.
                collectReusedAssems(child instanceof ReusedAssem ? (ReusedAssem) child : null, list);
            }
        }
    }
}
