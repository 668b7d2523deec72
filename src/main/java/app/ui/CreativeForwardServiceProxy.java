/*
 * Singleton proxy for the creative forward service: every method passes its arguments unchanged to
 * an implementation looked up through ServiceManager and returns that implementation's result.
 * Callers use INSTANCE instead of repeating the lookup. The proxy keeps no state of its own
 * besides that reference, so behaviour, threading and the order of calls are whatever the
 * looked-up implementation requires.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreativeForwardServiceProxy implements ICreativeForwardService {
   /**
    * Built during class initialisation, which also triggers the service lookup below.
    */
   public static final CreativeForwardServiceProxy INSTANCE = new CreativeForwardServiceProxy();
   /**
    * Resolved once per proxy instance when it is constructed; every later call reuses this
    * reference rather than asking ServiceManager again.
    */
   public final ICreativeForwardService service = ServiceManager.get().getService(ICreativeForwardService.class);

   @Override
   public void forwardOnThisDay(Context context, ForwardMedia media, ShareExtraBase extra, Function0<Unit> callback) {
      service.forwardOnThisDay(context, media, extra, callback);
   }

   @Override
   public void forwardOnThisDay(Context context, String source, ShareExtraBase extra, int mode, String first, String second, String third, String fourth, String fifth) {
      // The mode and five strings go through in the same order; their meaning is set by the
      // implementation.
      service.forwardOnThisDay(context, source, extra, mode, first, second, third, fourth, fifth);
   }

   @Override
   public void forwardOnThisDay(Context context, List<ForwardMedia> medias, ShareExtraBase extra, int mode, String first, String second, boolean flag, String third, Function0<Unit> callback) {
      service.forwardOnThisDay(context, medias, extra, mode, first, second, flag, third, callback);
   }

   @Override
   public Object generateCommentNoticePreviewCover(Context context, Comment comment, ForwardMedia media, boolean flag, SuspendContinuation<? super Bitmap> continuation) {
      // The continuation is handed through and the Object result returned as is, so any suspension
      // handling stays in the implementation.
      return service.generateCommentNoticePreviewCover(context, comment, media, flag, continuation);
   }

   @Override
   public List<MediaModel> getOnThisDayLocalMedias(boolean flag, String source) {
      // The returned list is the implementation's own; no copy is made here.
      return service.getOnThisDayLocalMedias(flag, source);
   }

   @Override
   public boolean isOnThisDayPublishedToday() {
      return service.isOnThisDayPublishedToday();
   }

   @Override
   public void loadThumbnail(ImageView view, MediaModel model, Size size, Function1<? super Bitmap, Unit> callback) {
      service.loadThumbnail(view, model, size, callback);
   }

   @Override
   public boolean needJumpToOnThisDayPreviewPage() {
      return service.needJumpToOnThisDayPreviewPage();
   }

   @Override
   public boolean onThisDayCanScaneAlbum() {
      return service.onThisDayCanScaneAlbum();
   }

   @Override
   public boolean onThisDaySupportLowActivity() {
      return service.onThisDaySupportLowActivity();
   }

   @Override
   public boolean onThisDaySupportRecallLocalMedias() {
      return service.onThisDaySupportRecallLocalMedias();
   }

   @Override
   public boolean onThisDaySupportRecallMultiPost() {
      return service.onThisDaySupportRecallMultiPost();
   }

   @Override
   public boolean onThisDaySupportRecallMultiStory() {
      return service.onThisDaySupportRecallMultiStory();
   }

   @Override
   public void preDownloadOnThisDayFontList() {
      // Triggers the implementation's font pre-download; nothing is cached at this level.
      service.preDownloadOnThisDayFontList();
   }

   @Override
   public boolean shouldAddOnThisDayLocalMediaEntry() {
      return service.shouldAddOnThisDayLocalMediaEntry();
   }

   @Override
   public ForwardBaseSource startForward(Context context, ForwardMedia media, ShareExtraBase extra, Function1<? super ForwardBaseSource, Unit> callback) {
      // Returns the forward source the implementation produces; the callback is passed along
      // untouched.
      return service.startForward(context, media, extra, callback);
   }
}
