/*
 * Builds a token request for the auto-jump entry on the given activity's page, returning null for
 * a null activity or when building fails.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.concurrent.CancellationException;

public final class AutoJumpPrefetcher {
    public static BtmEntity buildAutoJumpPrefetch(Activity activityContext) {
        if (activityContext != null) {
            try {
                BtmTokenRequest request = new BtmTokenRequest();
                // The code joins the auto-jump C code and the default icon D code with a single
                // '.' character.
                request.code = EcCodeEnum.AUTO_JUMP.getCCode() + '.' + BtmIconCode.DEFAULT.getDCode();
                request.finder = PageFinder.via(activityContext);
                return new BtmEntity(request, null);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                ErrorReporter.report(th);
                Result.constructor_impl(new ResultFailure(th));
            }
        }
        return null;
    }
}
