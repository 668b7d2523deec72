/*
 * Error step for ExploreFeedSource.load, run inside a trace section. For a non-null error it logs
 * a request-fail event with the boxed key, tab type, enter type and error text. It then reports
 * the error to the source's repository as a refresh or load-more failure.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.repository.FeedRepository;

public final class PagingLoadErrorHandler2<T> implements Consumer2 {
/**
 * The box is read when the error arrives, so it holds whatever key load last stored in it.
 */
public final ValueBox<String> reqFromRef;
     public final ExploreFeedSource feedSource;public final String enterType; public final boolean refresh;public PagingLoadErrorHandler2(ValueBox<String> reqFromRef, ExploreFeedSource feedSource,String enterType,boolean refresh){this.reqFromRef=reqFromRef;this.feedSource=feedSource;this.enterType=enterType;this.refresh=refresh;}
     
     @Override public final void accept(Object value){TraceLogger.begin("PagingLoadCallbackImpl@669e.createObservable$5");ValueBox<String> reqFrom=reqFromRef;ExploreFeedSource feedSource=this.feedSource;String enterType=this.enterType;boolean refresh=this.refresh;
     Throwable e=(Throwable)value;
            if (e != null) {
                EventLogBuilder h=LiveEventFactory.createEvent("livesdk_explore_request_fail");
                h.putValue(reqFrom.element,"req_from");h.putValue(feedSource.tabConfig.tabType,"tab_type");h.putValue(enterType,"enter_type");h.putValue(e.toString(),"error_msg");h.send();
            }
             ExploreFeedSource f=feedSource;
            FeedRepositoryRef repoRef=f.repoRef;
            // Skipped when the source has no repository. Unlike the logging, it runs even for a
            // null error, and FIRST_ENTER reports as REFRESH.
            if(repoRef!=null){LoadType5 lt=refresh?LoadType5.REFRESH:LoadType5.LOAD_MORE;f.resolveRequestKey();((FeedRepository) repoRef).onRequestError(lt,e);}
             TraceLogger.end("PagingLoadCallbackImpl@669e.createObservable$5");}
    }
