/*
 * Zero-argument function that looks up IPostRollAdService through ServiceManager on every invoke
 * and returns its post-roll ad helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.midad.IPostRollAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class PostRollAdProvider extends LambdaBase implements Function0 {
   @Override
   public final Object invoke() {
      return ServiceManager.get().getService(IPostRollAdService.class).getPostRollAdHelper();
   }

    public PostRollAdProvider() {
        super(0);
    }
}
