/*
 * Holds the resume state for IMCameraBridgeService.uploadAvatarFile and re-enters that method when
 * resumed. invokeSuspend records the resume value, flags labelBits, and calls
 * uploadAvatarFile(null, this) with itself as the continuation. It returns the marker from
 * _07td.LJFF() as is when they are identical, and otherwise boxes the outcome in Result2. Both
 * return paths end the trace section first.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.camera.IMCameraBridgeService;

import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.saas.host.impl.camera.IMCameraBridgeService", f = "IMCameraBridgeService.kt", l = {266}, m = "uploadAvatarFile-gIAlu-s")
public final class ImCameraUploadAvatarContinuation extends _03Yr {

    public Object spilledValue;
    public Object result;
    public int labelBits;
    public final IMCameraBridgeService service;

    public ImCameraUploadAvatarContinuation(IMCameraBridgeService iMCameraBridgeService, _03KS<? super ImCameraUploadAvatarContinuation> continuation) {
        super((_03KS) continuation);
        this.service = iMCameraBridgeService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMCameraBridgeService@a6bf.uploadAvatarFile$1");
        this.result = obj;
        // Only the top bit is set and the lower bits survive; for example, a labelBits of 2
        // becomes Integer.MIN_VALUE + 2.
        this.labelBits |= Integer.MIN_VALUE;
        Object objUploadAvatarFile = this.service.uploadAvatarFile(null, this);
        if (objUploadAvatarFile == _07td.LJFF()) {
            TraceSection.end("IMCameraBridgeService@a6bf.uploadAvatarFile$1");
            return objUploadAvatarFile;
        }
        Result2 boxed = Result2.box_impl(objUploadAvatarFile);
        TraceSection.end("IMCameraBridgeService@a6bf.uploadAvatarFile$1");
        return boxed;
    }
}
