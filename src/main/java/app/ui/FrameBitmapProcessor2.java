/*
 * Converts each raw extracted frame into an ARGB_8888 Bitmap. It then hands the bitmap, with the
 * owning AiChatExtractFramesComp, to a runnable scheduled through the component's lifecycle. A
 * frame with a null buffer is skipped, yet the method still returns true.
 */
package app.ui;

import Y.ARunnableS94S0200000_28;

import android.graphics.Bitmap;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;

import java.nio.ByteBuffer;

/** 抽帧处理器：把帧数据转成 Bitmap 后交给组件 */
public final class FrameBitmapProcessor2 implements FrameProcessor2 {

    public final AiChatExtractFramesComp component;

    public FrameBitmapProcessor2(AiChatExtractFramesComp component) {
        this.component = component;
    }

    @Override
    public boolean processFrame(ByteBuffer byteBuffer, int width, int height, int timeStampInMs) {
        EventLogger17.record();
        if (byteBuffer != null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            AiChatLogger2.info("AiChatExtractFramesComp", "extractFrames: width: " + width + ", height: " + height);
            // The buffer is rewound to position 0 before copying. It must hold width*height*4
            // bytes, so a 720x1280 frame needs 3,686,400 bytes.
            bitmap.copyPixelsFromBuffer(byteBuffer.position(0));
            final AiChatExtractFramesComp component = this.component;
            LifecycleOwnerExtensionsKt.LIZJ(component, new ARunnableS94S0200000_28(bitmap, component, 12));
        }
        return true;
    }
}
