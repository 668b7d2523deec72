/*
 * Coroutine body that turns the configured media list into extraction requests and starts
 * automatic cutting on them. Mode 1 runs a single fixed scene; any other mode runs the configured
 * and default scenes minus a set loaded from settings. startAutoCut returns a function, which is
 * invoked at once, so the work starts before this body returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.autocut.AutoCutComponent$realStartAutoCut$1$1",
        f = "AutoCutComponent.kt",
        l = {},
        m = "invokeSuspend")
public final class AutoCutStartLambda extends SuspendLambda implements Function2 {
    public final AutoCutConfig $config;
    public final int $mode;

    public AutoCutStartLambda(AutoCutConfig autoCutConfig, int i, Continuation<? super AutoCutStartLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$config = autoCutConfig;
        this.$mode = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoCutStartLambda(this.$config, this.$mode, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AutoCutStartLambda) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutComponent@2715.realStartAutoCut$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<AutoCutMediaModel> list = this.$config.processConfig.mediaModels;
        ArrayList arrayList = new ArrayList(CollectionUtils2.newSizedList(list, 10));
        // Builds one request per media model, in list order; an empty list gives an empty request
        // list, which is still passed on.
        for (AutoCutMediaModel autoCutMediaModel : list) {
            String str = autoCutMediaModel.filePath;
            boolean z = autoCutMediaModel.isVideoType;
            // Only videos carry a duration and images get 0: a video with duration 4000 keeps
            // 4000, while a photo sends 0.
            long j = z ? autoCutMediaModel.duration : 0L;
            Boolean valueOf = Boolean.valueOf(z);
            String str2 = autoCutMediaModel.fileUriPath;
            // A missing URI path becomes an empty string, so the request never holds null in that
            // position.
            if (str2 == null) {
                str2 = "";
            }
            arrayList.add(
                    new ExtractionRequest(
                            str,
                            j,
                            valueOf,
                            null,
                            str2,
                            null,
                            false,
                            104));
        }
        // Any mode other than 1, including 0 or a negative value, takes the settings-driven branch
        // below.
        if (this.$mode == 1) {
            AutoCutTemplateKt.startAutoCut(
                            arrayList,
                            Collections.singleton("clip_d128"))
                    .invoke();
        } else {
            // Touches the helper object so that it is loaded before the scenes are read.
            AutoCutHelper.INSTANCE.getClass();
            // The scene set is built as a union followed by a minus: with scenes {a, b}, defaults
            // {b, c} and a loaded set {c}, the result is {a, b}.
            AutoCutTemplateKt.startAutoCut(
                            arrayList,
                            SetUtils.minus(
                                    SetUtils.union(
                                            ChooseSceneConfig.getScenes(),
                                            ChooseSceneConfig.getDefaultScenes()),
                                    SettingSetHolder.loadSettingSet()))
                    .invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoCutComponent@2715.realStartAutoCut$1$1");
        return unit;
    }
}
