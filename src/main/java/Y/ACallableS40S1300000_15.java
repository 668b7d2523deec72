/*
 * Three tasks share one Callable that holds three Object arguments and a String, and each body
 * casts them to its own types. Index 0 queues a frame extraction task on a MediaExtractor2. Index
 * 1 optionally caches a cover bitmap and shows it in an image view. Index 2 resolves challenges
 * from an intent, records them in the session and in the "publish" shared preferences, then either
 * posts a sticker launch to the main handler or hands a bundle to the callback.
 */
package Y;

import app.ui.MainHandlerUtils;
import app.ui.ChallengeFeatureGate;
import app.ui.TraceLogger;
import app.ui.SharedPrefsProvider2;
import app.ui.CoverTarget;
import app.ui.AppSession;
import app.ui.ExtractFrameTask;
import app.ui.MediaExtractor2;
import app.ui.ServiceLocator30;
import app.ui.ActivityFallback;
import app.CoverImageView;
import app.ui.ChallengeProvider;
import app.StickerLaunchTask;
import app.StickerLaunchRequest;
import app.EditorCommitter;
import app.ui.ViewUtils5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.RecordScene;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;

import kotlin.Unit;

import callback.Callback2;

public class ACallableS40S1300000_15 implements Callable {
   /**
    * 0 to 2 selects a body; any other value returns null.
    */
   public final int taskIndex;
   /**
    * MediaExtractor2 for 0, a nullable CoverTarget for 1, an Intent for 2.
    */
   public Object arg1;
   /**
    * The cache or task key for 0 and 1; for 2, the challenge id, where null means no explicit
    * challenge.
    */
   public String arg0;
   /**
    * VideoPublishEditModel for 0, Bitmap for 1, Context for 2.
    */
   public Object arg2;
   /**
    * Callback2 for 0 and 2, CoverImageView for 1.
    */
   public Object arg3;

   public ACallableS40S1300000_15(Object arg1, String arg0, Object arg2, Object arg3, int taskIndex) {
      this.taskIndex = taskIndex;
      this.arg1 = arg1;
      this.arg0 = arg0;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   /**
    * Only submits the extraction task, which receives the callback, the model, the extractor
    * itself and the key; this body returns null.
    */
   public static final Object call$0(ACallableS40S1300000_15 callable) {
      MediaExtractor2 extractor = (MediaExtractor2) callable.arg1;
      VideoPublishEditModel model = (VideoPublishEditModel) callable.arg2;
      String key = callable.arg0;
      Callback2 callback = (Callback2) callable.arg3;
      TraceLogger.begin("OriginFramesUploader@4db1.createExtractFrameTask$1L");
      extractor.submit(new ExtractFrameTask(callback, model, extractor, key));
      TraceLogger.end("OriginFramesUploader@4db1.createExtractFrameTask$1L");
      return null;
   }

   /**
    * The image view always receives the bitmap, even when arg1 is null or caching is off; returns
    * Unit.
    */
   public static final Object call$1(ACallableS40S1300000_15 callable) {
      TraceLogger.begin("EditCutExtKt@2f9c.setCover$1$1$1");
      CoverTarget coverTarget = (CoverTarget) callable.arg1;
      if (coverTarget != null) {
         String key = callable.arg0;
         Bitmap bitmap = (Bitmap) callable.arg2;
         // Caching needs a non-null CoverTarget with cacheEnabled set, and the bitmap is stored
         // under arg0.
         if (coverTarget.cacheEnabled) {
            coverTarget.cache.put(key, bitmap);
         }
      }

      ((CoverImageView) callable.arg3).setImageBitmap((Bitmap) callable.arg2);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("EditCutExtKt@2f9c.setCover$1$1$1");
      return unit;
   }

   /**
    * All work runs inside one try, so any exception is logged and reported through
    * callback.onError; the body always returns null.
    */
   public static final Object call$2(ACallableS40S1300000_15 callable) {
      Intent intent = (Intent) callable.arg1;
      String challengeId = callable.arg0;
      Context context = (Context) callable.arg2;
      Callback2 callback = (Callback2) callable.arg3;
      TraceLogger.begin("AVToolsHelper@51fc.fetchChallengeDetail$1L");
      try {
         ArrayList<AVChallenge> challenges = new ArrayList<>();
         // Extra ids are read only when the gate is on; each id becomes a challenge in array
         // order, and a null or empty array leaves the list empty.
         if (ChallengeFeatureGate.isEnabled()) {
            String[] challengeIds = intent.getStringArrayExtra("csi_challenge_ids");
            if (challengeIds != null && challengeIds.length > 0) {
               for (String id : challengeIds) {
                  challenges.add(ChallengeProvider.getChallenge(id));
               }
            }
         }

         AVChallenge challenge;
         // The primary challenge is chosen in this order: an explicit challengeId wins and is set
         // on the session; otherwise the first intent challenge is used after clearing the
         // session's list; otherwise null. For example, no id with extras [a, b] picks a.
         if (challengeId != null) {
            challenge = ChallengeProvider.getChallenge(challengeId);
            AppSession.getSession().setChallenge(challenge);
         } else if (ChallengeFeatureGate.isEnabled() && !challenges.isEmpty()) {
            challenge = challenges.get(0);
            AppSession.getSession().challenges.clear();
         } else {
            challenge = null;
         }

         // The list is saved to the session and as a string set under "publish" whenever the gate
         // is on and the list is non-empty, including when an explicit id chose the primary.
         if (ChallengeFeatureGate.isEnabled() && !challenges.isEmpty()) {
            AppSession.getSession().setChallenges(challenges);
            HashSet<String> challengeStrings = new HashSet<>();
            for (AVChallenge item : challenges) {
               challengeStrings.add(RecordScene.challenge2str(item));
            }
            SharedPreferences.Editor editor = SharedPrefsProvider2.getPrefs(ServiceLocator30.appContext, 0, "publish").edit();
            editor.putStringSet("csi_challenge_ids", challengeStrings);
            EditorCommitter.commit(editor);
         }

         // The primary challenge string is written on every run, including when no challenge was
         // found.
         String challengeString = RecordScene.challenge2str(challenge);
         SharedPreferences.Editor editor = SharedPrefsProvider2.getPrefs(ServiceLocator30.appContext, 0, "publish").edit();
         editor.putString("challenge", challengeString);
         EditorCommitter.commit(editor);

         Bundle bundle = new Bundle();
         ViewUtils5.putParcelable(bundle, "challenge", challenge);
         // A challenge with a sticker id hands the bundle and the callback to a task posted on the
         // main handler, with the task type chosen by ActivityFallback; with no challenge or no
         // sticker id, the callback gets the bundle at once on this thread.
         if (challenge != null && challenge.getStickerId() != null) {
            if (!ActivityFallback.shouldUseFallback(intent)) {
               String stickerId = challenge.getStickerId();
               MainHandlerUtils.post(new StickerLaunchTask(R.string.suq, context, bundle, callback, stickerId, false, false));
            } else {
               String stickerId = challenge.getStickerId();
               MainHandlerUtils.post(new StickerLaunchRequest(context, bundle, callback, stickerId));
            }
         } else {
            callback.onResult(bundle);
         }
      } catch (Exception e) {
         ViewUtils5.logException(e);
         callback.onError(e);
      }
      TraceLogger.end("AVToolsHelper@51fc.fetchChallengeDetail$1L");
      return null;
   }

   // Runs the task body selected by taskIndex.
   @Override
   public final Object call() {
      // Indices outside 0 to 2 return null.
      switch (this.taskIndex) {
         case 0:
            return call$0(this);
         case 1:
            return call$1(this);
         case 2:
            return call$2(this);
         default:
            return null;
      }
   }
}
