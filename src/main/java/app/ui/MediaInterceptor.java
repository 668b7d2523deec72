/*
 * Contract for one step of media checking: intercept yields an outcome, isSuspend says whether the
 * step may suspend, and onResult reacts to the result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface MediaInterceptor<T extends InterceptResultBase> {
    Object intercept(TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3, DoInterceptState state);

    boolean isSuspend();

    void onResult(T t, Context context, TikTokMediaModel tikTokMediaModel, MediaSource3 mediaSource3);
}
