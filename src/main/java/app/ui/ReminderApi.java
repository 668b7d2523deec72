/*
 * Network interface declaring the flash-sale reminder POST call, with MallApi exposed as its
 * companion.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderRequest;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderRsp;

public interface ReminderApi {
  MallApi COMPANION = MallApi.INSTANCE;

  /**
   * Returns an Observable4 that delivers the wrapped ReminderRsp.
   */
  @PostRequest("/api/v1/mall/flash_sale/set_reminder")
  Observable4<Response<ReminderRsp>> setReminder(@EmptyMarkerAnnotation7 ReminderRequest reminderRequest);
}
