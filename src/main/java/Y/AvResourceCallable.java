/*
 * A Callable that uses its id to pick one of two audio/video resource jobs, each wrapped in trace
 * markers. Id 0 copies two raw resources into a path resolved by the effect SDK's path adapter. Id
 * 1 asks the internal AV service to copy the default duet layout. Any other id returns null.
 */
package Y;

import X.TraceLogger;
import X.ZipExtractor;
import X.ServiceLocator30;

import android.app.Application;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IFoundationAVService;
import com.ss.android.ugc.aweme.services.IInternalAVService;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.IOException;
import java.util.concurrent.Callable;

public class AvResourceCallable implements Callable {
   public final int $id$;

   public AvResourceCallable(int id) {
      this.$id$ = id;
   }

   public static final Object call$0(AvResourceCallable task) throws IOException {
      TraceLogger.begin("EffectDataProvider@abb5.copyInternalFilterResources$1L");
      Application application = ServiceLocator30.application;
      // An IOException from either copy propagates out of call() unhandled, so the end marker is
      // skipped and the second resource may not be copied.
      ZipExtractor.copyResource(application, R.raw.fake3d, ServiceLocator30.locate().getEffectSdk().getPathAdapter().resolvePath(""));
      ZipExtractor.copyResource(application, R.raw.soul_scale, ServiceLocator30.locate().getEffectSdk().getPathAdapter().resolvePath(""));
      TraceLogger.end("EffectDataProvider@abb5.copyInternalFilterResources$1L");
      return null;
   }

   public static final Object call$1(AvResourceCallable task) {
      // The service is looked up under IInternalAVService and cast to IFoundationAVService to
      // reach tryCopyDuetDefaultLayout.
      TraceLogger.begin("DuetWithMovieHelper@adfe.tryCopyDuetDefaultLayout$1L");
      ((IFoundationAVService)ServiceManager.get().getService(IInternalAVService.class)).tryCopyDuetDefaultLayout();
      TraceLogger.end("DuetWithMovieHelper@adfe.tryCopyDuetDefaultLayout$1L");
      return null;
   }

   @Override
   public final Object call() throws IOException {
      int id = this.$id$;
      Object result = null;
      // Unknown ids fall to the empty default and return the initial null.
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
