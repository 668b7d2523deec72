/*
 * Reacts to image-load events for the photo screen held in CommentInnerPhotoAssem. Final,
 * intermediate and failed loads call finishActivityIfNeeded. The final and failed handlers also
 * toggle the status view, and the final image can resize the photo by aspect ratio behind a
 * setting gate. Results are tracked by the hash code of the first UrlModel, and load states by the
 * comment ID in commentHolder.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPhotoAssem;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import java.util.ArrayList;

public final class CommentPhotoLoadCallback
  implements ImageLoadListener
{
  /**
   * When this is null, onViewReset shows the status view; any non-null value skips that step.
   */
  public final String source;
  public final CommentInnerPhotoAssem photoAssem;
  /**
   * Only the first entry is used, as the tracking key; a null or empty list means no result or
   * detail is tracked.
   */
  public final ArrayList<UrlModel> urlModels;
  public final CommentBindData commentHolder;

  public CommentPhotoLoadCallback(String source, CommentInnerPhotoAssem photoAssem, ArrayList<UrlModel> urlModels,
      CommentBindData commentHolder)
  {
    this.source = source;
    this.photoAssem = photoAssem;
    this.urlModels = urlModels;
    this.commentHolder = commentHolder;
  }
  
  @Override
  public final void onFinalImageSet(Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable)
  {
    photoAssem.finishActivityIfNeeded();
    // Visibility 8 is View.GONE, so the status view is hidden once the final image is set.
    StatusView statusView = photoAssem.secondaryView;
    if (statusView != null) {
      ViewUtils2.setVisibility(statusView, 8);
    }
    // The resize runs only when the setting exceeds 1, and then a null imageInfo returns early,
    // which also skips all tracking below.
    if (((Number)PositiveCountGate2.setting.getValue()).intValue() > 1)
    {
      CommentInnerPhotoAssem assem = photoAssem;
      if (imageInfo == null) {
        return;
      }
      float width = imageInfo.width;
      float height = imageInfo.height;
      Context context = assem.getHostContext();
      if (context != null)
      {
        Activity activity = ViewModelFactory.unwrapActivity(context);
        if (activity != null)
        {
          int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
          // Width over height picks a layout, with thresholds at 2/3 and 5/9. For example,
          // 1080x1920 gives 0.5625, which falls between them, so the height becomes the screen
          // width divided by 0.5625 (1920 on a 1080-wide screen).
          float aspectRatio = width / height;
          double ratio = aspectRatio;
          // lay the photo out according to its aspect ratio
          if (ratio >= 0.6666666666666666D)
          {
            CommentPhotoView photoView = assem.photoView;
            if (photoView != null) {
              ProfileRouter.setViewHeight(-1, photoView);
            }
            View backgroundView = assem.getBackgroundView();
            if (backgroundView != null) {
              DensityUtils5.setTopMargin(0, backgroundView);
            }
          }
          else if ((ratio < 0.6666666666666666D) && (ratio >= 0.5555555555555556D))
          {
            CommentPhotoView photoView = assem.photoView;
            if (photoView != null)
            {
              float screenWidth = ((Number)ScreenSizeUtils2.getScreenSize(FragmentUtils.getContextOf(assem)).getFirst()).floatValue();
              ProfileRouter.setViewHeight((int)(screenWidth / aspectRatio), photoView);
            }
            View layoutView = assem.photoView;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)(layoutView != null
                ? layoutView.getLayoutParams() : null);
            // Gravity 48 is Gravity.TOP, so the scaled photo sits at the top of its frame, and the
            // background is pushed down by the status bar height.
            layoutParams.gravity = 48;
            View topView = assem.photoView;
            if (topView != null)
            {
              ViewHelper.prepare(topView);
              topView.setLayoutParams(layoutParams);
            }
            View backgroundView = assem.getBackgroundView();
            if (backgroundView != null) {
              DensityUtils5.setTopMargin(statusBarHeight, backgroundView);
            }
          }
          else if (ratio < 0.5555555555555556D)
          {
            CommentPhotoView photoView = assem.photoView;
            if (photoView != null) {
              ProfileRouter.setViewHeight(-1, photoView);
            }
            View backgroundView = assem.getBackgroundView();
            if (backgroundView != null) {
              DensityUtils5.setTopMargin(0, backgroundView);
            }
          }
          else
          {
            CommentPhotoView photoView = assem.photoView;
            if (photoView != null) {
              ProfileRouter.setViewHeight(-1, photoView);
            }
            View backgroundView = assem.getBackgroundView();
            if (backgroundView != null) {
              DensityUtils5.setTopMargin(statusBarHeight, backgroundView);
            }
          }
        }
      }
    }
    // With the switch on, success is recorded against the first model's hash code. The comment-ID
    // state below is tracked whatever the switch says.
    if (CommentImageSwitch.isEnabled())
    {
      ArrayList<UrlModel> list = urlModels;
      if (list != null)
      {
        UrlModel model = (UrlModel)ListUtils10.getOrNull(0, list);
        if (model != null)
        {
          String modelKey = String.valueOf(model.hashCode());
          CommentImageTracker.trackUploadResult(1, modelKey, null, null);
        }
      }
    }
    String cid = commentHolder.comment.getCid();
    CommentImageTracker.trackUploadState(cid, "inner", true);
  }
  
  /**
   * Intermediate frames and plain load failures only call finishActivityIfNeeded; nothing is
   * tracked on these paths.
   */
  @Override
  public final void onIntermediateImageSet(Uri uri, ImageInfo2 imageInfo)
  {
    photoAssem.finishActivityIfNeeded();
  }
  
  @Override
  public final void onLoadFailed(Uri uri, Throwable throwable)
  {
    photoAssem.finishActivityIfNeeded();
  }
  
  @Override
  public final void onSubmit(Uri uri) {}
  
  /**
   * On a view-level failure, the status view gets the lazily built empty status and is made
   * visible (0 is View.VISIBLE).
   */
  @Override
  public final void onViewLoadFailed(Uri uri, View view, Throwable throwable)
  {
    photoAssem.finishActivityIfNeeded();
    CommentInnerPhotoAssem assem = photoAssem;
    StatusView statusView = assem.secondaryView;
    if (statusView != null) {
      statusView.setStatus((EmptyStatus)assem.lazyRequestOptions.getValue());
    }
    StatusView visibleStatusView = photoAssem.secondaryView;
    if (visibleStatusView != null) {
      ViewUtils2.setVisibility(visibleStatusView, 0);
    }
    if (CommentImageSwitch.isEnabled())
    {
      ArrayList<UrlModel> list = urlModels;
      if (list != null)
      {
        UrlModel model = (UrlModel)ListUtils10.getOrNull(0, list);
        if (model != null)
        {
          String modelKey = String.valueOf(model.hashCode());
          // The error code comes from mapping the throwable with the app context; the message is
          // null when no throwable is given.
          String errorCode = String.valueOf(ExceptionHelper2.mapErrorCode(AppContextHolder7.getContext(), throwable));
          String errorMessage = throwable != null ? throwable.getMessage() : null;
          CommentImageTracker.trackUploadResult(0, modelKey, errorCode, errorMessage);
        }
      }
      // Further failure handling runs in CommentLoadErrorTask on a scope built on the IO
      // dispatcher, only while the switch is on.
      CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io), null, null, new CommentLoadErrorTask(commentHolder, photoAssem, throwable, uri, null), 3);
    }
    String cid = commentHolder.comment.getCid();
    CommentImageTracker.trackUploadState(cid, "inner", false);
  }
  
  /**
   * A reset shows the status view only when source is null, then records a detail event for the
   * first URL model.
   */
  @Override
  public final void onViewReset(Uri uri, View view)
  {
    if (source == null)
    {
      StatusView statusView = photoAssem.secondaryView;
      if (statusView != null) {
        ViewUtils2.setVisibility(statusView, 0);
      }
      StatusView shownStatusView = photoAssem.secondaryView;
      if (shownStatusView != null) {
        shownStatusView.show();
      }
    }
    ArrayList<UrlModel> list = urlModels;
    if (list != null)
    {
      UrlModel model = (UrlModel)ListUtils10.getOrNull(0, list);
      if (model != null)
      {
        String modelKey = String.valueOf(model.hashCode());
        CommentImageTracker.trackImageDetail(model, modelKey, "detail");
      }
    }
  }
}
