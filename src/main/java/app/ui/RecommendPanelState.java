/*
 * Mutable state for a recommend panel, shared by reference through public fields. The constructor
 * creates empty collections for users, page states, items by id and recent ids, sets pageType to
 * "page_type_gift_panel" and sets isLoaded and isSelected to FALSE. Every other field, including
 * the boxed recommendType, starts null until a caller assigns it.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import webcast.api.sub.GetRecommendsResponse;

public final class RecommendPanelState implements DataSource2 {
   public final ArrayList<RecommendUserTab> recommendUsers;

   public String anchorId;
   public SendSubscriptionPanelData panelData;
   public String packageId;
   public RecommendUserTab primaryUser;
   public RecommendUserTab secondaryUser;
   public Integer recommendType;
   public GetRecommendsResponse.Data responseData;
   public Boolean isLoaded;
   public UserSelectItem selectedItem;
   public final LinkedList<Long> recentIds;
   public Boolean isSelected;
   public String pageType;
   public final HashMap<Integer, RecommendUserPages> pageStates;
   /**
    * Unlike the other collections this map is not final, so the whole map can be replaced.
    */
   public HashMap<Long, UserSelectItem> userItemsById;
   public boolean showDimLayer;
   public Room room;
   public String enterFrom;
   public String secAnchorId;


   public RecommendPanelState() {
      this.recommendUsers = new ArrayList();
      this.pageType = "page_type_gift_panel";
      this.pageStates = new HashMap();
      this.isLoaded = Boolean.FALSE;
      this.userItemsById = new HashMap();
      this.recentIds = new LinkedList();
      this.isSelected = Boolean.FALSE;
   }
}
