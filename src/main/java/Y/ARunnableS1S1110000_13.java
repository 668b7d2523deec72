/*
 * Loads animation JSON into an AlphaVideoPlayerView, sets its looping flag and stops it, leaving
 * the view prepared but not playing. Tags 0 and 1 run the same three calls and differ only in
 * trace section name. Throwables are rethrown unless ExceptionFilter marks them ignorable.
 */
package Y;

import X.AlphaVideoPlayerView;
import X.ExceptionFilter;
import X.TraceSection;

public class ARunnableS1S1110000_13 implements Runnable {
    public final int $t;
    public Object l1;
    public String s0;
    public boolean z2;

    /**
     * s0 holds the JSON text and z2 the loop flag. Each run path casts l1 back to the view, so l1
     * must be an AlphaVideoPlayerView.
     */
    public ARunnableS1S1110000_13(AlphaVideoPlayerView alphaVideoPlayerView, String json, boolean loop, int type) {
        $t = type;
        l1 = alphaVideoPlayerView;
        s0 = json;
        z2 = loop;
    }

    public static final void run$0(ARunnableS1S1110000_13 runnable) {
        TraceSection.begin("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$1$1");
        try {
            ((AlphaVideoPlayerView) runnable.l1).setJson(runnable.s0);
            ((AlphaVideoPlayerView) runnable.l1).setLoop(runnable.z2);
            ((AlphaVideoPlayerView) runnable.l1).stop();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$1$1");
    }

    public static final void run$1(ARunnableS1S1110000_13 runnable) {
        TraceSection.begin("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$2$1");
        try {
            ((AlphaVideoPlayerView) runnable.l1).setJson(runnable.s0);
            ((AlphaVideoPlayerView) runnable.l1).setLoop(runnable.z2);
            ((AlphaVideoPlayerView) runnable.l1).stop();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceSection.end("LiveMatchBasicScoreComponent@a46c.prepareAnimaXViewJson$2$1");
    }

    @Override
    public final void run() {
        // Any tag other than 0 or 1 leaves the view untouched.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return Integer.toString(this.$t) + "_" + super.toString();
    }
}
