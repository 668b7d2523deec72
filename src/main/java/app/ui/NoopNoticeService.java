/*
 * A NoticeService whose three methods all do nothing, shared through a single eagerly created
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.NoticeService;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoopNoticeService implements NoticeService {
   /**
    * Created once in the static initializer when the class loads.
    */
   public static final NoopNoticeService INSTANCE;

   static {
      NoopNoticeService instance = new NoopNoticeService();
      INSTANCE = instance;
   }

   @Override
   public final void showNotice(RouteContext context, String type, String message, String extra) {
   }

   @Override
   public final void onEventV3(String event, Map<String, String> params) {
   }

   /**
    * The callback is discarded, so no notice event ever reaches it.
    */
   @Override
   public final void registerNoticeCallback(Function1<? super NoticeEvent, Unit> callback) {
   }
}
