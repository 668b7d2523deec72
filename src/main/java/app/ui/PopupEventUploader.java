/*
 * Uploads popup event records. Each PopupRecord4 becomes a PopupEvent, and the batch is sent
 * through a Retrofit-built API on the IO scheduler. The response is then mapped with
 * ElapsedTimeMapper together with the last record's trigger time. The API client is built once,
 * when the class is initialized, and every call shares it.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.api.PopupEvent;
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.api.UploadPopupEventsApi;
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.api.UploadPopupEventsRequest;

import java.util.ArrayList;
import java.util.List;

public final class PopupEventUploader {
   public static final PopupEventUploader INSTANCE = new PopupEventUploader();
   public static final UploadPopupEventsApi uploadApi = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig2.BASE_URL).build().retrofit.LIZ(UploadPopupEventsApi.class);

   public static ObservableChain2 uploadPopupEvents(List records) {
      ArrayList<PopupEvent> events = new ArrayList<>();

      for (PopupRecord4 record : (List<PopupRecord4>) records) {
         long triggerTs = record.triggerTs;
         // triggerTs fills both of the first two PopupEvent fields.
         events.add(new PopupEvent(triggerTs, triggerTs, record.activeStrategyId, record.triggeredStrategyId, record.prohibitionStrategyId, record.filterReason, record.popupType, record.actionType, record.actionTs));
      }

      // The trigger time of the final list entry goes to the mapper; records.size() - 1 needs at
      // least one record in the list.
      long lastTriggerTs = ((PopupRecord4)ListProtector.get(records, records.size() - 1)).triggerTs;
      // subscribeOn places the network request on the IO scheduler rather than on the calling
      // thread.
      ObservableChain2 chain = uploadApi.uploadPopupEvents(new UploadPopupEventsRequest(events)).subscribeOn(IoScheduler2.io());
      return chain.map(new ElapsedTimeMapper(lastTriggerTs, 0));
   }
}
