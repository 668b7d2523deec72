/*
 * Shared helpers for the anchor playbook screens. One group turns a view into an RGB_565 bitmap,
 * extracts its dominant color under configured blend settings, and recycles the bitmap, which is
 * the order PlaybookColorUpdateRunnable uses. The other group handles using a playbook.
 * buildUseMetric derives the module, one-based list position and active flag, and reportUse sends
 * the event. usePlaybook reports, resolves a content key, then either starts the playbook through
 * requestPlaybookUpdate or, when a different playbook is active, shows a confirm dialog first.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.viewbinder.MultiGuestMainColorConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.viewbinder.MultiGuestMainColorConfigSetting;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookActiveContentFixSetting;
import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class PlaybookUtils {
   /**
    * Every method here is static; INSTANCE holds no state.
    */
   public static final PlaybookUtils INSTANCE = new PlaybookUtils();

   /**
    * Returns null for a zero width or height, which Bitmap.createBitmap would reject, or when
    * creating or drawing throws. RGB_565 drops alpha and uses two bytes per pixel.
    */
   public static Bitmap captureBitmap(AvatarView6 view) {
      if (view.getWidth() != 0 && view.getHeight() != 0) {
         try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            ViewDrawHelper.draw(new Canvas(bitmap), view);
            return bitmap;
         } catch (Exception e) {
            Logger26.error("getBitmapFromView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getBitmapFromView error:").append(e.getMessage())));
         }
      }

      return null;
   }

   /**
    * Sets the extractor's chroma range, lightness range and strategy from the main-color setting,
    * then returns the dominant color, or 0 (fully transparent) when none is found.
    */
   public static int extractMainColor(Bitmap bitmap) {
      MainColorConfig2 extractor = FlyMainColor.INSTANCE.create(new BitmapSource3(bitmap, null));
      MultiGuestMainColorConfig config = MultiGuestMainColorConfigSetting.INSTANCE.getSettingValue();
      extractor.setBlendParams(config.chromaFrom, config.chromaTo, config.lightnessFrom, config.lightnessTo, config.strategy);
      Integer color = extractor.getDominantColor();
      if (color != null) {
         return color;
      } else {
         return 0;
      }
   }

   /**
    * A bitmap that is already recycled is skipped. After recycling, the point is recorded with
    * BitmapCrashChecker, and any exception is only logged.
    */
   public static void recycleBitmap(Bitmap bitmap) {
      if (!bitmap.isRecycled()) {
         try {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
         } catch (Exception e) {
            Logger26.error("recycleBitmap", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("recycleBitmap error: ").append(e.getMessage())));
         }
      }
   }

   /**
    * Module is "favorite" for a favorite playbook, else "recommended". active starts at 1 and is
    * cleared unless the view model's activePlaybookId currently holds this playbook's id.
    */
   public static UseMetricModel buildUseMetric(Playbook playbook, EmoteAdapter3 adapter, PlaybookAnchorViewModel model) {
      String module = playbook.isMyFavorite ? "favorite" : "recommended";
      int active = 1;
      int position;
      if (adapter != null) {
         List items = adapter.items;
         List<Object> providers = new ArrayList<>();
         for (Object item : items) {
            if (item instanceof PlaybookProvider) {
               providers.add(item);
            }
         }

         // One-based position among the listed playbooks, 0 when not listed
         position = -1;
         int index = 0;
         Iterator iterator = providers.iterator();
         while (iterator.hasNext()) {
            // Items that are not PlaybookProvider are skipped, so index counts only playbook rows.
            // For example, rows [header, A, B] with B matching give index 1 and position 2; with
            // no match, -1 becomes 0.
            if (((PlaybookProvider)iterator.next()).getPlaybook().playbookId == playbook.playbookId) {
               position = index;
               break;
            }

            ++index;
         }

         ++position;
      } else {
         // Without an adapter the position is 0, the same as an unlisted playbook.
         position = 0;
      }

      if (model != null) {
         LiveData data = model.activePlaybookId;
         if (data != null) {
            Long value = (Long)data.getValue();
            // A null id value counts as inactive.
            if (value == null || playbook.playbookId != value.longValue()) {
               active = 0;
            }
         } else {
            active = 0;
         }
      } else {
         active = 0;
      }

      return new UseMetricModel(module, position, active);
   }

   public static void reportUse(DataChannel channel, String event, Playbook playbook, UseMetricModel metric, PlaybookAnchorViewModel model) {
      String module = metric.module;
      // rank is one more than metric.index. tagType falls back to 0 when there is no view model or
      // data model.
      int rank = metric.index + 1;
      PlaybookAnchorModel dataModel;
      int tagType;
      if (model != null && (dataModel = model.dataModel) != null) {
         tagType = dataModel.getTagType();
      } else {
         tagType = 0;
      }

      PlaybookEventReporter2.report(channel, event, playbook, module, rank, true, false, tagType, PlaybookAnchorUtils.getPlaybookLimit(model), metric.extra, null, null, 3136);
   }

   /**
    * Wraps onUpdated in a PlaybookUpdateCallback and starts the playbook with its id, content id
    * and original content id. Both ids are 0 when the playbook has no content. The common module,
    * live take tag and page track id are also passed.
    */
   public static void requestPlaybookUpdate(PlaybookAnchorViewModel model, Playbook playbook, Map params, String contentKey, Function0 onUpdated) {
      PlaybookUpdateCallback callback = new PlaybookUpdateCallback(onUpdated);
      long playbookId = playbook.playbookId;
      PlaybookContent content = playbook.content;
      long originalContentId = 0L;
      long contentId;
      if (content != null) {
         contentId = content.playbookContentId;
         originalContentId = content.originalPlaybookContentId;
      } else {
         contentId = 0L;
      }

      String module = PlaybookEventReporter2.getCommonParams().module;
      String liveTakeTag = PlaybookOuterUtils.getLiveTakeTag();
      String pageTrackId = PlaybookEventReporter2.getPageTrackId();
      PlaybookAnchorViewModel.startPlaybook$default(model, callback, null, playbookId, contentId, originalContentId, contentKey, params, module, liveTakeTag, false, null, pageTrackId, null, null, false, true, 29696);
   }

   /**
    * Returns without reporting when model is null. Otherwise "use" is reported first, so the event
    * is sent even if the switch dialog is then declined.
    */
   public static void usePlaybook(DataChannel channel, Context context, Playbook playbook, PlaybookAnchorViewModel model, UseMetricModel metric, Map params, String contentKey, Function0 onUpdated) {
      String key = contentKey;
      if (model == null) {
         return;
      }

      reportUse(channel, "use", playbook, metric, model);
      ActivePlaybook activePlaybook = model.activePlaybook.getValue();
      // Without a given content key, look it up from the anchor service
      if (contentKey == null && MultiGuestPlaybookActiveContentFixSetting.INSTANCE.enable() && MultiGuestUtilKt.isLinkMicActive()) {
         // With no channel, no service, or a null key from the service, the key becomes the empty
         // string. When any outer condition fails, contentKey is passed on unchanged, including
         // null.
         if (channel != null) {
            PlaybookAnchorServiceV2 service = PlaybookServiceLocator.get(channel);
            if (service != null) {
               key = service.getPlaybookContentKey(playbook);
               if (key == null) {
                  key = "";
               }
            } else {
               key = "";
            }
         } else {
            key = "";
         }
      }

      // With no active playbook, or with this same playbook already active, the code goes straight
      // to requestPlaybookUpdate.
      if (activePlaybook != null) {
         Playbook current = activePlaybook.playbook;
         // Another playbook is active: ask before switching
         if (current == null || current.playbookId != playbook.playbookId) {
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.setTitle(R.string.wa2);
            builder.setMessage(R.string.wa1);
            builder.cancelable = false;
            // The positive button gets everything needed to start the playbook with the resolved
            // key. The negative button gets only the channel and playbook.
            builder.setPositiveButton(R.string.wa0, new DataChannelStartListener(model, metric, channel, key, params, onUpdated, playbook));
            builder.setNegativeButton(R.string.w_v, new PlaybookDismissListener(channel, playbook));
            ViewUtils5.showDialog(builder.create());
            if (channel != null) {
               PlaybookUtilKt.notifyPlaybookShow(channel, playbook);
            }

            // Returns without calling requestPlaybookUpdate, so any start depends on the dialog's
            // button listeners.
            return;
         }
      }

      requestPlaybookUpdate(model, playbook, params, key, onUpdated);
   }
}
