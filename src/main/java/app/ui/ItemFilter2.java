/*
 * Predicate whose test picks one of six checks by kind, each reading the object held in target;
 * several of them ignore the tested item. Kinds 0 and 4 report a fragment's user-visible hint, and
 * kind 1 matches a follow pair against the room owner. Kind 2 gates on memory pressure, and kinds
 * 3 and 5 match the numeric first element of a Pair against a stored user id.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.chatroom.ui.landscapefeeds.LiveLandNoMoreFragment;
import com.bytedance.android.livesdk.performance.memory.WatchMemoryOptimizeSetting;
import com.bytedance.android.livesdk.profile.cell.HeaderCell;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;

public class ItemFilter2 implements Predicate2 {
    
    public final int kind;
    
    public Object target;
    
    
    public ItemFilter2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
    @Override
    public final boolean test(Object t) {
        switch (kind) {
            case 0:
                return ItemFilter2.isUserVisible(this, t);
            case 1:
                return ItemFilter2.isAnchorPair(this, t);
            case 2:
                return ItemFilter2.isMemoryOk(this, t);
            case 3:
                return ItemFilter2.isMarkViewer(this, t);
            case 4:
                return ItemFilter2.isVisibleNoMore(this, t);
            case 5:
                return ItemFilter2.isHeaderViewer(this, t);
            default:
                break;
        }
        // Any kind outside 0..5 rejects every item.
        return false;
    }

    public static final boolean isUserVisible(ItemFilter2 this$0, Object item) {
        Fragment fragment = (LivePlayFragment)this$0.target;
        String pageId = LivePlayFragment._pnsPageId;
        return fragment.getUserVisibleHint();
    }

    public static final boolean isAnchorPair(ItemFilter2 this$0, Object item) {

        FollowPair pair = (FollowPair)item;
        Room room = ((OnlineAudienceRankWidget)this$0.target).dataChannel;
        // With no room the pair never matches; otherwise it matches only when its userId equals
        // the owner's id.
        if (room != null)
        {
            return pair.userId == room.getOwnerUserId();
        } else
        {
            return false;
        }
    }

    public static final boolean isMemoryOk(ItemFilter2 this$0, Object item) {
        boolean result;
        // When needToYield is false, every item passes; otherwise items pass only while
        // isUnderPressure is false.
        if (!WatchMemoryOptimizeSetting.needToYield())
        {
            result = true;
        } else
        {
            result = !MemoryChecker.isUnderPressure;
        }

        return result;
    }

    public static final boolean isMarkViewer(ItemFilter2 this$0, Object item) {

        Pair pair = (Pair)item;
        Object first = pair.getFirst();
        // The pair's first element must be a Number or the cast throws. For example, Pair(42L, x)
        // passes only when the viewer id is 42.
        long id = ((Number)first).longValue();
        if (id == ((MarkViewerHandler)this$0.target).viewer.getId())
        {
            return true;
        } else
        {
            return false;
        }
    }

    public static final boolean isVisibleNoMore(ItemFilter2 this$0, Object item) {
        return ((LiveLandNoMoreFragment)this$0.target).getUserVisibleHint();
    }

    public static final boolean isHeaderViewer(ItemFilter2 this$0, Object item) {

        Pair pair = (Pair)item;
        Object first = pair.getFirst();
        // Same test as the viewer check, but against the userId kept in the header cell's
        // MaskCallbacks.
        long id = ((Number)first).longValue();
        if (id == ((HeaderCell)this$0.target).MaskCallbacks.userId)
        {
            return true;
        } else
        {
            return false;
        }
    }
}
