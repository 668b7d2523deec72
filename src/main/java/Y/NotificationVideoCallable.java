/*
 * Runs one of two tasks chosen by kind, with the fields reused differently for each kind. Kind 0
 * builds a Notification from a Function0 and shows it under notificationID through a
 * LiveSettingsChecker that wraps the PublishService, then returns Unit. Kind 1 turns a list of
 * VideoSegment objects into clip source and timeline parameters, inserts them into the presenter's
 * solver, and returns the resulting status code as an Integer.
 */
package Y;

import X.LiveSettingsChecker;
import X.StickPointVideoPresenter;
import X.TraceLogger;

import android.app.Notification;

import com.ss.android.ugc.aweme.scheduler.PublishService;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.vesdk.clipparam.VEClipSourceParam;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p2l.InteractionMode;

public class NotificationVideoCallable implements Callable<Object> {
   public Object presenter;
   /**
    * The notification id for kind 0; for kind 1 it is a count from which the list size is
    * subtracted to get the insert index.
    */
   public int notificationID;
   public Object provider;
   public final int kind;

   public NotificationVideoCallable(int notificationID, Object provider, Object presenter, int kind) {
      this.kind = kind;
      this.notificationID = notificationID;
      this.provider = provider;
      this.presenter = presenter;
   }

   public static final Object showNotificationAsync(NotificationVideoCallable task) {
      TraceLogger.begin("PublishService@53fa.showNotificationAsync$1");
      // The provider is invoked only when call runs, so the Notification is built at that moment
      // rather than at construction.
      Notification notification = (Notification)((Function0)task.provider).invoke();
      PublishService service = (PublishService)task.presenter;
      LiveSettingsChecker checker = new LiveSettingsChecker(service);
      checker.showNotification(task.notificationID, notification);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PublishService@53fa.showNotificationAsync$1");
      return unit;
   }

   public static final Object addVideoList(NotificationVideoCallable task) {
      TraceLogger.begin("StickPointVideoPresenter@671e.addVideoList$1");
      // Example: notificationID 7 with 3 segments gives insert index 4.
      int index = task.notificationID - ((List)task.provider).size();
      ArrayList sourceParams = new ArrayList();
      ArrayList timelineParams = new ArrayList();
      Iterator iterator = ((Iterable)task.provider).iterator();

      while(iterator.hasNext()) {
         VideoSegment segment = (VideoSegment)iterator.next();
         VEClipSourceParam sourceParam = new VEClipSourceParam();
         String path = segment.getFilePath(false);
         String filePath = path.toString();
         sourceParam.clipFilePath = filePath;
         sourceParam.clipWidth = segment.width;
         sourceParam.clipHeight = segment.height;
         sourceParams.add(sourceParam);
         VEClipTimelineParam timelineParam = new VEClipTimelineParam();
         timelineParam.speed = InteractionMode.NORMAL.value();
         timelineParam.trimIn = 0;
         // Each clip keeps its full length, with trimIn 0 and trimOut the segment duration cast to
         // int, at normal speed.
         timelineParam.trimOut = (int)segment.duration;
         timelineParams.add(timelineParam);
      }

      // Each solver step runs only if the previous one returned a non-negative code, and the first
      // negative code or the last step's code is returned. Example: if addVideos returns -2, the
      // method returns -2 and skips the other two calls.
      int result = ((StickPointVideoPresenter)task.presenter).solver.addVideos(index, sourceParams, timelineParams);
      if (result >= 0) {
         result = ((StickPointVideoPresenter)task.presenter).solver.updateAlgorithmFromNormal();
         if (result >= 0) {
            result = ((StickPointVideoPresenter)task.presenter).solver.genRandomSolve();
         }
      }

      Integer boxedResult = result;
      TraceLogger.end("StickPointVideoPresenter@671e.addVideoList$1");
      return boxedResult;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            return showNotificationAsync(this);
         case 1:
            return addVideoList(this);
         default:
            return null;
      }
   }
}
