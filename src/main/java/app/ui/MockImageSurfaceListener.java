/*
 * Sizes the texture's buffer from the live core's settings when the texture becomes available,
 * then passes a new Surface to the widget. The live core is looked up through DataChannelGlobal on
 * every callback, and the callback's own width and height are ignored.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorVideoMockPath;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.text.StringsKt;

/**
 * mock 模式的 Surface 接收器。
 * 当 SurfaceTexture 可用时，按 LiveCore 配置设置缓冲区尺寸并创建 Surface，
 * 然后按 mock 路径后缀（.png/.jpg）加载 mock 图片，否则加载 mock 视频。
 */
public final class MockImageSurfaceListener extends TextureListenerAdapter {

    public final MockImageVideoWidget widget;

    public MockImageSurfaceListener(MockImageVideoWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // 获取 Live 实例配置视频尺寸
        CaptureEngine liveLive = (CaptureEngine) DataChannelGlobal.INSTANCE.get(LiveCoreServiceKey.class);
        LiveStreamBase live = null;

        if (liveLive != null) {
            live = liveLive.getLiveCore();
        }

        // Each dimension falls back on its own, 720 and 1280, when the live core or its settings
        // are absent. Otherwise the buffer width is read from getVideoHeight and the height from
        // getVideoWidth.
        int w = 720;
        if (live != null) {
            LiveStreamBuilder builder = live.getLiveSettings();
            if (builder != null) {
                w = builder.getVideoHeight();
            }
        }

        int h = 1280;
        if (live != null) {
            LiveStreamBuilder builder2 = live.getLiveSettings();
            if (builder2 != null) {
                h = builder2.getVideoWidth();
            }
        }

        surfaceTexture.setDefaultBufferSize(w, h);
        // previewSurface is assigned before either start call below runs.
        widget.previewSurface = new Surface(surfaceTexture);


        String value = LiveAnchorVideoMockPath.INSTANCE.getValue();
        // The suffix check is case-sensitive (ignoreCase is false), so "clip.PNG" goes to
        // startMockVideo.
        if(StringsKt.endsWith(value, ".png", false) || StringsKt.endsWith(value, ".jpg", false) ){
            widget.startMockImage(value);
        }else{
            widget.startMockVideo(value);
        }
    }

}
