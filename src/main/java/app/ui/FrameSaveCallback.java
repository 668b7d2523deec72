/*
 * Adapts a four-argument frame callback: it reads a ByteBuffer, a width and a height, then
 * launches VideoFrameCaptureSaver on EmptyCoroutineScope with the stored done action and target
 * file.
 */
package app.ui;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameSaveCallback extends LambdaBase implements FourArgCallback {
    public final Function0<Unit> onDone;
    public final File file;

    public FrameSaveCallback(CaptureDoneAction onDone, LocalFile file) {
        super(4);
        this.onDone = onDone;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        int width = ((Number) obj2).intValue();
        int height = ((Number) obj3).intValue();
        ((Number) obj4).intValue();
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new VideoFrameCaptureSaver(width, height, byteBuffer, onDone, file, null), 3);
        return Boolean.FALSE;
    }
}
