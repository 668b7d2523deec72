/*
 * Keeps a process-wide map from page id to weakly held PageEntry objects, turns route URLs into
 * StellarPageArgs, and routes named page events to the callback of the matching entry. Every
 * lookup goes through getPage, which tolerates null ids, unknown ids and entries already reclaimed
 * by the garbage collector. As a result, dispatchEvent silently drops events aimed at such pages.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PageRegistry4{
   public static final PageRegistry4 INSTANCE;
   /**
    * Values are WeakReferences, so the map never keeps a PageEntry alive; a stored reference can
    * later yield null.
    */
   public static final Map<String,WeakReference<PageEntry>> pages;

   static{
      PageRegistry4 registry = new PageRegistry4();
      INSTANCE = registry;
      pages = new LinkedHashMap<>();
   }

   /**
    * Yields null in three cases: pageId is null, it has no mapping, or its entry was collected so
    * reference.get() returns null.
    */
   public static PageEntry getPage(String pageId){
      PageEntry page;
      if(pageId == null){
         page = null;
      }else{
         WeakReference<PageEntry> reference = pages.get(pageId);
         if(reference != null){
            page = reference.get();
         }else{
            page = null;
         }
      }

      return page;
   }

   /**
    * Copies the known query parameters into StellarPageArgs, leaving absent ones null; returns
    * null for a null URL or when anything inside the try throws.
    */
   public static StellarPageArgs parsePageInfo(String url){
      if(url == null){
         return null;
      }
      try{
         // Parsing and every query lookup sit inside the try, so any Throwable becomes a null
         // result instead of propagating to the caller.
         Uri uri = UriProtector.parse(url);
         String pageId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "page_id");
         String host = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "host");
         String path = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "path");
         String extra = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "extra");
         String entrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "entrance");
         String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");
         String previousPageId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "previous_page_id");
         String traceId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "trace_id");
         String sessionId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "session_id");
         String merchantId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "merchant_id");
         String pageTitle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "page_title");
         String targetPage = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "target_page");
         String extraLog = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "extra_log");
         String reportPageEventText = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "report_page_event");
         Integer reportPageEvent;
         // When report_page_event is absent, the number conversion is skipped and the value stays
         // null; for example, ?report_page_event=1 passes the text "1" to
         // NumberParser.toIntOrNull.
         if(reportPageEventText != null){
            reportPageEvent = NumberParser.toIntOrNull(reportPageEventText);
         }else{
            reportPageEvent = null;
         }

         String btmId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "btm_id");
         // Arguments follow the constructor's order (entrance, enter_from, page_id,
         // previous_page_id, ...), not the order read above, so any new parameter must match its
         // position.
         return new StellarPageArgs(entrance, enterFrom, pageId, previousPageId, traceId, sessionId, host, path, merchantId, extra, pageTitle, targetPage, extraLog, reportPageEvent, btmId, 2048);
      }catch(Throwable e){
         // The error is wrapped and handed to ResultCompat.constructor_impl with its return value
         // discarded; the caller only sees null.
         ResultCompat.constructor_impl(new ResultFailure(e));
         return null;
      }
   }

   /**
    * event must be non-null, since switching on a null String throws NullPointerException. Unknown
    * event names, missing pages and pages without a callback are ignored.
    */
   public static void dispatchEvent(String event, String pageId){
      switch(event){
      case "STELLAR_EVENT_DATA_FETCH_FAIL":{
         PageEntry page = getPage(pageId);
         if(page != null){
            StellarPageCallback callback = page.callback;
            if(callback != null){
               callback.onFetchFail();
            }
         }
         break;
      }
      case "STELLAR_EVENT_DATA_FETCH_SUCCESS":{
         PageEntry page = getPage(pageId);
         if(page != null){
            StellarPageCallback callback = page.callback;
            if(callback != null){
               callback.onFetchSuccess();
            }
         }
         break;
      }
      case "STELLAR_EVENT_PAGE_RENDER_COMPLETED":{
         PageEntry page = getPage(pageId);
         if(page != null){
            StellarPageCallback callback = page.callback;
            if(callback != null){
               callback.onRenderCompleted();
            }
         }
         break;
      }
      default:
         break;
      }
   }
}
