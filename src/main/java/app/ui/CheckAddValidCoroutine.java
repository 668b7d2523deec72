/*
 * Finishes the add-media validity check on the coroutine side. It resets the host chooser and then
 * takes one of two paths. If the launching scope is still active and the check passed, it returns
 * the chosen media list to the host activity as an OK result and closes that activity. Otherwise
 * it shows an error toast. Each call to invoke builds a fresh instance through create, stores the
 * scope argument in scope, and runs invokeSuspend at once with Unit. The body has no suspension
 * point and returns Unit on both paths.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.VideoChosenResultFromAddSceneImpl$checkAddValid$1$1",
        f = "VideoChosenResultFromAddSceneImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CheckAddValidCoroutine extends SuspendLambda
        implements Function2 {
    // Holds the first argument handed to create; invokeSuspend casts it to CoroutineScope only to
    // test whether that scope is still active.
    public Object scope;
    public final AddSceneMediaChooser host;
    public final boolean isValid;
    public final List<MediaModel> mediaList;

    @Override
    public final Object invoke(Object o, Object o1) {
        // The body never suspends, so whatever invokeSuspend returns goes straight back to the
        // caller of invoke.
        return ((ContinuationBase) (Object) this.create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        CheckAddValidCoroutine coroutine = new CheckAddValidCoroutine(this.host, this.isValid, this.mediaList, (Continuation) continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        // resetState runs before the scope and validity test, so the host is reset on both the
        // result path and the toast path.
        this.host.resetState();
        boolean active = CoroutineScopeFactory.isActive(launchScope);
        String message = null;
        // A scope that is no longer active is treated like a failed check: results are not
        // delivered and the toast branch runs instead.
        if (active && this.isValid) {
            AddSceneMediaChooser chooser = this.host;
            List<MediaModel> list = this.mediaList;
            Intent intent = new Intent();
            // The media list is copied into an ArrayList because the extra requires one; readers
            // find it under the key key_choose_media_data.
            intent.putParcelableArrayListExtra("key_choose_media_data", new ArrayList<>(list));
            // -1 equals Activity.RESULT_OK, so the caller sees a successful result carrying the
            // intent above.
            ActivityResults.setActivityResult(-1, chooser.activity, intent, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPpNNMOSh4RrNHWQa6q78DLXPjiLrLvb8ajrKmluJQKZx4=", null));
            Activity activity = chooser.activity;
            if (activity instanceof MvChoosePhotoActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.finish();
                int exitAnim;
                try {
                    // When canFinish returns true, no exit animation is used (0). When it returns
                    // false or throws, R.anim.a4 is used; overridePendingTransition then applies
                    // it to this finish.
                    if (ActivityFinisher.canFinish(baseActivity)) {
                        exitAnim = 0;
                    } else {
                        exitAnim = R.anim.a4;
                    }
                } catch (Throwable e) {
                    exitAnim = R.anim.a4;
                }
                baseActivity.overridePendingTransition(0, exitAnim);
            } else {
                activity.finish();
            }
        } else {
            // message stays null when there is no activity or no resources, and the toast below is
            // then skipped.
            ContextThemeWrapper wrapper = this.host.activity;
            if (wrapper != null) {
                Resources resources = wrapper.getResources();
                if (resources != null) {
                    message = resources.getString(R.string.qsf);
                }
            }

            if (this.host.activity != null && message != null) {
                Activity activity = this.host.activity;
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.message(message);
                ToastHelper.show(activity, 4004, builder);
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid$1$1");
        return unit;
    }

    public CheckAddValidCoroutine(
            AddSceneMediaChooser host,
            boolean isValid,
            List<? extends MediaModel> mediaList,
            Continuation<? super CheckAddValidCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
        this.isValid = isValid;
        this.mediaList = (List<MediaModel>) mediaList;
    }
}
