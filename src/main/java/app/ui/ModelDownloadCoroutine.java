/*
 * A coroutine body that starts model downloads along one of two paths, chosen by whether
 * ILAScanManager.scanner is set. With a scanner, the callbacks are wrapped in CallbackWrapper2 and
 * added to ILAScanManager.provider while holding its lock, then DownloadModels runs. onComplete is
 * also invoked at once when ABSettingManager's EnableDownloadModelScene is true. Without a
 * scanner, ModelCallbackHolder.download gets a fixed list of model names and the same callbacks.
 * create builds a fresh copy holding the same callbacks, and invoke creates one and runs it.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ABSettingManager;
import com.bytedance.ilasdk.jni.ITMScan;

import java.util.ArrayList;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.bytedance.ilasdk.material.internal.ILAMaterialSDKImpl$downloadModels$1", f = "ILAMaterialSDKImpl.kt", l = {}, m = "invokeSuspend")
public final class ModelDownloadCoroutine extends _0mlP implements Function2 {

    // May be null. Only the direct call on the scanner path checks for null; the wrapper receives
    // it as is.
    public final Function0<Unit> onComplete;

    public final Function1<Exception, Unit> onError;

    public ModelDownloadCoroutine(_03KS continuation, Function0 function0, Function1 function1) {
        super(2, continuation);
        this.onComplete = function0;
        this.onError = function1;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ModelDownloadCoroutine(completion, this.onComplete, this.onError);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ILAMaterialSDKImpl@a5d8.downloadModels$1");
        _07td.LJFF();
        // ResultUtils.throwOnFailure checks the incoming value before either download path starts.
        ResultUtils.throwOnFailure(obj);
        if (ILAScanManager.scanner != null) {
            Function0 function0 = this.onComplete;
            CallbackWrapper2 callbackWrapper2 = new CallbackWrapper2(function0, this.onError);
            ModelManager2 provider = ILAScanManager.provider;
            // If the provider is null, the wrapper is never registered, but DownloadModels still
            // runs below.
            if (provider != null) {
                // The add is synchronized on the provider, so it is serialized with any other
                // block that locks the same object.
                synchronized (provider) {
                    ((ArrayList) provider.callbacks).add(callbackWrapper2);
                }
            }
            // scanner is read again instead of reusing the earlier check, so a null at this point
            // skips DownloadModels.
            ITMScan iTMScan = ILAScanManager.scanner;
            if (iTMScan != null) {
                iTMScan.DownloadModels();
            }
            // When the setting is true, onComplete runs right after DownloadModels is started, in
            // addition to being held by the wrapper.
            if (ABSettingManager.instance().EnableDownloadModelScene() && function0 != null) {
                function0.invoke();
            }
        } else {
            // Sixteen model names go to the fallback download together with the same two
            // callbacks.
            ModelCallbackHolder.download(
                new String[]{"tt_porn_classifier", "tt_face", "tt_faceverify",
                             "tt_face_attribute_exp", "tt_face_attribute_extra",
                             "tt_face_extra", "tt_face_attribute_age", "tt_leader_db",
                             "nodehub_clip_d128_ilasdk", "nodehub_c3_300_ilasdk",
                             "nodehub_c1500", "tt_after_effect", "tt_sim", "tt_c1_small",
                             "lens_vida_aes", "vlm_edge_with_script"}, this.onComplete,
                this.onError);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ILAMaterialSDKImpl@a5d8.downloadModels$1");
        return unit;
    }
}
