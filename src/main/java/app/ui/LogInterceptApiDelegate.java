/*
 * Singleton ILogInterceptApi that fixes its target at construction: the service registered for
 * ILogInterceptApi if the registry has one, else one LogInterceptImpl shared through
 * ServiceRegistry2.logInterceptImpl. Both intercept checks pass arguments and result straight
 * through.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LogInterceptImpl;
import com.ss.android.ugc.aweme.performanceopt.api.ILogInterceptApi;

import org.json.JSONObject;

// Forwards to the registered ILogInterceptApi, falling back to a shared LogInterceptImpl.
public final class LogInterceptApiDelegate implements ILogInterceptApi {

   public static final LogInterceptApiDelegate INSTANCE = new LogInterceptApiDelegate();
   public final ILogInterceptApi api;

   public LogInterceptApiDelegate() {
      Object service = ServiceRegistry2.getService(ILogInterceptApi.class, false);
      if (service != null) {
         this.api = (ILogInterceptApi)service;
      } else {
         if (ServiceRegistry2.logInterceptImpl == null) {
            // Rechecked under the lock so threads racing past the first null check do not each
            // create and store their own instance.
            synchronized(ILogInterceptApi.class) {
               if (ServiceRegistry2.logInterceptImpl == null) {
                  ServiceRegistry2.logInterceptImpl = new LogInterceptImpl();
               }
            }
         }

         // api is final, so a service registered after INSTANCE exists is never picked up.
         this.api = ServiceRegistry2.logInterceptImpl;
      }
   }

   @Override
   public boolean shouldIntercept(String sessionId) {
      return this.api.shouldIntercept(sessionId);
   }

   @Override
   public boolean shouldInterceptEvent(String sessionId, JSONObject params) {
      return this.api.shouldInterceptEvent(sessionId, params);
   }
}
