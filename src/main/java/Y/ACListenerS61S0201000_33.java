/*
 * Handles clicks for search and live feed items, with the type code picking the branch and fixing
 * what target and data must be. Type 3 stores the position as the selected tab in a search
 * fragment's pager adapter, then runs a refresh payload. Types 1 and 2 both forward the position
 * and item state to the same view holder click method. Type 0 logs the click, enters a live room
 * through a helper from a service locator, and sends a recommendation click event built from the
 * holder's current item.
 */
package Y;

import X.FeedResult;
import X.EventLogBuilder;
import X.LiveEventFactory;
import X.LiveItemState;
import X.LiveItemViewHolder2;
import X.LiveRoomViewHolder2;
import X.Logger26;
import X.RefreshPayload;
import X.RelatedLiveHelper;
import X.SearchTabPagerAdapter;
import X.ServiceLocator26;
import X.StringBuilderUtils;
import X.VideoInfo9;
import X.VideoItemState;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveGameService;
import com.ss.android.ugc.aweme.discover.ui.DiscoverAndSearchFragment;

import java.util.HashMap;
import java.util.Map;

public class ACListenerS61S0201000_33 implements View.OnClickListener {
  public final int type;

  public Object target;

  public int position;

  public Object data;

  /**
   * Arguments arrive as target, position, data, type.
   */
  public ACListenerS61S0201000_33(Object paramObject1, int paramInt, Object paramObject2, int paramInt1) {
    this.type = paramInt1;
    this.target = paramObject1;
    this.position = paramInt;
    this.data = paramObject2;
  }

  @Override
  public final void onClick(View paramView) {
    switch (this.type) {
      case 3:
        SearchTabPagerAdapter tabPagerAdapter = ((DiscoverAndSearchFragment) this.target).tabPagerAdapter;
        // With no adapter the position is not stored, but the refresh payload still runs.
        if (tabPagerAdapter != null) {
          tabPagerAdapter.selectedPosition = this.position;
        }
        ((RefreshPayload) this.data).execute();
        return;
      case 2:
        ((LiveItemViewHolder2) this.target).onItemClick(this.position, (VideoItemState) this.data);
        return;
      case 1:
        ((LiveItemViewHolder2) this.target).onItemClick(this.position, (VideoItemState) this.data);
        return;
      case 0:
        LiveRoomViewHolder2 holder = (LiveRoomViewHolder2) this.target;
        int clickPosition = this.position;
        LiveItemState item = (LiveItemState) this.data;
        // Every type 0 click is logged with its position and item, before any null checks.
        Logger26.info("LiveViewHolder",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onViewHolderClick, position: ").append(clickPosition).append(", data: ").append(item)));
        RelatedLiveHelper helper = ServiceLocator26.get(ILiveGameService.class).getRelatedLiveHelper();
        // Without a helper neither the room entry nor the click event happens.
        if (helper != null) {
          VideoInfo9 liveInfo = item.data;
          FeedResult feedResult = holder.host.getFeedResult();
          // The room is entered with the clicked item's data and the host's feed result.
          helper.enterRoom(holder.host.owner, holder.itemView.getContext(), liveInfo, feedResult);
          // The event fields are read from the holder's currentItem, not the clicked item, and the
          // event is sent only when that item, its data and its room are all non-null.
          LiveItemState currentItem = holder.currentItem;
          if (currentItem != null) {
            VideoInfo9 currentInfo = currentItem.data;
            if (currentInfo != null) {
              Room room = currentInfo.getRoom();
              if (room != null) {
                Map<String, String> logExtra = currentItem.data.getLogExtra();
                HashMap map = new HashMap<>();
                User owner = room.getOwner();
                // A room with no owner sends an empty anchor id.
                String anchorId = owner != null ? Long.valueOf(owner.getId()).toString() : "";
                map.put("anchor_id", anchorId);
                map.put("room_id", String.valueOf(room.getId()));
                // Each missing log extra key is sent as an empty value, so every key is always
                // present in the event.
                String tagName = logExtra.get("tag_name");
                map.put("game_name", tagName == null ? "" : tagName);
                map.put("page_type", "bottombar_feed");
                String contentType = logExtra.get("bottombar_content_type");
                map.put("bottom_bar_type", contentType == null ? "" : contentType);
                String content = logExtra.get("bottombar_content");
                map.put("bottombar_content", content == null ? "" : content);
                String requestId = logExtra.get("related_from_request_id");
                map.put("related_from_request_id", requestId == null ? "" : requestId);
                String videoId = logExtra.get("related_from_video_id");
                map.put("related_from_video_id", videoId == null ? "" : videoId);
                map.put("btn_name", "live_room");
                map.put("is_live", "1");
                // The event is built under its fixed name, filled with all map entries and then
                // sent.
                EventLogBuilder builder = LiveEventFactory.create("livesdk_bottombar_live_rec_click");
                builder.putAll(map);
                builder.send();
              }
            }
          }
        }
        return;
      default:
        return;
    } 
  }
}
