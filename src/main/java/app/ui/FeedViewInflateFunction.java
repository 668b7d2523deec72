/*
 * Builds the feed cell view for a request: it finds the hosting activity, obtains a view for
 * layout b89, and may show a preloaded cover image in it. The view comes from a one-time
 * pre-inflate when the experiment allows it, otherwise from ViewPreloader or a SAF-scoped inflate
 * chosen by the scene host's keepState. While cold-start tracking is on, the first and second
 * inflates are timed. The cover step is guarded by AdDiagnosticsHolder.coverPreloaded and consumes
 * the cached bitmap for the preload Aweme.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class FeedViewInflateFunction extends LambdaBase implements Function1 {
   public FeedViewInflateFunction() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      CellRequestParams params = (CellRequestParams)arg;
      System.currentTimeMillis();
      ColdStartState.INSTANCE.getClass();
      // Only inflate index 0 starts the first-inflate trace and index 1 the second; any later
      // inflate is not traced.
      if (ColdStartState.tracking) {
         int inflateIndex = ColdStartState.inflateIndex;
         if (inflateIndex == 0) {
            AbInitMonitor.startTrace("feed_ui_duration_first_inflate", true);
         } else if (inflateIndex == 1) {
            AppStartInfo.getInstance().startTrace("feed_ui_duration_second_inflate", false);
         }
      }

      Activity activity = ActivityResolver2.findActivity(params.context);
      // Without an activity no view is returned; the call fails with IllegalArgumentException
      // instead.
      if (activity == null) {
         "Required value was null.".toString();
         throw new IllegalArgumentException("Required value was null.");
      } else {
         Bitmap bitmap = null;
         View view = null;
         // compareAndSet(false, true) lets only the first caller take the pre-inflate path, so at
         // most one view is produced this way, even across threads.
         if ((Boolean)StoryExperimentConfig.preInflateEnabled.getValue() && StoryExperimentConfig.preInflateUsed.compareAndSet(false, true)) {
            view = ViewInflater.inflate(activity, R.layout.b89, null, false);
         }

         // A null view here means pre-inflate was off, already used, or ViewInflater returned
         // nothing.
         if (view == null) {
            Fragment fragment = params.fragment;
            Context context = fragment.getContext();
            Activity hostActivity;
            // A fragment with no context has no host activity, which then counts as non-SAF.
            if (context != null) {
               hostActivity = SAFExtensionKt.getActivityFromContext(context);
            } else {
               hostActivity = null;
            }

            boolean safActivity;
            // With SAF enabled globally any SafActivity qualifies; otherwise the activity must
            // also return true from getEnableSAF().
            if (SafConfig.isEnabled()) {
               safActivity = hostActivity instanceof SafActivity;
            } else {
               safActivity = hostActivity instanceof SafActivity && ((SafActivity)hostActivity).getEnableSAF();
            }

            // Only SAF hosts look up the nearest scene host among the parent fragments.
            SceneHost5 sceneHost = null;
            if (safActivity) {
               // Walks from the request fragment up through its parents and stops at the first
               // SceneHost5, so the nearest one wins.
               for(; fragment != null; fragment = fragment.getParentFragment()) {
                  if (fragment instanceof SceneHost5) {
                     sceneHost = (SceneHost5)fragment;
                     break;
                  }
               }
            }

            // keepState stays false when there is no scene host or the host has no config.
            boolean keepState = false;
            if (sceneHost != null) {
               SceneConfig5 config = SceneBinder.getConfig(sceneHost);
               if (config != null) {
                  keepState = config.keepState;
               }
            }

            // A preloaded view is used only when the scene does not keep state and preloading is
            // on; otherwise the view is built with the SAF scope of the scene host and activity,
            // using the parent's context.
            if (!keepState && FragmentHelper3.INSTANCE.isPreloadEnabled()) {
               view = ViewPreloader.obtain(R.layout.b89, activity);
            } else {
               ActivityScope2 scope = SafScopes.getSafScope(sceneHost, activity);
               view = SAFExtensionKt.createSafView(activity, params.parent.getContext(), R.layout.b89, scope);
            }
         }

         // The index is read again here so the end call closes the trace that was opened for that
         // same index.
         ColdStartState.INSTANCE.getClass();
         if (ColdStartState.tracking) {
            int inflateIndex = ColdStartState.inflateIndex;
            if (inflateIndex == 0) {
               AbInitMonitor.endTrace("feed_ui_duration_first_inflate", false);
            } else if (inflateIndex == 1) {
               AppStartInfo.getInstance().endTrace("feed_ui_duration_second_inflate", false);
            }
         }

         // Cover work happens only while coverPreloaded is false, and the flag is set only once a
         // preload Aweme exists.
         if (FeatureFlags17.isPreloadCoverEnabled()) {
            AdDiagnosticsHolder.INSTANCE.getClass();
            if (!AdDiagnosticsHolder.coverPreloaded) {
               AbSettingsHolder.getInstance().startTrace("video_view_holder_prelpad_cover", false);
               Aweme aweme = AdDiagnosticsHolder.preloadAweme;
               if (aweme != null) {
                  AbSettingsHolder.getInstance().startTrace("video_view_holder_prelpad_cover_sub1", false);
                  AdDiagnosticsHolder.coverPreloaded = true;
                  // The first argument 0 is View.VISIBLE, so the cover is shown before any bitmap
                  // is set on it.
                  SmartImageView coverView = (SmartImageView)view.findViewById(R.id.cover);
                  if (coverView != null) {
                     ViewUtils5.setVisibility(0, coverView);
                  }

                  AbSettingsHolder.getInstance().endTrace("video_view_holder_prelpad_cover_sub1");
                  AbSettingsHolder.getInstance().startTrace("video_view_holder_prelpad_cover_sub2", false);
                  Video video = aweme.getVideo();
                  CoverBitmapCache cache = CoverBitmapCache.getInstance();
                  cache.getClass();

                  // A failed lookup leaves the bitmap null so the placeholder is used.
                  try {
                     String key = CoverBitmapCache.getKey(video);
                     // remove, rather than get, hands the cached bitmap to this view and takes it
                     // out of the cache, so it is used once.
                     if (!TextUtils.isEmpty(key) && ((ConcurrentHashMap)cache.bitmaps).containsKey(key)) {
                        bitmap = (Bitmap)((Pair)((ConcurrentHashMap)cache.bitmaps).remove(key)).first;
                     }
                  } catch (Throwable e) {
                  }

                  AbSettingsHolder.getInstance().endTrace("video_view_holder_prelpad_cover_sub2");
                  AbSettingsHolder.getInstance().startTrace("video_view_holder_prelpad_cover_sub3", false);
                  // The cover is looked up again by the same id; the result is null when the
                  // layout has no such view.
                  SmartImageView cover = (SmartImageView)view.findViewById(R.id.cover);
                  AbSettingsHolder.getInstance().endTrace("video_view_holder_prelpad_cover_sub3");
                  AbSettingsHolder.getInstance().startTrace("video_view_holder_prelpad_cover_sub4", false);
                  // A missing or recycled bitmap, or a missing cover view, leads to resetting the
                  // cover instead of setting an image.
                  if (bitmap != null && !bitmap.isRecycled() && cover != null) {
                     cover.setImageBitmap(bitmap);
                  } else {
                     ImageViewHelper.reset(cover);
                  }

                  AbSettingsHolder.getInstance().endTrace("video_view_holder_prelpad_cover_sub4");
               }

               AbSettingsHolder.getInstance().endTrace("video_view_holder_prelpad_cover");
            }
         }

         return view;
      }
   }
}
