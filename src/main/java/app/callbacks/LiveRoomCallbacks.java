/*
 * Nineteen callback bodies for live screens, chosen by kind. Kinds 1 to 6 report whether a
 * WeakListenerReference no longer holds its referent. Kinds 10, 15 and 17 map one
 * AnchorLevelPermission field to a SwitchState4, and kinds 16 and 18 tag an EventLogBuilder and
 * return it. The remaining kinds register page handlers, log stream events or preload gift
 * effects, and unknown kinds return null.
 */
package app.callbacks;

import app.ui.BarOptionsFactory;
import app.ui.EventLogBuilder;
import app.ui.EventTracker34;
import app.ui.FacialModelLoader;
import app.ui.GiftPanelState3;
import app.ui.LiveStateHandler;
import app.ui.PageConfigHolder;
import app.ui.ParamBuilder;
import app.ui.SwitchState4;
import app.ui.WeakListenerReference;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission;
import com.ss.android.ugc.aweme.live.LiveBroadcastActivity;
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifPreviewActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveRoomCallbacks implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public LiveRoomCallbacks(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      EventLogBuilder logBuilder;
      EventTracker34 tracker;
      ParamBuilder builder;
      String pageId;
      switch(this.kind) {
      case 0:
         return GiftManager._lambda$_inst$0((Boolean)arg);
      case 1:
         // get() returning null yields true, meaning the referenced listener is gone; while it is
         // still held the result is false.
         return Boolean.valueOf(((WeakListenerReference)arg).get() == null);
      case 2:
         // The same test is applied to the first component of the Pair, and the second component
         // is not read.
         return Boolean.valueOf(((WeakListenerReference)((Pair)arg).getFirst()).get() == null);
      case 3:
         return Boolean.valueOf(((WeakListenerReference)arg).get() == null);
      case 4:
         return Boolean.valueOf(((WeakListenerReference)arg).get() == null);
      case 5:
         return Boolean.valueOf(((WeakListenerReference)arg).get() == null);
      case 6:
         return Boolean.valueOf(((WeakListenerReference)arg).get() == null);
      case 7:
         builder = (ParamBuilder)arg;
         pageId = LiveBroadcastActivity._pnsPageId;
         // A new LiveStateHandler is created on every call and added to the given builder.
         builder.addHandler(new LiveStateHandler());
         return null;
      case 8:
         tracker = (EventTracker34)arg;
         // Both event kinds, 8 and 9, log with an empty second argument and return null rather
         // than Unit.
         tracker.logEvent("system_event_capture_first_frame", "");
         return null;
      case 9:
         tracker = (EventTracker34)arg;
         tracker.logEvent("system_event_first_rtmp_connected", "");
         return null;
      case 10:
         // The raw pin value is converted through SwitchState4.fromInt, and kinds 15 and 17 apply
         // the same conversion to liveBackground and sticker.
         return SwitchState4.fromInt(((AnchorLevelPermission)arg).pin);
      case 11:
         GiftPanelState3 panelState = (GiftPanelState3)arg;
         // The gift effect preload runs only when the sender preload setting is on. Otherwise the
         // panel state is ignored, and Unit is returned either way.
         if(GiftReceiveFlowFluencyOptSetting.INSTANCE.getPreloadEffectForSender()) {
            FacialModelLoader.preloadGiftEffect(panelState);
         }
         return Unit.INSTANCE;
      case 12:
         return Unit.INSTANCE;
      case 13:
         return Unit.INSTANCE;
      case 14:
         builder = (ParamBuilder)arg;
         pageId = VideoShare2GifPreviewActivity._pnsPageId;
         BarOptionsFactory factory = PageConfigHolder.instance;
         // The handler is built from the shared PageConfigHolder factory with kind 2.
         builder.addHandler(new PageConfigCallbacks(factory, 2));
         return null;
      case 15:
         return SwitchState4.fromInt(((AnchorLevelPermission)arg).liveBackground);
      case 16:
         logBuilder = (EventLogBuilder)arg;
         // The same builder comes back so callers can keep chaining, and kind 18 does the same
         // with "sticker".
         logBuilder.putValue("background", "features");
         return logBuilder;
      case 17:
         return SwitchState4.fromInt(((AnchorLevelPermission)arg).sticker);
      case 18:
         logBuilder = (EventLogBuilder)arg;
         logBuilder.putValue("sticker", "features");
         return logBuilder;
      default:
         return null;
      }
   }
}
