/*
 * A Callable that uses its id to choose between logging the "slide_up_show_loading" event inside
 * trace markers (id 0) and returning JediViewModel.computeResult() (id 1). Any other id returns
 * null.
 */
package Y;

import X.EventTracker43;
import X.TraceLogger;

import com.bytedance.jedi.arch.JediViewModel;

import java.util.concurrent.Callable;

public class LoadingEventCallable implements Callable {
   public final int $id$;

   public LoadingEventCallable(int id) {
      this.$id$ = id;
   }

   public static final Object call$0(LoadingEventCallable task) {
      TraceLogger.begin("LoadMoreFrameLayout@3c7d.reportShowLoadingEvent$1L");
      EventTracker43.onEventV3("slide_up_show_loading");
      TraceLogger.end("LoadMoreFrameLayout@3c7d.reportShowLoadingEvent$1L");
      return null;
   }

   public static final Object call$1(LoadingEventCallable task) {
      // Unlike call$0, this branch adds no trace markers and passes the computed result straight
      // back to the caller.
      return JediViewModel.computeResult();
   }

   @Override
   public final Object call() {
      int id = this.$id$;
      Object result = null;
      switch(id) {
      case 0:
         result = call$0(this);
         break;
      case 1:
         result = call$1(this);
         break;
      default:
      }

      return result;
   }
}
