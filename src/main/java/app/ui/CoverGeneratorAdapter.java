/*
 * Adapts a VEVideoCoverGeneratorImpl to the CoverGenerator interface, forwarding every call to the
 * wrapped generator without extra logic.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl;

public final class CoverGeneratorAdapter implements CoverGenerator {

    public final VEVideoCoverGeneratorImpl generator;

    public CoverGeneratorAdapter(final VEVideoCoverGeneratorImpl cover) {
        generator = cover;
    }

    @Override
    public final int getFrameCount() {
        // Reads the generator's frameCount field directly, so each call reflects its current
        // value.
        return generator.frameCount;
    }

    @Override
    public final void generateBitmap(int index, int index2, CoverCallback3 callback) {
        generator.generateBitmap(index, index2, callback);
    }

    @Override
    public final void reset() {
        generator.reset();
    }
}
