/*
 * Contract for publish operations built around a VideoPublishEditModel. It covers creating and
 * preparing models, setting the video path, reading the publish config, checking a model, showing
 * and saving the cover, handling an activity result, resolving paths and validating an NLE
 * timeline. Callbacks are passed as Kotlin function objects. PublishDelegate implements it by
 * forwarding each call to the instance it gets from the service locator.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEError;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PublishService3 {

    void prepareModel(HostActivity hostActivity, VideoPublishEditModel model);

    void setVideoPath(VideoPublishEditModel model, String path);

    PublishSettings2 getPublishConfig();

    boolean checkModel(VideoPublishEditModel model);

    VideoPublishEditModel createModel(Aweme aweme, Activity activity);

    void showCover(HostActivity hostActivity, LifecycleOwner owner, RemoteImageView imageView, VideoPublishEditModel model, Function1 callback);

    void handleResult(int n, Intent intent, VideoPublishEditModel model, Function0<Unit> callback);

    String resolvePath(String path);

    NLEError validateTimeline(String path, NLEModel nleModel);

    void saveCover(VideoPublishEditModel model, Bitmap bitmap, String path, Function0<Unit> callback);
}
