/*
 * Builds the network requests for one explore drawer tab. Each load first sorts the room into
 * ECOM, FOLLOW, FORU or OTHER. It then picks a request key for that kind and for the phase (first
 * enter, refresh or load-more), records the key in a field, and calls FeedApi from the service
 * locator. The getters return those recorded keys. canAppendEndMarker links the phases:
 * first-enter and refresh set it to true, appendEndMarker clears it after adding one end item, and
 * later non-ECOM load-mores then switch to "no more" keys.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.feed.api.FeedApi;
import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The order of the checks decides the type. An ecom parameter for the room wins first. Next comes
 * a non-empty follow scene for the tab type, with a null tab type passed as "". Then the exact tab
 * type "foru", and anything else is OTHER. Example: tabType "foru", no ecom parameter and an empty
 * follow scene give FORU.
 */
public final class DefaultFeedRequestProvider implements ExploreFeedRequestProvider{ public final FeedType2 getFeedType(long roomId){
 FeedType2 output=null;DeferredValue2 lrs=LiveRoomStore.instanceHolder;
            if(LiveRoomStore.queryEcomParam(RoomConfigHolder.current(),roomId,false,2)!=null){
                output= FeedType2.ECOM;}
            else if(!TextUtils.isEmpty(DrawerFeedController.getFollowScene(tabConfig.tabType==null?"":tabConfig.tabType))){output= FeedType2.FOLLOW;}
            else if(TextUtils.equals(tabConfig.tabType,"foru")){output= FeedType2.FORU;}
            else{output= FeedType2.OTHER;}
            return output;}
       /**
        * Its tabType is read on every call, both to classify and to build the default keys, so it
        * must be non-null.
        */
       public final CategoryInfo3 tabConfig;
         /**
          * The flag starts true so the first page can receive an end marker. The three key fields
          * start empty and hold the last key written by the load methods.
          */
         public boolean canAppendEndMarker=true;public String firstEnterKey="";public String refreshKey="";public String loadMoreKey=""; @Override
        public String getUrl() {
            return FeedUrls.getFeedUrl();
        }

         @Override
        public void appendEndMarker(List<FeedItem> feedItems, FeedExtra feedExtra) {
            // Example: a non-empty page with hasMore false gets the marker, and so does an empty
            // page even when hasMore is true. A non-empty page with hasMore true is left
            // unchanged.
            if (canAppendEndMarker) {
                // The list is cast and changed in place, so the caller must pass an ArrayList; any
                // other List type throws ClassCastException.
                ArrayList<FeedItem> items = (ArrayList<FeedItem>) feedItems;
                // Once the feed runs out, add a placeholder item (type 1005) marking its end
                if (items.isEmpty() || !feedExtra.hasMore) {
                     FeedItem item = new FeedItem();
                     item.type = 1005;
                     item.setRoom(new Room());
                    items.add(item);
                    // hasMore is set back to true after the marker is added. The flag is cleared
                    // so that only one marker is added until loadFirstEnter or loadRefresh sets it
                    // again.
                    feedExtra.hasMore = true;
                    canAppendEndMarker = false;
                }
            }
        } @Override
        public String getLoadMoreKey() {
            return loadMoreKey;
        }

        @Override
        public String getFirstEnterKey() {
            return firstEnterKey;
        }

        @Override
        public String getRefreshKey() {
            return refreshKey;
        }      @Override
 public Observable4<BaseListResponse<FeedItem, FeedExtra>> loadFirstEnter(long roomId, long hostUserId, Map<String, String> feedParams) {
            // Starting a new cycle enables the end marker again for the first page.
            canAppendEndMarker = true;
            String key;
            // Every branch sends cursor 0 and stores its key in firstEnterKey. FOLLOW calls
            // without roomId; FORU and the default pass roomId; ECOM also passes the ecom
            // parameter before roomId.
            switch (getFeedType(roomId)) {
                case FOLLOW: 
                    key ="tiktok_message_drawer_following";
                    firstEnterKey =key;
                    return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), 0L, key, feedParams);
                case FORU: 
                    key ="drawer_enter_from_room";
                    firstEnterKey =key;
                    return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), 0L, key, roomId, feedParams);
                case ECOM: 
                     DeferredValue2 lrs=LiveRoomStore.instanceHolder;
                    // The ecom parameter is queried again with the same arguments getFeedType
                    // used, rather than reusing that earlier lookup.
                    String ecomParam=LiveRoomStore.queryEcomParam(RoomConfigHolder.current(),roomId,false,2);
                    key = "ecom_explore_draw_refresh";

 FeedApi service=(FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class);
                    String url=getUrl();
 Observable4<BaseListResponse<FeedItem, FeedExtra>> result=service.feed(url,0L,key,ecomParam,roomId,feedParams);
                    firstEnterKey =key;
                    return result;
                default: 
                    // Built by string concatenation, so tabType "game" gives
                    // "enter_auto_vertical_game", and a null tabType gives
                    // "enter_auto_vertical_null".
                    key ="enter_auto_vertical_" + tabConfig.tabType;
                    firstEnterKey =key;
                    return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), 0L, key, roomId, feedParams);
            }
        }

        @Override
        public Observable4<BaseListResponse<FeedItem, FeedExtra>> loadRefresh(long roomId, long hostUserId, Map<String, String> feedParams) {
            // Same reset as in loadFirstEnter; here the keys go to refreshKey.
            canAppendEndMarker = true;
            String key;
            // Unlike first enter, the FOLLOW refresh passes roomId. The ECOM refresh sends the key
            // "ecom_explore_draw_loadmore".
            switch (getFeedType(roomId)) {
                case FOLLOW: 
                    key ="tiktok_message_drawer_following";
                    refreshKey =key;
                    return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), 0L, key, roomId, feedParams);
                case FORU: 
                    key ="drawer_refresh";
                    refreshKey =key;
                    return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), 0L, key, roomId, feedParams);
                case ECOM: 
                     DeferredValue2 lrs=LiveRoomStore.instanceHolder;
                    String ecomParam=LiveRoomStore.queryEcomParam(RoomConfigHolder.current(),roomId,false,2);
                    key = "ecom_explore_draw_loadmore";

 FeedApi service=(FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class);
                    String url=getUrl();
 Observable4<BaseListResponse<FeedItem, FeedExtra>> result=service.feed(url,0L,key,ecomParam,roomId,feedParams);
                    refreshKey =key;
                    return result;
                default: 
                    // Example: tabType "game" gives "vertical_game_refresh".
                    key ="vertical_" + tabConfig.tabType + "_refresh";
                    refreshKey =key;
                    return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), 0L, key, roomId, feedParams);
            }
        }

        /**
         * dataType is treated as the room id: it classifies the feed and is passed where the other
         * loaders pass roomId. The flag is not reset here, so once appendEndMarker has cleared it,
         * FOLLOW, FORU and default loads use the no-more keys until the next first-enter or
         * refresh.
         */
        @Override
        public Observable4 loadMore(Map feedParams, long cursor, long dataType, long param) {String key;switch (getFeedType(dataType)) {
                case FOLLOW: 
                    if (canAppendEndMarker) {
                        key ="tiktok_message_drawer_following";
                        loadMoreKey =key;
                        return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), cursor, key, dataType, feedParams);
                    } else {
                        // Example: FOLLOW with the flag cleared sends "vertical_following_no_more"
                        // at the same cursor.
                        key ="vertical_following_no_more";
                        loadMoreKey =key;
                        return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), cursor, key, dataType, feedParams);
                    }
                case FORU: 
                    if (canAppendEndMarker) {
                        key ="drawer_loadmore";
                        loadMoreKey =key;
                        // The raw map is cast to pick this overload; its entries are not
                        // converted.
                        return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), cursor, key, dataType, (Map<String, String>) feedParams);
                    } else {
                        key ="drawer_no_more";
                        loadMoreKey =key;
                        return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), cursor, key, dataType, (Map<String, String>) feedParams);
                    }
                case ECOM: 
                     // ECOM does not check the flag. It sends cursor 0 instead of the given cursor
                     // and writes its key to refreshKey, so getLoadMoreKey keeps its earlier
                     // value.
                     DeferredValue2 lrs=LiveRoomStore.instanceHolder;
                    String ecomParam=LiveRoomStore.queryEcomParam(RoomConfigHolder.current(),dataType,false,2);
                    key = "ecom_explore_draw_loadmore";
 FeedApi service=(FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class);
                    String url=getUrl();
 Observable4<BaseListResponse<FeedItem, FeedExtra>> result=service.feed(url,0L,key,ecomParam,dataType,(Map<String, String>) feedParams);
                    refreshKey =key;
                    return result;
                default: 
                    if (canAppendEndMarker) {
                        // Example: tabType "game" gives "vertical_game_loadmore", or
                        // "vertical_game_no_more" after the end marker was added.
                        key ="vertical_" + tabConfig.tabType + "_loadmore";
                        loadMoreKey =key;
                        return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), cursor, key, dataType, feedParams);
                    } else {
                        key ="vertical_" + tabConfig.tabType + "_no_more";
                        loadMoreKey =key;
                        return ((FeedApi) ServiceLocator12.getInstance().getService(FeedApi.class)).feed(getUrl(), cursor, key, dataType, feedParams);
                    }
            }
        }

        /**
         * Empty body: the provider holds only strings, a flag and the tab config.
         */
        @Override
        public void release() {

        }

         /**
          * The config is stored as given; a null value makes every classification throw.
          */
         public DefaultFeedRequestProvider(CategoryInfo3 tabConfig){this.tabConfig=tabConfig;}}
