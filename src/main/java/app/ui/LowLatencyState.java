/*
 * Holds the mutable settings and flags shared by a LowLatencyPlayer and its listener, guarded by
 * one ReentrantReadWriteLock that callers take and release through the four helper methods. Boxed
 * fields such as muted, bufferMode or leftVolume can hold null, which reset uses as their cleared
 * value. Primitive flags and counters fall back to false or 0.
 */
package app.ui;

import android.view.Surface;
import android.view.SurfaceControl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LowLatencyState {
    /**
     * Reentrant, so a thread already holding the write lock may also take the read lock, but a
     * thread holding the read lock cannot upgrade to the write lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public boolean configured;
    public boolean enabled;         // 是否启用
    public boolean wasReady;        // 上次是否 ready（用于切换）
    public boolean stalled;
    public boolean started;
    public boolean completed;

    public SourceMode state = SourceMode.NONE;

    public boolean surfaceDelayed;
    public String sourceId;
    public String sourceUrl;

    public SurfaceAction playState = SurfaceAction.NONE;
    public Float leftVolume, rightVolume;
    public Boolean muted;
    public Boolean looping;

    public SurfaceControl surfaceControl;
    public Surface surface;
    public Boolean backgroundMode;
    public ExecutorService frameExecutor;
    public boolean textureRender;
    public FrameCallback<String> frameCallback;
    public Integer bufferMode;
    public PlayerBuilderFactory playerBuilder;
    public VideoRenderer playerCallback;
    public Boolean prepareFlag;
    public Boolean audioOnly, videoOnly;
    public String url;

    public Boolean smoothEnabled;
    public Integer preloadCount;
    public int preloadSize;
    public int renderMode;
    public long startPosition;

    public PlayerSwitchLogContext trackInfo;

    public final boolean isReady() {
        // Ready only when both flags are true; configLowLatencyMode compares this result with
        // wasReady to decide whether to switch players.
        return configured && enabled;
    }

    /**
     * 只读锁
     */
    public final void lockRead() {
        lock.readLock().lock();
    }

    public final void unlockRead() {
        lock.readLock().unlock();
    }

    /**
     * 写锁
     */
    public final void lockWrite() {
        lock.writeLock().lock();
    }

    public final void unlockWrite() {
        lock.writeLock().unlock();
    }

    /**
     * 状态重置（不影响低延迟配置与 playerBuilder）
     */
    public final void reset() {
        state = SourceMode.NONE;
        sourceId = null;

        playState = SurfaceAction.NONE;

        surfaceControl = null;
        surface = null;
        backgroundMode = null;

        frameExecutor = null;
        textureRender = false;

        smoothEnabled = null;
        preloadCount = null;

        startPosition = 0L;

        sourceUrl = null;
        leftVolume = rightVolume = null;
        muted = null;
        looping = null;

        preloadSize = 0;
        renderMode = 0;

        surfaceDelayed = false;

        // playerCallback is cleared even though playerBuilder, which setPlayerBuilder sets
        // alongside it, is kept.
        playerCallback = null;

        audioOnly = null;
        videoOnly = null;

        url = null;
        bufferMode = null;

        trackInfo = null;

        prepareFlag = null;

        stalled = false;
        started = false;
        completed = false;

        frameCallback = null;
    }
}
