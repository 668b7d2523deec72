/*
 * Interceptor that defers to the owning adapter's media filter: check blocks whatever the filter
 * disallows, and onIntercepted lets the filter react.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaFilterHostRule extends BaseInterceptor {
    public final MvImageChooseAdapter owner;

    @Override
    public final boolean check(SelectCallback callback, TikTokMediaModel target) {
        // The filter is read again on every call, and a null filter never blocks.
        MediaChooseInterceptor mediaChooseInterceptor = this.owner.mediaFilter;
        if (mediaChooseInterceptor != null && !mediaChooseInterceptor.isAllowed(target)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onIntercepted(Context context, TikTokMediaModel item, SelectCallback callback) {
        if (VideoDurationLimitHandler.shouldSkipToast(callback)) {
            return;
        }
        // Assumes mediaFilter is non-null, as it was when check returned true.
        this.owner.mediaFilter.shouldIntercept(context, item);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public MediaFilterHostRule(MvImageChooseAdapter mvImageChooseAdapter) {
        this.owner = mvImageChooseAdapter;
    }
}
