/*
 * Wraps a KeepSurfaceTextureView as a VideoPlayer3 that only manages a surface: most playback
 * calls do nothing and the view does no decoding. The constructor inserts the view into a parent
 * and attaches a KeepSurfaceListener. That listener forwards surface events to the listeners list
 * and keeps the surface registry current. setDataSource looks up the source's video size and
 * records it on the view. When the surface-texture pool is off, it also classifies how the new
 * size compares with the previous one. Frame capture goes synchronously through BitmapCapture.
 */
package app.ui;

import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class KeepSurfaceTextureViewV2 implements VideoPlayer3 {
    /**
     * Iterators see a snapshot, so adding or removing a callback while KeepSurfaceListener is
     * dispatching neither disturbs that loop nor throws ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SurfaceTextureCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Created once in the constructor and shared with KeepSurfaceListener, which reads it as
     * host.textureView.
     */
    public final KeepSurfaceTextureView textureView;

    /**
     * Playback settings have no effect on a view that only holds a surface.
     */
    @Override
    public final void setLooping(boolean z) {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void setScalingEnabled(boolean z) {
    }

    @Override
    public final void setSurfaceState(boolean z, boolean z2) {
    }

    @Override
    public final void addListener(SurfaceTextureCallback surfaceTextureCallback) {
        this.listeners.add(surfaceTextureCallback);
    }

    /**
     * There is no playback clock, so the position is always 0.
     */
    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final void removeListener(SurfaceTextureCallback surfaceTextureCallback) {
        this.listeners.remove(surfaceTextureCallback);
    }

    @Override
    public final View getView() {
        return this.textureView;
    }

    @Override
    public final void onPagePause() {
    }

    @Override
    public final void pausePlayback() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void stopPlayback() {
    }

    /**
     * Only marks the view as started; no decoding begins here.
     */
    @Override
    public final void start() {
        KeepSurfaceTextureView textureSurfaceView = this.textureView;
        if (textureSurfaceView != null) {
            textureSurfaceView.started = true;
        }
    }

    /**
     * Reports whether a valid surface exists, not whether media is playing.
     */
    @Override
    public final boolean isPlaying() {
        Surface surface = this.textureView.surface;
        return (surface == null || !surface.isValid()) ? false : true;
    }

    /**
     * Always false, even after release has run.
     */
    @Override
    public final boolean isReleased() {
        return false;
    }

    @Override
    public final Surface getSurface() {
        return this.textureView.getSurface();
    }

    /**
     * The video size is looked up in four maps, from primaryMap through quaternaryMap, and the
     * first non-null entry wins.
     */
    @Override
    public final void setDataSource(String str) {
        KeepSurfaceTextureView textureSurfaceView = this.textureView;
        if (textureSurfaceView != null) {
            BitRateRepository bitRateRepository = BitRateRepository.instance;
            BitRateInfo bitRateInfo = bitRateRepository.primaryMap.get(str);
            if (bitRateInfo == null) {
                bitRateInfo = bitRateRepository.secondaryMap.get(str);
                if (bitRateInfo == null) {
                    bitRateInfo = bitRateRepository.tertiaryMap.get(str);
                    if (bitRateInfo == null) {
                        bitRateInfo = bitRateRepository.quaternaryMap.get(str);
                    }
                }
            }
            // A missing entry or a non-positive width or height becomes (-1, -1), so nothing below
            // runs and the last recorded size stays as it was.
            Pair pair = (bitRateInfo == null || bitRateInfo.getVideoWidth() <= 0 || bitRateInfo.getVideoHeight() <= 0) ? new Pair(-1, -1) : new Pair(Integer.valueOf(bitRateInfo.getVideoWidth()), Integer.valueOf(bitRateInfo.getVideoHeight()));
            if (((Number) pair.first).intValue() > 0 && ((Number) pair.second).intValue() > 0) {
                int intValue = ((Number) pair.first).intValue();
                int intValue2 = ((Number) pair.second).intValue();
                // With the pool disabled, reuseState compares the new size with the last bound
                // one. Both -1 means first bind, giving 1. An equal size gives 2, and any other
                // size gives 3. For example, after a 720x1280 bind, another 720x1280 source gives
                // 2 and a 1080x1920 source gives 3.
                if (!FeatureFlags122.isSurfaceTexturePoolEnabled()) {
                    int i = textureSurfaceView.lastBindVideoWidth;
                    if (i == -1 && textureSurfaceView.lastBindVideoHeight == -1) {
                        textureSurfaceView.reuseState = 1;
                    } else if (i == intValue && textureSurfaceView.lastBindVideoHeight == intValue2) {
                        textureSurfaceView.reuseState = 2;
                    } else {
                        textureSurfaceView.reuseState = 3;
                    }
                    if (PlayerLog.enabled) {
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("recordBindVideoSize reuseState:");
                        newBuilder.append(textureSurfaceView.reuseState);
                        newBuilder.append(", lastBindVideoWidth:");
                        newBuilder.append(textureSurfaceView.lastBindVideoWidth);
                        newBuilder.append(", lastBindVideoHeight:");
                        newBuilder.append(textureSurfaceView.lastBindVideoHeight);
                        newBuilder.append(", width:");
                        newBuilder.append(intValue);
                        newBuilder.append(", height:");
                        newBuilder.append(intValue2);
                        PlayerLog.log("KeepSurfaceTextureViewV2", StringBuilderUtils.buildString(newBuilder));
                    }
                    // The size is stored after the classification, so the next call compares
                    // against this source.
                    textureSurfaceView.lastBindVideoWidth = intValue;
                    textureSurfaceView.lastBindVideoHeight = intValue2;
                    return;
                }
                // With the pool enabled, reuseState keeps its previous value and only the last
                // bound size is updated.
                if (PlayerLog.enabled) {
                    StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                    newBuilder2.append("EnableSurfaceTexturePool recordBindVideoSize reuseState:");
                    newBuilder2.append(textureSurfaceView.reuseState);
                    newBuilder2.append(", lastBindVideoWidth:");
                    newBuilder2.append(textureSurfaceView.lastBindVideoWidth);
                    newBuilder2.append(", lastBindVideoHeight:");
                    newBuilder2.append(textureSurfaceView.lastBindVideoHeight);
                    newBuilder2.append(", width:");
                    newBuilder2.append(intValue);
                    newBuilder2.append(", height:");
                    newBuilder2.append(intValue2);
                    PlayerLog.log("KeepSurfaceTextureViewV2", StringBuilderUtils.buildString(newBuilder2));
                }
                textureSurfaceView.lastBindVideoWidth = intValue;
                textureSurfaceView.lastBindVideoHeight = intValue2;
            }
        }
    }

    /**
     * Releases the view's surface, then detaches the listener so no further events reach the
     * listeners or the registry.
     */
    @Override
    public final void release() {
        KeepSurfaceTextureView textureSurfaceView = this.textureView;
        if (PlayerLog.enabled) {
            PlayerLog.log("KeepSurfaceTextureViewV2", "release");
        }
        textureSurfaceView.releaseSurface(true);
        textureSurfaceView.setSurfaceTextureListener(null);
    }

    @Override
    public final void setRenderCallback(BitmapCallback15 bitmapCallback) {
        BitmapCapture.captureTextureViewBitmap(this.textureView, bitmapCallback);
    }

    /**
     * The view is inserted at child index 0, behind existing children, and fills the parent. For a
     * FrameLayout, gravity 17 is Gravity.CENTER. For a RelativeLayout, rule 13 with -1 is
     * CENTER_IN_PARENT set to true.
     */
    public KeepSurfaceTextureViewV2(ViewGroup viewGroup) {
        this.textureView = new KeepSurfaceTextureView(viewGroup.getContext());
        this.textureView.setId(R.id.uow);
        if (viewGroup instanceof FrameLayout) {
            viewGroup.addView(this.textureView, 0, new FrameLayout.LayoutParams(-1, -1, 17));
        } else if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.addRule(13, -1);
            viewGroup.addView(this.textureView, 0, layoutParams);
        } else {
            viewGroup.addView(this.textureView, 0, new ViewGroup.LayoutParams(-1, -1));
        }
        // The listener is attached last, once the view is in the hierarchy and the listeners list
        // exists to receive its events.
        this.textureView.setSurfaceTextureListener(new KeepSurfaceListener(this));
    }
}
