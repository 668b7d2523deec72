/*
 * Three callbacks: two handle the result of an asynchronous recorder concat, and one reports a
 * return from a share to direct messages. Case 0 logs the concat return code and posts a
 * ConcatResultRunnable to the main looper. Case 1 logs it and queues a ConcatResultTask on the
 * recorder's engine. Case 2 sends a return-to-app response and logs an event, and other ids return
 * null.
 */
package app.functions;

import app.ui.AppContextProvider6;
import app.ui.CameraVideoRecorder;
import app.ui.ConcatCallback;
import app.ui.ConcatResultTask;
import app.ui.DmShareErrorStatus;
import app.ui.EventTracker43;
import app.ui.ParamsBuilder;
import app.ui.RecorderEngine;
import app.ui.ShareContext4;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.asve.recorder.RecorderConcatResult;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.openshare.IShareRespSendService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecorderShareFunction implements Function1 {
    public final int id;
    public Object first;
    public Object second;

    public RecorderShareFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            RecorderConcatResult recorderConcatResult = (RecorderConcatResult) obj;
            CameraVideoRecorder recorder = (CameraVideoRecorder) this.first;
            AppContextProvider6.getLogger().i("CameraVideoRecorder executeAsync concatasync result " + recorderConcatResult.ret);
            // Handling moves onto the main looper, so the runnable runs on the UI thread whatever
            // thread delivered the result.
            ViewUtils5.post(new BPEAHandler(Looper.getMainLooper()), new ConcatResultRunnable(recorder, (ConcatCallback) this.second, recorderConcatResult, 0));
            return Unit.INSTANCE;
        } else if (i == 1) {
            RecorderConcatResult recorderConcatResult = (RecorderConcatResult) obj;
            ConcatCallback callback = (ConcatCallback) this.second;
            CameraVideoRecorder recorder = (CameraVideoRecorder) this.first;
            AppContextProvider6.getLogger().i("CameraVideoRecorder concatWithReleaseGPUResource concatAsync result " + recorderConcatResult.ret);
            // The paths and return code are read out, so the task gets plain values rather than
            // the result object.
            String videoPath = recorderConcatResult.videoPath;
            String audioPath = recorderConcatResult.audioPath;
            int ret = recorderConcatResult.ret;
            RecorderEngine engine = recorder.engine;
            // With no engine the result is dropped, and the callback is not reached from here.
            if (engine != null) {
                engine.enqueue(new ConcatResultTask(recorder, callback, videoPath, audioPath, ret));
            }
            return Unit.INSTANCE;
        } else if (i != 2) {
            return null;
        } else {
            Activity activity = (Activity) this.first;
            ShareContext4 shareContext4 = (ShareContext4) this.second;
            // The response is sent before the event is logged. The event params carry the client
            // key, SDK name and SDK version from the share context.
            ServiceManager.get().getService(IShareRespSendService.class).sendResponse(activity, DmShareErrorStatus.RETURN_TO_APP);
            ParamsBuilder builder = new ParamsBuilder();
            builder.put("channel", shareContext4.mClientKey);
            builder.put("launch_method", "share_to_dm");
            builder.put("sdk_name", shareContext4.getSdkNameForServer());
            builder.put("sdk_version", shareContext4.mSdkVersion);
            EventTracker43.onEvent("return_to_origin_app", builder.params);
            return Unit.INSTANCE;
        }
    }
}
