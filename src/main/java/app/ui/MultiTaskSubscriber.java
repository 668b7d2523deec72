/*
 * A source of single asynchronous results whose kind picks the task that runs when an emitter
 * subscribes. Kinds 0 and 1 capture the current canvas frame and fall back to a bitmap from the
 * editor. Kinds 3, 4 and 6 look up local or cloud draft records for a noticeboard, and kind 5
 * builds an editor around a background image. Kinds 2, 7, 8 and 9 hand the emitter to callbacks
 * for a template save, an animator, or gift and settings requests, which signal it later. The
 * target's type depends on the kind.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public class MultiTaskSubscriber implements SubscribeSource {
   public final int kind;
   public Object target;

   public MultiTaskSubscriber(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The captured frame is emitted when it is valid; otherwise the editor's bitmap is tried, and
    * an error is raised only when that is invalid too.
    */
   public static final void subscribeCanvasBitmap(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      PlayerSession3 session = ((StickerEditor) subscriber.target).playerSession;
      PlayerController6 controller;
      Bitmap bitmap;
      // Without a session or a volume controller nothing is captured and bitmap stays null.
      if (session != null && (controller = session.getVolumeController()) != null) {
         bitmap = controller.captureFrame(-1);
      } else {
         bitmap = null;
      }

      if (MultiCanvasUtils.isValidBitmap(bitmap)) {
         if (bitmap != null) {
            emitter.onSuccess(bitmap);
         }
      } else {
         // The captured frame is unusable, fall back to the editor's own bitmap
         Bitmap fallback = ((StickerEditor) subscriber.target).findValidBitmap(2);
         if (!MultiCanvasUtils.isValidBitmap(fallback)) {
            emitter.onError(new RuntimeException("Fail to generate bitmap"));
            return;
         }
         if (fallback != null) {
            emitter.onSuccess(fallback);
         }
      }
   }

   /**
    * Same capture-then-fallback steps as the kind-0 task, with the same error text.
    */
   public static final void subscribeCanvasBitmapRetry(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      PlayerSession3 session = ((StickerEditor) subscriber.target).playerSession;
      PlayerController6 controller;
      Bitmap bitmap;
      if (session != null && (controller = session.getVolumeController()) != null) {
         bitmap = controller.captureFrame(-1);
      } else {
         bitmap = null;
      }

      if (MultiCanvasUtils.isValidBitmap(bitmap)) {
         if (bitmap != null) {
            emitter.onSuccess(bitmap);
         }
      } else {
         Bitmap fallback = ((StickerEditor) subscriber.target).findValidBitmap(2);
         if (!MultiCanvasUtils.isValidBitmap(fallback)) {
            emitter.onError(new RuntimeException("Fail to generate bitmap"));
            return;
         }
         if (fallback != null) {
            emitter.onSuccess(fallback);
         }
      }
   }

   public static final void subscribeSaveCallback(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      // The target is a Pair, which the save callback receives along with the emitter.
      Pair pair = (Pair) subscriber.target;
      DownloadEmitter downloadEmitter = (DownloadEmitter) emitter;
      TemplateSaveCallback callback = new TemplateSaveCallback(downloadEmitter, pair);
      // The emitter is signalled later through this callback, not in this method.
      NoticeboardTemplateManager.addCallback(2, callback);
      // The cancellable ties the registration to the subscription, so disposal hands the same
      // callback to TemplateSaveCancel.
      emitter.setCancellable(new TemplateSaveCancel(callback));
   }

   public static final void subscribeLocalDraft(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      // The lookup takes the first cached draft keyed by the noticeboard's media node id, and a
      // miss fails with LocalDraftNotFoundException.
      DraftItem2 draftItem = DraftCacheManager.instance.getCache().findFirstByKey(((NoticeboardData) subscriber.target).mediaNodeId);
      if (draftItem == null) {
         Logger20.debug("CommonDraftItemManager", "Local draft item not found");
         emitter.onError(new LocalDraftNotFoundException());
         return;
      }
      Logger20.debug("CommonDraftItemManager", "Found local draft item");
      emitter.onSuccess(draftItem);
   }

   public static final void subscribeCloudDraft(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      NoticeboardData data = (NoticeboardData) subscriber.target;
      // type 1 records are keyed by template id, all others by media node id
      if (data.type == 1) {
         ConcurrentHashMap<Long, CloudDraftRecord> records = CloudDraftItemManager.recordsByTemplateId;
         // For example, if templateId 7 is not in the map, the emitter gets a
         // CloudDraftNotFoundException and nothing else.
         if (records.get(data.templateId) == null) {
            Logger20.debug("CloudDraftItemManager_Noticeboard", "Not found record in CloudDraftItemManager by templateId");
            emitter.onError(new CloudDraftNotFoundException());
         } else {
            Logger20.debug("CloudDraftItemManager_Noticeboard", "Found record in CloudDraftItemManager by templateId");
            Object record = records.get(((NoticeboardData) subscriber.target).templateId);
            if (record != null) {
               emitter.onSuccess(record);
            }
         }
      } else {
         ConcurrentHashMap<String, CloudDraftRecord> records = CloudDraftItemManager.recordsByMediaNodeId;
         // A missing media node id fails in the same way as a missing template id.
         if (records.get(data.mediaNodeId) == null) {
            Logger20.debug("CloudDraftItemManager_Noticeboard", "Not found record in CloudDraftItemManager by mediaNodeId");
            emitter.onError(new CloudDraftNotFoundException());
            return;
         }
         Logger20.debug("CloudDraftItemManager_Noticeboard", "Found record in CloudDraftItemManager by mediaNodeId");
         Object record = records.get(((NoticeboardData) subscriber.target).mediaNodeId);
         if (record != null) {
            emitter.onSuccess(record);
         }
      }
   }

   public static final void subscribeNleEditor(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      // A new editor is built on each subscription, so each subscriber gets its own instance.
      NLEEditor editor = new NLEEditor();
      String path = ((CloudDraftRecord) subscriber.target).backgroundImageLocalPath;
      MultiCanvasUtils.addImageCanvasTrack(editor, path);
      // commit and done run before emitting, so the subscriber receives the editor after the image
      // canvas track has been committed.
      editor.commit();
      editor.done();
      emitter.onSuccess(editor);
   }

   /**
    * Same cache lookup and error as the kind-3 task, but without debug logging.
    */
   public static final void subscribeDraftFallback(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      DraftItem2 draftItem = DraftCacheManager.instance.getCache().findFirstByKey(((NoticeboardData) subscriber.target).mediaNodeId);
      if (draftItem == null) {
         emitter.onError(new LocalDraftNotFoundException());
         return;
      }
      emitter.onSuccess(draftItem);
   }

   public static final void subscribeAnimatorStart(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      AnimatorSet animatorSet = (AnimatorSet) subscriber.target;
      // The listener is attached before start, so it sees the animation from its first event, and
      // it is given the emitter to signal.
      animatorSet.addListener(new AnimationResultListener2((DownloadEmitter) emitter, animatorSet));
      ((AnimatorSet) subscriber.target).start();
   }

   public static final void subscribeGiftList(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      ViewerWishesState state = (ViewerWishesState) subscriber.target;
      GiftListSyncCallback listCallback = new GiftListSyncCallback((DownloadEmitter) emitter, state);
      // The callback holding the emitter is wrapped in a sync callback, so the gift list reaches
      // the emitter through that chain.
      ViewerWishesGiftSyncCallback syncCallback = new ViewerWishesGiftSyncCallback(listCallback, state);
      GiftListRequester giftRepository = GiftManager.inst().getGiftRepository();
      DataChannel channel = state.dataChannel;
      // When the state has no data channel, 0 is passed as the channel id.
      GiftListRequester.requestGiftList$default(giftRepository, 24, channel != null ? ViewUtils.getChannelId(channel) : 0L, true, syncCallback, 48);
   }

   public static final void subscribeGiftSettings(MultiTaskSubscriber subscriber, ResolveEmitter emitter) {
      ViewerWishesState state = (ViewerWishesState) subscriber.target;
      // The emitter is passed inside a SettingsSyncCallback, so it is signalled when the settings
      // request answers.
      state.requestSettingsList(new SettingsSyncCallback((DownloadEmitter) emitter, state), 0);
   }

   @Override
   public final void subscribe(ResolveEmitter emitter) {
      // kind selects which task this instance runs
      switch (this.kind) {
         case 0:
            subscribeCanvasBitmap(this, emitter);
            return;
         case 1:
            subscribeCanvasBitmapRetry(this, emitter);
            return;
         case 2:
            subscribeSaveCallback(this, emitter);
            return;
         case 3:
            subscribeLocalDraft(this, emitter);
            return;
         case 4:
            subscribeCloudDraft(this, emitter);
            return;
         case 5:
            subscribeNleEditor(this, emitter);
            return;
         case 6:
            subscribeDraftFallback(this, emitter);
            return;
         case 7:
            subscribeAnimatorStart(this, emitter);
            return;
         case 8:
            subscribeGiftList(this, emitter);
            return;
         case 9:
            subscribeGiftSettings(this, emitter);
            return;
         // Unknown kinds return without ever signalling the emitter.
         default:
            return;
      }
   }
}
