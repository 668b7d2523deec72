package com.ss.android.ugc.feed.platform.cell.interact;

import com.bytedance.assem.arch.core.UIAssem;

/**
 * The ability of a feed cell's interaction area, which the cell's parts look up: shows or hides
 * one item of the area's containers for the part that asks.
 */
public interface InteractAreaCommonAbility {
    void setContainerItemVisible(String itemKey, UIAssem owner, boolean visible);
}
