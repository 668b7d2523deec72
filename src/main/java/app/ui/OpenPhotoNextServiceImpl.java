/*
 * Service entry points that move on from chosen photos. openEditPageForImages rebuilds the short
 * video context from the extras and copies its shoot way and source into AppSession. It then calls
 * PhotoMvGoNext.goNext directly with the paths, the current time, and the image media list and id
 * taken from the extras. gotoNextPage does the same session preparation inside GotoNextPageTask,
 * posted to the host's UI thread, where the next step runs in a coroutine.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.services.external.ability.IOpenPhotoNextService;
import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.List;

public final class OpenPhotoNextServiceImpl implements IOpenPhotoNextService {
   @Override
   public final void openEditPageForImages(HostActivity host, Bundle extras, List<String> paths) {
      // The photo-mode flag is fixed to false here, unlike gotoNextPage, which passes the caller's
      // flag through.
      PhotoMvGoNext photoMvGoNext = new PhotoMvGoNext(host, false, false);


      ShortVideoContext shortVideoModel = ShortVideoContextBundles.fromBundle(extras);
      AppSession appSession = AppSession.getInstance();
      appSession.shootWay = shortVideoModel.shootWay;
      appSession.prevShootWay = shortVideoModel.shootWay;

      AppSession.getInstance().shootFrom = shortVideoModel.mShootFrom;

      // The session fields above are set before this call, so goNext sees the shoot way and source
      // from these extras.
      PhotoMvGoNext.goNext(
         photoMvGoNext,
         shortVideoModel,
         paths,
         null,
         false,
         null,
         System.currentTimeMillis(),
         false,
         extras.getParcelableArrayList("extra_image_model_media_list"),
         extras.getString("id"),
         null,
         null,
         null,
         15360
      );
   }

   @Override
   public final void gotoNextPage(HostActivity host, boolean isPhotoMode, Bundle extras, List<String> paths, IPageToFinish finishCallback) {
      // The task is only posted, so this method may return before the session fields are updated.
      host.runOnUiThread(new GotoNextPageTask(host, isPhotoMode, extras, paths, finishCallback));
   }
}
