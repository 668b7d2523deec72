/*
 * Selection interceptor that blocks a model flagged as inappropriate content when the count
 * provider reports exactly 2. On interception it shows a toast and then runs onLimitReached,
 * unless VideoDurationLimitHandler.shouldSkipToast accepts the select callback.
 */
package app.ui;

import app.lambda.ThunkFunction;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiCreateLimitRule extends BaseInterceptor {
    public final Function0<Integer> countProvider;
    public final Function0<Unit> onLimitReached;

    @Override
    public final boolean check(SelectCallback callback, TikTokMediaModel target) {
        Integer invoke = this.countProvider.invoke();
        // A null count or any value other than 2 lets the item through; for example, a count of 1
        // never blocks, even for flagged content.
        if (invoke != null && invoke.intValue() == 2 && target.isInappropriateContent()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onIntercepted(Context context, TikTokMediaModel item, SelectCallback callback) {
        // Returning here also skips onLimitReached, so that callback runs only when the toast is
        // shown.
        if (VideoDurationLimitHandler.shouldSkipToast(callback)) {
            return;
        }
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.messageRes(R.string.trv);
        creativeToastBuilder.isTuxToastLegacy(true);
        ToastHelper.showToast(context, 6014, creativeToastBuilder);
        this.onLimitReached.invoke();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AiCreateLimitRule(ThunkFunction thunkFunction, ThunkFunction thunkFunction2) {
        this.countProvider = thunkFunction;
        this.onLimitReached = thunkFunction2;
    }
}
