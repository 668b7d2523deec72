/*
 * Tracks one gift subscription panel request. It keeps the request state, a bag for the request's
 * subscriptions, and a fetcher built around this repo. buildEvent turns a fetch outcome into a
 * TplFailureLogData record holding the elapsed time, template count, source, currency, log id and
 * error code. handleResult reports a success and then hands the panel data to the state's listener
 * and to the caller's callback, in that order.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.RandomPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.live.wallet.base.subscribe.SpecificPanelData;

import java.util.List;

import webcast.api.sub.GiftSubTemplateInfo;

public final class GiftsubTemplateFetchRepo {
   public final DeferredValue2 disposables;
   public final SubGiftPanelFetcher fetcher;
   public final GiftSubProductRequestData state;

   public GiftsubTemplateFetchRepo(GiftSubProductRequestData state) {
      this.state = state;
      // SubscriptionStateFactory supplies the DisposableBag that callers reach through getValue().
      this.disposables = LazyFactory2.create(new SubscriptionStateFactory());
      // The fetcher receives this repo, so it is created only after state and disposables are
      // assigned.
      this.fetcher = new SubGiftPanelFetcher(this);
   }

   // bit 2 of the mask drops the panel data, bit 4 drops the error
   public static TplFailureLogData buildEvent(GiftsubTemplateFetchRepo repo, long duration, SendSubscriptionPanelData data, Throwable error, int mask) {
      SendSubscriptionPanelData panelData = data;
      Throwable failure = error;
      if ((mask & 2) != 0) {
         panelData = null;
      }

      if ((mask & 4) != 0) {
         failure = null;
      }

      // Counts the templates in both panels, treating a missing panel or list as zero.
      int specificCount = 0;
      int randomCount;
      // The labelled block exits early when there is no panel data, which leaves both counts at
      // zero.
      counts: {
         RandomPanelData randomPanelData;
         List<GiftSubTemplateInfo> randomTemplates;
         if (panelData != null && (randomPanelData = panelData.randomPanelData) != null
                 && (randomTemplates = randomPanelData.templates) != null) {
            randomCount = randomTemplates.size();
         } else {
            randomCount = 0;
            if (panelData == null) {
               break counts;
            }
         }

         SpecificPanelData specificPanelData = panelData.specificPanelData;
         if (specificPanelData != null) {
            List<GiftSubTemplateInfo> specificTemplates = specificPanelData.templates;
            if (specificTemplates != null) {
               specificCount = specificTemplates.size();
            }
         }
      }

      // For example, 3 random and 2 specific templates give a count of 5.
      int templateCount = randomCount + specificCount;
      String bizSource = repo.state.bizSource;
      String logId = "";
      String currency;
      // Currency comes from the first random template. If that template or its currency is
      // missing, it falls back to the first specific template, and otherwise stays empty.
      if (panelData != null) {
         RandomPanelData randomPanelData = panelData.randomPanelData;
         List<GiftSubTemplateInfo> randomTemplates;
         GiftSubTemplateInfo randomInfo;
         if (randomPanelData == null || (randomTemplates = randomPanelData.templates) == null
                 || (randomInfo = ListUtils17.firstOrNull(randomTemplates)) == null || (currency = randomInfo.currency) == null) {
            SpecificPanelData specificPanelData = panelData.specificPanelData;
            List<GiftSubTemplateInfo> specificTemplates;
            GiftSubTemplateInfo specificInfo;
            if (specificPanelData != null && (specificTemplates = specificPanelData.templates) != null
                    && (specificInfo = ListUtils17.firstOrNull(specificTemplates)) != null) {
               currency = specificInfo.currency;
            } else {
               currency = "";
            }
         }
      } else {
         currency = "";
      }

      // Only an ApiServerException supplies a log id; any other error, or a null server id, leaves
      // it empty.
      if (failure instanceof ApiServerException) {
         String serverLogId = ((ApiServerException) failure).getLogId();
         if (serverLogId != null) {
            logId = serverLogId;
         }
      }

      // The error code is null when there is no failure, which is always the case when mask bit 4
      // is set.
      Integer errorCode = failure != null ? Integer.valueOf(ErrorUtilsKt.getErrorCode(failure)) : null;
      return new TplFailureLogData(duration, templateCount, bizSource, currency, false, logId, errorCode, null, 144);
   }

   /**
    * Elapsed time is measured from startTime, and mask 4 drops the error, so the event has no log
    * id or code. The report is sent before the listener and callback are notified.
    */
   public final void handleResult(long startTime, SendSubscriptionPanelData data, ResponseCallback2<? super SendSubscriptionPanelData> callback) {
      TplFailureLogData event = buildEvent(this, System.currentTimeMillis() - startTime, data, null, 4);
      SubscribeTplReporterV2.reportSuccess(event);
      this.state.listener.onPanelReady(data);
      callback.onResponse(data);
   }
}
