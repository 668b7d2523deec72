/*
 * Runs one esports tab inside a game tab. bindChannel reads the room and message manager from a
 * data channel and subscribes to IM message types picked by the scheme's biz_name. onShow builds
 * an EsportsHost page once from scheme and room data, places it in a full-size FrameLayout inside
 * the container, and shows it. The hide, foreground and destroy callbacks drive that page, and
 * onDestroy also removes the subscription. bindChannel should run before the first onShow, because
 * the page reads room and schemeUrl only when it is created.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.net.URLDecoder;
import java.util.List;

public final class EsportsXTabWidget implements GameTabHandler {
   /**
    * Null before bindChannel, and again when biz_name names no known tab. onDestroy unregisters it
    * only when it is non-null.
    */
   public EsportsMessageListener messageListener;
   public final Context context;
   public DataChannel dataChannel;
   /**
    * The message type ids are resolved once, at construction.
    */
   public final int matchUpdateType;
   public IMessageManager messageManager;
   public final int scoreUpdateType;
   public String bizName;
   public Room room;
   public ViewGroup container;
   public FrameLayout layout;
   public String schemeUrl;
   /**
    * Created on the first onShow and reused until onDestroy sets it back to null.
    */
   public EsportsHost page;
   public final int guessWidgetsType;

   public EsportsXTabWidget(Context context) {
      this.context = context;
      this.matchUpdateType = MessageType2.ESPORTS_MATCH_UPDATE_MESSAGE.getIntType();
      this.scoreUpdateType = MessageType2.ESPORTS_SCORE_BOARD_UPDATE_MESSAGE.getIntType();
      this.guessWidgetsType = MessageType2.GAME_GUESS_WIDGETS_MESSAGE.getIntType();
      // These stay empty until bindChannel stores real values.
      this.bizName = "";
      this.schemeUrl = "";
   }

   public final void bindChannel(DataChannel channel, String scheme) {
      this.dataChannel = channel;
      // The room may be null; later steps then use empty or zero values.
      this.room = (Room) channel.get(RoomChannel.class);
      String decodedBizName = "";
      try {
         // Example: a scheme ending in ?biz_name=score gives "score".
         decodedBizName = URLDecoder.decode(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(scheme),
               "biz_name"), "UTF-8");
      } catch (Exception e) {
         // A missing or malformed parameter leaves the biz name empty
      }

      this.bizName = decodedBizName;
      this.schemeUrl = scheme;
      // dataChannel was just assigned, so this is the channel passed in.
      DataChannel currentChannel = this.dataChannel;
      IMessageManager manager;
      if (currentChannel != null) {
         manager = (IMessageManager) currentChannel.get(MessageManagerChannel.class);
      } else {
         manager = null;
      }

      this.messageManager = manager;
      // The listener is created before the switch. The default case discards it, and with no
      // manager it is kept but never registered.
      this.messageListener = new EsportsMessageListener(this);
      if (manager != null) {
         // "score" subscribes to scoreboard updates only. "guess" and "schedule" subscribe to
         // match updates and guess-widget updates.
         switch (this.bizName) {
            case "score":
               manager.addMessageListener(this.scoreUpdateType, this.messageListener);
               return;
            case "guess":
            case "schedule":
               manager.addMessageListener(this.matchUpdateType, this.messageListener);
               manager.addMessageListener(this.guessWidgetsType, this.messageListener);
               return;
            default:
               // Unknown tabs listen to nothing
               this.messageListener = null;
         }
      }
   }

   @Override
   public final void hide() {
      // Only the page is hidden; the layout stays attached, unlike onHide.
      BaseMixPageHost currentPage = this.page;
      if (currentPage != null) {
         currentPage.hide();
      }

   }

   @Override
   public final void onDestroy() {
      // With no manager nothing was registered, so removal is skipped.
      EsportsMessageListener listener = this.messageListener;
      if (listener != null) {
         IMessageManager manager = this.messageManager;
         if (manager != null) {
            manager.removeMessageListener(listener);
         }
      }

      BaseMixPageHost currentPage = this.page;
      if (currentPage != null) {
         currentPage.destroy();
      }

      // Clearing the page makes the next onShow build a fresh host.
      this.page = null;
   }

   @Override
   public final void onEnterForeground() {
      BaseMixPageHost currentPage = this.page;
      if (currentPage != null) {
         currentPage.show();
      }

   }

   @Override
   public final void onHide() {
      // The page is hidden and the layout detached, but the layout is kept for reuse by the next
      // onShow.
      BaseMixPageHost currentPage = this.page;
      if (currentPage != null) {
         currentPage.hide();
      }

      ViewGroup group = this.container;
      if (group != null) {
         ViewUtils2.removeView(this.layout, group);
      }

   }

   @Override
   public final void onShow() {
      String tabType = "";
      // The layout is created once and reused across shows.
      if (this.layout == null) {
         this.layout = new FrameLayout(this.context);
      }

      ViewGroup group = this.container;
      if (group != null) {
         // Every existing child of the container is removed before the layout is added at index 0.
         ViewUtils2.removeAllViews(group);
      }

      group = this.container;
      if (group != null) {
         // -1 is MATCH_PARENT in both directions and 17 is Gravity.CENTER, so the layout fills the
         // container.
         group.addView(this.layout, 0, new FrameLayout.LayoutParams(-1, -1, 17));
      }

      if (this.page == null) {
         EsportsHost host = new EsportsHost(this.context);
         String scheme = this.schemeUrl;
         String entranceType = "";
         try {
            // The lynxurl parameter becomes entranceType, which the DSL request coroutines
            // substitute into the template's scheme placeholder.
            entranceType = URLDecoder.decode(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(scheme),
                  "lynxurl"), "UTF-8");
         } catch (Exception e) {
            // A missing or malformed parameter leaves the value empty
         }

         host.entranceType = entranceType;
         Room currentRoom = this.room;
         String roomId;
         // With no room or no id string, room_id is stored as "".
         if (currentRoom == null || (roomId = currentRoom.getIdStr()) == null) {
            roomId = "";
         }

         MixDataHelper.putData(host.getCommonData(), "room_id", roomId);
         Room backgroundRoom = this.room;
         ImageModel background;
         List backgroundUrls;
         // The background image urls become filterTags, which the DSL coroutines join into the
         // background placeholder. An empty list is used when any link in the chain is missing.
         if (backgroundRoom == null || (background = backgroundRoom.background) == null || (backgroundUrls = background.getUrls()) == null) {
            backgroundUrls = EmptyListInstance.INSTANCE;
         }

         host.filterTags = backgroundUrls;
         Room authorRoom = this.room;
         Author2 author;
         String authorId;
         if (authorRoom == null || (author = authorRoom.author()) == null) {
            authorId = "";
         } else {
            // The author id is stored as a decimal string.
            authorId = String.valueOf(author.getId());
         }

         MixDataHelper.putData(host.getCommonData(), "author_id", authorId);
         String bizScheme = this.schemeUrl;
         try {
            // biz_name is parsed again from schemeUrl and gives the same value as bizName unless
            // schemeUrl has changed since bindChannel.
            tabType = URLDecoder.decode(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(bizScheme),
                  "biz_name"), "UTF-8");
         } catch (Exception e) {
            // A missing or malformed parameter leaves the value empty
         }

         host.tabType = tabType;
         MixDataHelper.putData(host.getCommonData(), "biz_name", tabType);
         // The tab type goes into both the common data and the tracking parameters.
         MixDataHelper.putData(host.getTrackingParams(), "biz_name", tabType);
         Room abRoom = this.room;
         // 0 is stored when there is no room.
         long abParam = abRoom != null ? abRoom.gsGuessingXtabAbParam : 0L;
         MixDataHelper.putData(host.getCommonData(), "gs_guessing_xtab_ab_param", abParam);
         this.page = host;
         FrameLayout pageLayout = this.layout;
         // The layout was created at the top of onShow, so a new page is always bound here.
         if (pageLayout != null) {
            host.bindLayout(pageLayout);
         }
      }

      BaseMixPageHost currentPage = this.page;
      if (currentPage != null) {
         // Shows the page whether it was just built or reused.
         currentPage.show();
      }

   }

   @Override
   public final void setContainer(ViewGroup group) {
      this.container = group;
   }
}
