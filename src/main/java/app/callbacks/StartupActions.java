/*
 * Four startup callbacks chosen by kind. Kind 0 enables a beauty panel, kind 1 adds a
 * PageHandlerActions(1) handler to a ParamBuilder, and kind 2 forwards a log message. Kind 3
 * launches a red-dot follow feed preload coroutine on a random share of calls. Kind 1 and unknown
 * kinds return null, and the rest return Unit.
 */
package app.callbacks;

import android.app.Application;

import app.base.AccountService;
import app.beauty.BeautyPanelContract;
import app.ui.CoroutineContextHolder;
import app.ui.CoroutineLauncher6;
import app.ui.FollowFeedPreloader;
import app.ui.FollowNoticePreloadAction;
import app.ui.LogForwarder;
import app.ui.PageConfig;
import app.ui.PageConfigs;
import app.ui.ParamBuilder;
import app.ui.PreloadSource;

import com.ss.android.ugc.aweme.changeregion.ui.MusCountryListActivity;
import com.ss.android.ugc.aweme.experiment.FollowingRedDotOptExp;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StartupActions implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public StartupActions(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         ((BeautyPanelContract)arg).setEnabled(true);
         return Unit.INSTANCE;
      case 1:
         ParamBuilder builder = (ParamBuilder)arg;
         String pageId = MusCountryListActivity._pnsPageId;
         PageConfig config = PageConfigs.instance;
         builder.addHandler(new PageHandlerActions(1));
         return null;
      case 2:
         String message = (String)arg;
         Application application = AccountService.application;
         // The message string is passed to LogForwarder exactly as received.
         LogForwarder.forward(message);
         return Unit.INSTANCE;
      case 3:
         // Only a sampled share of calls starts the preload.
         if(((Random)FollowingRedDotOptExp.random.getValue()).nextFloat()
               < FollowingRedDotOptExp.getConfig().preloadSampleRate) {
            // nextFloat is uniform in [0, 1), so a preloadSampleRate of 0.25 enters this block
            // about a quarter of the time. A rate of 0 or less never enters it, and 1 or more
            // always does.
            FollowFeedPreloader preloader = FollowFeedPreloader.instance;
            PreloadSource source = PreloadSource.RED_DOT;
            // The action is launched on the scope held by FollowFeedPreloader.scope with source
            // RED_DOT. The two nulls and the final 3 go to CoroutineLauncher6.launch unchanged.
            CoroutineLauncher6.launch((CoroutineContextHolder)FollowFeedPreloader.scope.getValue(), null, null, new FollowNoticePreloadAction(source, null), 3);
         }
         return Unit.INSTANCE;
      default:
         return null;
      }
   }
}
