/*
 * Receives an action on an Aweme with its context, source view, liked flag and two lazily
 * evaluated Long suppliers.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

public interface AwemeActionCallback extends AdPageController {
    void onAwemeAction(Context context, Aweme aweme, View actionView, boolean isLiked, Function0<Long> mocLikeParamKey, Function0<Long> getViewDurationInFragment);
}
