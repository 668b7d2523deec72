/*
 * Immutable item state holding a status code, item info and an enabled flag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

public final class MatchItemCardState extends MatchItemState {

    public final boolean enabled;
    public final ItemInfo4FE itemInfo;
    public final int status;

    /**
     * Arguments come as status, item info, enabled and are stored without checks.
     */
    public MatchItemCardState(int status, ItemInfo4FE itemInfo, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
        this.itemInfo = itemInfo;
    }
}
