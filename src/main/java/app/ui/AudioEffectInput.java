/*
 * Receives PCM frames and checks that each is a direct ByteBuffer whose byteSize equals frameCount
 * times 100. While enabled, it passes the frame under lock to the effect engine's audio
 * processing. Then, when rendering is on and not muted, it passes the frame to the engine's audio
 * render sink. The flags are plain fields read on each frame, and the handler is looked up once in
 * the constructor.
 */
package app.ui;

import android.os.Handler;
import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// ═════════════════════════════════════════════════════════════════════════════
// 音频特效输入头。
//
// 职责:把拿到的原始 PCM 先交给特效引擎做音频处理,开启转发且未静音时,
// 再把数据交给特效引擎的音频渲染端。
// ═════════════════════════════════════════════════════════════════════════════
public final class AudioEffectInput implements FrameListener3 {

    public final EffectEngine2 effect;
    public final AudioDeviceModule audioDeviceModule;
    public final Handler handler;

    /**
     * Held across both the processing call and the render forward, so no other holder of this lock
     * runs between the two steps of one frame.
     */
    public final Object lock;                               // 同步特效音频处理
    public boolean enabled;                                 // 总开关
    public boolean renderEnabled;                           // 是否转发给特效音频渲染端
    public boolean paused;
    public boolean muted;                                   // 静音时不转发

    /**
     * 通过 serviceLocator 取 RenderThreadHolder 的 Handler,没有该服务时为 null。
     */
    public AudioEffectInput(PushConfig config, EffectEngine2 effect, AudioDeviceModule audioDeviceModule) {
        this.effect = effect;
        this.audioDeviceModule = audioDeviceModule;
        this.lock = new Object();
        RenderThreadHolder holder = config.serviceLocator.getService(RenderThreadHolder.class);
        this.handler = holder != null ? holder.getHandler() : null;
    }

    @Override
    public final void onFrame(Buffer buffer, int frameCount, int byteSize, int channel, long ptsMs) {
        // 要求直接 ByteBuffer,且每帧为 10ms 数据(frameCount * 100 == byteSize)。
        if (!(buffer instanceof ByteBuffer) || !((ByteBuffer) buffer).isDirect()) {
            throw new AndroidRuntimeException("Audio buffer should be a direct byte buffer!");
        }
        // For example, frameCount 441 passes only with byteSize 44100. A mismatch throws before
        // the enabled check, so bad frames fail even while disabled.
        if (frameCount * 100 != byteSize) {
            throw new AndroidRuntimeException("Audio data should be 10ms per frame!");
        }
        if (!enabled) {
            return;
        }
        synchronized(lock) {
            // 第一步:把原始 PCM 数据推给特效引擎做处理。
            if (effect != null) {
                effect.effectAudioProcessDataV2((ByteBuffer) buffer, frameCount, byteSize, channel);
            }

            // 第二步:开启转发且未静音时,把数据交给特效音频渲染端。
            if (!renderEnabled || muted) {
                return;
            }
            if (effect != null) {
                // 固定按 44100Hz、每帧 441 个采样转发。
                AudioDeviceModule.AudioRenderSink sink = effect.getEffectAudioRender();
                if (sink != null) {
                    sink.onData(buffer, 441, 44100, channel, ptsMs);
                }
            }
        }
    }
}
