/*
 * Callback that the distribute assem gives to its skylight list. Attaching a view opens that room.
 * A click logs the item and then enters the room through the view model. The callback can also
 * scroll the list to the top or hide the content view. isEnabled always returns true and the
 * source type is always TOP_LIVE.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendShowUser;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveDistributeAssem;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DistributeItemCallback implements ApplyStateStore {
    public final MultiTopLiveDistributeAssem this$0;

    public DistributeItemCallback(MultiTopLiveDistributeAssem multiTopLiveDistributeAssem) {
        this.this$0 = multiTopLiveDistributeAssem;
    }

    public boolean isEnabled() {
        return true;
    }

    public void onViewAttachedToWindow(int i) {
        this.this$0.openSkylightRoom(i, "MultiTopLiveDistributeAssem#onViewAttachedToWindow");
    }

    public void scrollToTop() {
        // The holder or its recycler view may be null before the list exists; in that case the
        // scroll does nothing.
        Holder skylightHolder = this.this$0.skylightHolder;
        if (skylightHolder != null) {
            RecyclerView recyclerView = ((SkylightViewHolder) skylightHolder).recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public void hideContent() {
        // 8 is the value of Android's View.GONE, so the content view is removed from layout.
        ViewUtils5.setVisibility(8, this.this$0.getContentView());
    }

    public void onItemClicked(int i, RecommendItem recommendItem) {
        String str = "click";
        MultiGuestLogger.reportTopLiveSlide(str, this.this$0.hasInitTopTab);
        Long l = null;
        // A position of -1 skips all logging, but the room is still entered below.
        if (i != -1) {
            // This is the count of shown users minus one, floored at zero. Three shown users give
            // 2, and an empty list gives 0.
            Integer valueOf = Integer.valueOf(Math.max(0, recommendItem.showUserList.size() - 1));
            Integer valueOf2 = Integer.valueOf(1);
            Room room = recommendItem.room;
            // The owner and room ids stay null when the item has no room, so the log entry carries
            // nulls instead of failing.
            User owner = room != null ? room.getOwner() : null;
            if (owner != null) {
                l = Long.valueOf(owner.getId());
            }
            Room room2 = recommendItem.room;
            Long valueOf3 = room2 != null ? Long.valueOf(room2.getId()) : null;
            String str2 = recommendItem.requestId;
            // The logged position is one-based, so list index 0 is reported as 1.
            Integer position = Integer.valueOf(i + 1);
            String str3 = "hangout_cover";
            String str4 = "hangout_cover";
            ModuleLogData moduleLogData = new ModuleLogData("toplive_mg_skylight", str3, str4, valueOf, valueOf2, l, valueOf3, str2, null, str4, "hangout_cover", recommendItem.recallReason, position, "MultiTopLiveDistributeAssem#onItemClicked", null, 16384);
            // LinkedHashMap keeps the extra log fields in insertion order.
            HashMap hashMap = new LinkedHashMap();
            hashMap.put("mg_distribution_type", MultiLiveEnterHelper.getDistributionType(recommendItem));
            RecommendShowUser recommendShowUser = recommendItem.user;
            User user = recommendShowUser != null ? recommendShowUser.user : null;
            // The distribution user id falls back to an empty string when the item has no user.
            String str5 = "";
            if (user != null) {
                str5 = Long.valueOf(user.getId()).toString();
            }
            hashMap.put("distribution_user_id", str5);
            hashMap.put("distribution_user_list", MultiLiveEnterHelper.getDistributionUserList(recommendItem));
            MultiGuestLogger.reportModuleClick$default(moduleLogData, null, hashMap, 2);
        }
        // This runs for every click, including position -1, and passes the raw position through.
        this.this$0.getViewModel().enterRoom(recommendItem, i, "hangout_cover", null);
    }

    public BottomTabInfo getSourceType() {
        return BottomTabInfo.TOP_LIVE;
    }

    public void onBind() {
    }
}
