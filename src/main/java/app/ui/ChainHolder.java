/*
 * Contract for objects that expose a chain runner and a current event context.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

public interface ChainHolder<ASSEM extends ReusedAssem<? extends PagingMarker>> {
    ChainRunner getChain();
    EventContext2<ASSEM> getCurrentContext();
}
