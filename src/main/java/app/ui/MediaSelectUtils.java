/*
 * Helpers for the media-selection flow. They provide permission-state labels, a permission
 * description string, decoding of a media-type bit mask, page and shoot-way labels, and copying of
 * location metadata onto picked media. attachLocationWithPermission gates attachLocationToMedia
 * behind the media-location permission on API 29 and above. Otherwise it invokes onComplete
 * directly or hands it with the list to PermissionCallback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.bpea.cert.token.TokenCert;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MediaSelectUtils {
   public static final MediaSelectUtils INSTANCE = new MediaSelectUtils();

   /**
    * Checks the IMAGE_AND_VIDEO type. Full permission with partial access yields select_photos,
    * full permission without partial access yields access_to_all_photo, and no media permission
    * yields not_allowed.
    */
   public static String getPhotoPermissionScene() {
      MediaPermissionChecker checker = MediaPermissionChecker.INSTANCE;
      SelectRequest request = SelectRequest.IMAGE_AND_VIDEO;
      checker.getClass();
      if (MediaPermissionChecker.hasMediaPermission(request)) {
         if (MediaPermissionChecker.hasPartialMediaAccess()) {
            return "select_photos";
         }

         return "access_to_all_photo";
      }

      return "not_allowed";
   }

   /**
    * Chooses one of three string resources: flq when both AiLivePhotoBundleData and FrameModule
    * are enabled, flp when only the former is, and d75 otherwise.
    */
   public static final String getPermissionDescription(Context context) {
      String description;
      if (AiLivePhotoBundleData.isEnabled()) {
         if (FrameModule.isEnabled()) {
            description = context.getResources().getString(R.string.flq);
         } else {
            description = context.getResources().getString(R.string.flp);
         }
      } else {
         description = context.getResources().getString(R.string.d75);
      }

      return description;
   }

   /**
    * Bits 1 and 2 each mark images and bit 4 marks video. Example: flags 5 gives IMAGE_AND_VIDEO
    * and flags 2 gives IMAGE. Flags 0 and 4 both give VIDEO, because any mask without an image bit
    * falls to VIDEO.
    */
   public static final SelectRequest mediaTypeFromFlags(int flags) {
      boolean image = (flags & 1) != 0 || (flags & 2) != 0;
      boolean video = (flags & 4) != 0;

      if (image) {
         return video ? SelectRequest.IMAGE_AND_VIDEO : SelectRequest.IMAGE;
      } else {
         return SelectRequest.VIDEO;
      }
   }

   /**
    * Runs synchronously over the list, and every element must be a MediaModel. Media matching
    * LJIIJ use the location service's LJIJI lookup, and those matching LJIILIIL use its LJIIIIZZ
    * lookup, both keyed by LJFF. A non-null result fills the encrypted latitude, longitude and
    * creation time. One success sample is tracked per item through the service registered under
    * IPoiService, and onComplete runs once after the loop, even for an empty list.
    */
   public static final void attachLocationToMedia(List mediaList, Function0 onComplete) {
      for (MediaModel media : (List<MediaModel>) mediaList) {
         boolean success;
         if (media.LJIIJ()) {
            LocationMetadata meta = ((ILocationBaseServiceForMT)
                  ServiceManager.get().getService(ILocationBaseServiceForMT.class))
                  .LJIJI(media.LJFF());
            if (meta != null) {
               media.encryptLatitude = meta.LIZ;
               media.encryptLongitude = meta.LIZIZ;
               media.createTimestamp = meta.LIZJ;
               success = true;
            } else {
               success = false;
            }
         } else if (media.LJIILIIL()) {
            LocationMetadata meta = ((ILocationBaseServiceForMT)
                  ServiceManager.get().getService(ILocationBaseServiceForMT.class))
                  .LJIIIIZZ(media.LJFF());
            if (meta != null) {
               media.encryptLatitude = meta.LIZ;
               media.encryptLongitude = meta.LIZIZ;
               media.createTimestamp = meta.LIZJ;
               success = true;
            } else {
               success = false;
            }
         } else {
            success = false;
         }

         ((IPoiVideoPublishService) ServiceManager.get().getService(IPoiService.class))
               .trackReadMetaDataSuccessRate(success);
      }

      onComplete.invoke();
   }

   /**
    * Origins 2, 24, 36 and 40 map to template_page and 14 maps to edit_page. Any other value calls
    * callback, returning fyp when it yields true and shoot_page otherwise, so the callback runs
    * only in that last case.
    */
   public static final String getPageScene(int from, Function0 callback) {
      if (from != 2 && from != 24 && from != 36 && from != 40) {
         if (from == 14) {
            return "edit_page";
         } else {
            return (Boolean) callback.invoke() ? "fyp" : "shoot_page";
         }
      } else {
         return "template_page";
      }
   }

   /**
    * The context's shootWay takes priority, then defaultValue, then an empty string. A null
    * context is allowed.
    */
   public static final String getShootWay(ShortVideoContext ctx, String defaultValue) {
      String result = "";
      if (ctx != null) {
         String shootWay = ctx.shootWay;
         if (shootWay != null) {
            return shootWay;
         }
      }

      if (defaultValue != null) {
         result = defaultValue;
      }

      return result;
   }

   /**
    * Below API 29 no media-location permission is checked. Otherwise the permission is checked
    * against the application context. If it is missing and the activity is still held, a request
    * is made and the list and onComplete go to PermissionCallback with the value 2. If the
    * activity is gone, onComplete runs without any location being attached.
    */
   public static final void attachLocationWithPermission(List list, WeakReference weakReference, Function0 onComplete) {
      if (Build.VERSION.SDK_INT < 29) {
         attachLocationToMedia(list, onComplete);
      } else {
         PermissionChecker4 permChecker = PermissionChecker4.INSTANCE;
         AppContextHolder20.INSTANCE.getClass();
         Context context = AppContextHolder20.getContext();
         permChecker.getClass();
         if (PermissionChecker4.hasPermission(context, "android.permission.ACCESS_MEDIA_LOCATION")) {
            attachLocationToMedia(list, onComplete);
         } else {
            Activity activity = (Activity) weakReference.get();
            if (activity != null) {
               PermissionRequest5.INSTANCE.newRequest(
                     activity,
                     TokenCert.Companion.with("bpea-poi_read_media_metadata_location")
                  )
                  .permission("android.permission.ACCESS_MEDIA_LOCATION")
                  .withCallback(new PermissionCallback(onComplete, list, 2));
            } else {
               onComplete.invoke();
            }
         }
      }
   }
}
