/*
 * Error consumer for explore requests. For a non-null error it logs a request-fail event with the
 * key, tab type, enter type and error text. It then reports the error to the context's repository
 * as a refresh or load-more failure.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.repository.FeedRepository;

public final class ExploreRequestErrorHandler implements Consumer2 {
     public final ExploreFeedContext source; public ExploreRequestErrorHandler(ExploreFeedContext context, String reqFrom, String enterType, boolean refresh){this.source=context;this.reqFrom=reqFrom;this.enterType=enterType;this.refresh=refresh;}
     public final String reqFrom; public final String enterType; public final boolean refresh;
     @Override public final void accept(Object value){ExploreFeedContext source=this.source;String reqFrom=this.reqFrom;String enterType=this.enterType;boolean refresh=this.refresh;
Throwable e=(Throwable)value;if(e!=null){
            // Calling getClass() on source throws a NullPointerException right away if the context
            // is null, before anything is logged.
            source.getClass();
            EventLogBuilder h=LiveEventFactory.createEvent("livesdk_explore_request_fail");
            h.putValue(reqFrom,"req_from");h.putValue(source.tabType,"tab_type");h.putValue(enterType,"enter_type");h.putValue(e.toString(),"error_msg");h.send();                                        }
            
            // This step runs even when the error is null and passes it on unchanged. repoRef is
            // cast to FeedRepository, so the context must hold one.
            LoadType5 lt=refresh?LoadType5.REFRESH:LoadType5.LOAD_MORE;
             ((FeedRepository) source.repoRef).onRequestError(lt, e);
        }
    }
