/*
 * Loads pages of explore feed items for one tab. load picks a mode from its refresh flag and
 * refreshPending, and reads room and user ids from the current enter-room session. It tells the
 * repository a request started, then asks the request provider for the observable that matches the
 * mode. It also logs a start event and chains a mapper, three side-effect consumers and an error
 * handler onto the result. loadMode is shared with resolveRequestKey and the error handler.
 * disposables collects each load's 3-second timer and the optional subscription made in the
 * constructor.
 */
package app.ui;

import Y.ActionConsumer4;

import android.util.Pair;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.feed.repository.FeedRepository;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ExploreFeedSource implements PageLoader<FeedItem>{      public final ExploreFeedRequestProvider requestProvider;
 public final CategoryInfo3 tabConfig;
 public final FeedListView feedListView;
 public final FeedRepositoryRef repoRef;
 public final ValueStream<List<ImageModel>> imageSubject;
  /**
   * Overwritten at the start of each load, before any request is built.
   */
  public FeedLoadMode loadMode=FeedLoadMode.FIRST_ENTER;
      /**
       * refreshPending decides whether a refresh-flagged load runs as REFRESH or FIRST_ENTER.
       */
      public final DisposableContainer disposables=new DisposableContainer();public boolean refreshPending;

      
     
     
       
         /**
          * Returns the provider's last key for the phase in loadMode. The default branch only
          * covers an enum value outside the three cases.
          */
         public final String resolveRequestKey() {
            FeedLoadMode mode = loadMode;
            switch (mode) {
                case FIRST_ENTER: 
                    return requestProvider.getFirstEnterKey();
                case REFRESH: 
                    return requestProvider.getRefreshKey();
                case LOAD_MORE: 
                    return requestProvider.getLoadMoreKey();
                default: 
                    throw new NoWhenBranchException();
            }
        }

   
     

        /**
         * cursor may be null; it is read only for load-more and then treated as 0.
         */
        @Override public Observable2 load(Long cursor, boolean refresh) {
             // A one-shot value fires 3000 ms later on the main scheduler. The handle is kept in
             // disposables so it is disposed along with the other subscriptions.
             SubscriptionHandle timeout=Observable4.just(1).delay(3000L,TimeUnit.MILLISECONDS).observeOn(MainScheduler.get())
                    .subscribe(new ActionConsumer4(this,34),PagingLoadErrorHandler.instance);
              disposables.add(timeout);
 EnterRoomSessionProvider cfg=RoomConfigHolder2.provider;
            long roomId=0L;EnterRoomConfig roomConfig;EnterRoomLinkSession cfgInst;EnterRoomConfig.RoomsData rd;
            // A null check at each level (session, config, rooms data) leaves roomId at 0 when any
            // level is missing.
            if((cfgInst=cfg.getSession())!=null){roomConfig=cfgInst.mEnterRoomConfig;if(roomConfig!=null){rd=roomConfig.mRoomsData;if(rd!=null){roomId=rd.roomId;}}}
             // The session is read again for the user id, which defaults to "0" when any level or
             // the id itself is null.
             cfgInst=cfg.getSession();String uid="0";
            if(cfgInst!=null){EnterRoomConfig cfgR=cfgInst.mEnterRoomConfig;if(cfgR!=null){EnterRoomConfig.RoomsData rd2=cfgR.mRoomsData;if(rd2!=null){String userId=rd2.userId;if(userId!=null){uid=userId;}}}}
             // An empty user id maps to 0 without calling the parser.
             long userIdLong=uid.length()>0?SafeNumberParser.toLong(uid):0L;
            
             HashMap<String, String> hm=new HashMap<>();
            // In non-personalized mode the params carry is_non_personalized=1; otherwise the map
            // goes out empty.
            if(MultiFeedGuard.isNonPersonalized()){hm.put("is_non_personalized","1");}
            
             // Example: refresh true with refreshPending false gives FIRST_ENTER, and with
             // refreshPending true gives REFRESH. refresh false gives LOAD_MORE.
             FeedLoadMode mode=(refresh)?(refreshPending?FeedLoadMode.REFRESH:FeedLoadMode.FIRST_ENTER):FeedLoadMode.LOAD_MORE;
             loadMode=mode;
             FeedRepositoryRef repoRef=this.repoRef;
             // The call is skipped when no repository was given. Because LoadType5 has only two
             // values, both FIRST_ENTER and REFRESH report REFRESH.
             if(repoRef!=null){
                 LoadType5 lt=refresh?LoadType5.REFRESH:LoadType5.LOAD_MORE;
                 resolveRequestKey();
                 ((FeedRepository) repoRef).onRequestStart(lt);
                }
              // A mutable box is shared with the error handler, so the fail event logs the key
              // stored in the switch below.
              ValueBox reqRef=new ValueBox();reqRef.element="";
             // "click" for refresh-flagged loads and "draw" for load-more. It goes into the start
             // event, the mapper and the fail event.
             String enterType=refresh?"click":"draw";

             Observable4 req;
             
             mode=loadMode;
             switch (mode) {
                 case FIRST_ENTER: 
                     // The key is read before the loader runs, and the loader writes the key it is
                     // about to send. So req_from holds the key from the previous load of this
                     // phase, and it is empty the first time.
                     reqRef.element=(String)requestProvider.getFirstEnterKey();
                     req=requestProvider.loadFirstEnter(roomId,userIdLong,hm);
                        break;
                 case REFRESH: 
                     reqRef.element=(String)requestProvider.getRefreshKey();
                     req=requestProvider.loadRefresh(roomId,userIdLong,hm);
                        break;
                 case LOAD_MORE: 
                     reqRef.element=(String)requestProvider.getLoadMoreKey();
                     // The arguments go in as params, cursor (or 0), roomId, userId, which matches
                     // loadMore's feedParams, cursor, dataType, param.
                     req=requestProvider.loadMore(hm,cursor!=null?cursor:0L,roomId,userIdLong);
                        break;
                 default: 
                     throw new NoWhenBranchException();
             }
                                                                   // Logged each time load runs, using the key, tab
                                                                   // type and enter type.
                                                                   EventLogBuilder h=LiveEventFactory.createEvent("livesdk_explore_request_start");h.putValue(reqRef.element,"req_from");h.putValue(tabConfig.tabType,"tab_type");h.putValue(enterType,"enter_type");h.send();
              // The mapper also gets the refresh flag and enter type. The three doOnNext consumers
              // run in the order attached on each mapped value.
              Observable4 mapped=req.map(new FeedResponseMapper<>(this,refresh,enterType));
              Observable4 withSize=mapped.doOnNext(new ActionConsumer4(this,32));
              Observable4 withLog=withSize.doOnNext(LogPbAttachConsumer.instance);
              Observable4 withImages=withLog.doOnNext(new ActionConsumer4(this,33));
              Observable4 guarded=withImages.doOnError(new PagingLoadErrorHandler2<>(reqRef,this,enterType,refresh));
                return (Observable2)(guarded);
        }
        
        /**
         * sub is optional. When given, its values go to an ActionConsumer4 tied to this source,
         * and a non-null handle is added to disposables.
         */
        public ExploreFeedSource(CategoryInfo3 tabConfig,FeedListView feedListView,FeedRepositoryRef repoRef,ValueStream<List<ImageModel>> imageSubject,ValueStream<Pair<String, String>> sub,ExploreFeedRequestProvider requestProvider){this.tabConfig=tabConfig;this.feedListView=feedListView;this.repoRef=repoRef;this.imageSubject=imageSubject;this.requestProvider=requestProvider;
            if(sub!=null){SubscriptionHandle handle=( sub.subscribe(new ActionConsumer4(this,31)));if(handle!=null)disposables.add(handle);}
            
        }

    }
