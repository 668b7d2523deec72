package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoopTenTimesListenerTest {
    /** Three frames of 50 ms each, looping forever. */
    private static AnimationBackend threeFrames() {
        return new AnimationBackendDelegate<AnimationBackend>(null) {
            @Override
            public int getFrameCount() {
                return 3;
            }

            @Override
            public int getFrameDurationMs(int frameNumber) {
                return 50;
            }

            @Override
            public int getLoopCount() {
                return LOOP_COUNT_INFINITE;
            }

            @Override
            public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
                return true;
            }
        };
    }

    @Test
    public void wrapsTheDrawablesBackendInTenLoops() {
        AnimationBackend frames = threeFrames();
        AnimatedDrawable2 drawable = new AnimatedDrawable2(frames);
        assertTrue(drawable.isInfiniteAnimation());

        new LoopTenTimesListener().onFinalImageSet("id", null, drawable);

        assertEquals(10, drawable.getLoopCount());
        assertEquals(3, drawable.getFrameCount());
        AnimationBackend backend = drawable.getAnimationBackend();
        assertSame(frames, ((FixedLoopAnimationBackend) backend).getAnimationBackend());
    }

    @Test
    public void reportsAnAnimatedImagesLoopDuration() {
        Object[] got = new Object[4];
        FourArgCallback<Object, Object, Object, Object, Object> callback = (animated, w, h, ms) -> {
            got[0] = animated;
            got[1] = w;
            got[2] = h;
            got[3] = ms;
            return null;
        };
        ImageLoadListener22 listener = new ImageLoadListener22(() -> null, callback);

        listener.onFinalImageSet(null, null, null, new AnimatedDrawable2(threeFrames()));

        assertEquals(Boolean.TRUE, got[0]);
        assertNull(got[1]);
        assertEquals(150L, got[3]);
    }
}
