/*
 * Sizes the texture's buffer from the live core's settings and passes a new Surface to the widget,
 * but starts no playback. The live core is looked up through DataChannelGlobal on each callback,
 * and the callback's width and height arguments are unused.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.bytedance.android.livesdk.broadcast.interaction.widget.debug.MockImageVideoWidget;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

/**
 * mock 模式的 Surface 接收器。
 * 当 SurfaceTexture 可用时，按 LiveCore 配置设置缓冲区尺寸并创建 Surface 交给 widget。
 */
public final class MockVideoSurfaceListener extends TextureListenerAdapter {

    public final MockImageVideoWidget widget;

    public MockVideoSurfaceListener(MockImageVideoWidget widget) {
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
        // Each availability callback assigns a new Surface wrapping this texture.
        widget.previewSurface = new Surface(surfaceTexture);
    }
}
