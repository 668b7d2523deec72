/*
 * Click handler for the paid-series favourites notice: each throttled click gathers the entry
 * source and video from the assem's tm() state, reports favourite_notice_click when the ET inject
 * service is available, then opens the drama favourites page. A missing service skips only the
 * report, never the navigation.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.NoPaymentSeriesPanelSquareAssem;
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService;

public final class PaidSeriesNoticeClickListener extends ThrottledClickListener10 {
   public final Context context;
   public final NoPaymentSeriesPanelSquareAssem assem;

   public PaidSeriesNoticeClickListener(Context ctx, NoPaymentSeriesPanelSquareAssem assem) {
      // The value 500 is handed to the throttling base class, which decides when onThrottledClick
      // runs.
      super(500L);
      this.context = ctx;
      this.assem = assem;
   }

   // Reports the notice click, then opens the favourites page.
   @Override
   public final void onThrottledClick(View view) {
      SeriesEventTracker tracker = SeriesEventTracker.INSTANCE;
      String from = this.assem.tm().enterFrom;
      // A null entry source becomes the empty string, which is also what getToastType receives.
      if (from == null) {
         from = "";
      }

      Aweme aweme = this.assem.tm().aweme;
      tracker.getClass();
      EventParams3 event = new EventParams3();
      ParamUtils.appendEnterFrom(event, from, false);
      // Reused: it first holds the video id for group_id, then the author's uid for author_id.
      String authorId;
      if (aweme != null) {
         authorId = aweme.getAid();
         if (authorId != null) {
            event.putSanitized("group_id", authorId);
         }

         authorId = AwemeExtKt.getAuthorUid(aweme);
      } else {
         authorId = null;
      }

      // author_id is always written, as an empty string when there is no aweme or no uid, while
      // group_id is simply omitted when its id is absent.
      if (authorId == null) {
         authorId = "";
      }

      event.putString("author_id", authorId);
      FavoriteGuideServiceProxy favoriteGuide = FavoriteGuideServiceProxy.INSTANCE;
      event.putString("toast_type", favoriteGuide.getToastType(from));
      SeriesCommonETServiceProxy.appendAwemeParams(event, aweme);
      MiniDramaETInjectService service = MiniDramaETServiceLocator.getService();
      if (service != null) {
         service.onEventV3("favourite_notice_click", event.params);
      }
      favoriteGuide.openDramaFavorite(this.context, "paid_series_detail_page");
   }
}
