/*
 * Carries a deferred layout step for one of two view types, chosen by dispatchIndex. Index 0
 * resizes a replay view's video view to the Size held in payload, using the two int values.
 * Indexes 1 and 2 run the same reposition of a multi-gift view and differ only in their trace
 * label. Each branch runs between TraceLogger begin and end, and ExceptionFilter decides whether a
 * failure is swallowed or rethrown.
 */
package Y;

import X.ExceptionFilter;
import X.ReplayVideoView;
import X.MultiFastGiftsView;
import X.TraceLogger;
import X.VideoViewResizer;

import android.util.Size;

public class MeasureRunnable implements Runnable {
    public final int dispatchIndex;
    public Object target;
    /**
     * The type depends on the branch: a Size for index 0 and an int array for indexes 1 and 2, so
     * the cast fails if the constructor got the wrong kind.
     */
    public Object payload;
    public int firstValue;
    public int secondValue;

    public MeasureRunnable(Object obj, Object obj2, int i, int i2, int i3) {
        this.dispatchIndex = i3;
        this.target = obj;
        this.payload = obj2;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.dispatchIndex) {
            case 0:
                String str = "LiveReplayClipVideoPlayerView@6495.onMeasure$1$1";
                TraceLogger.begin(str);
                try {
                    // The two int values go through unchanged as the sizes for the resize, with
                    // false as the final argument.
                    VideoViewResizer.resize(((ReplayVideoView) this.target).getVideoViewFromXml(), (Size) this.payload, this.firstValue, this.secondValue, false);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str);
                break;
            case 1:
                String str3 = "LiveGiftMultiFastGiftsView@7bcc.updateRoseComboPosition$1";
                TraceLogger.begin(str3);
                try {
                    MultiFastGiftsView multiFastGiftsView = (MultiFastGiftsView) this.target;
                    // The pending flag is cleared and the update counter is bumped before
                    // positioning, so both change even if positionAnimationView then throws.
                    multiFastGiftsView.pendingUpdate = false;
                    multiFastGiftsView.updateCount++;
                    ((MultiFastGiftsView) this.target).positionAnimationView(this.firstValue, this.secondValue, (int[]) this.payload);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end(str3);
                break;
            case 2:
                String str2 = "LiveGiftMultiFastGiftsView@7bcc.updateRoseComboPosition$2";
                TraceLogger.begin(str2);
                try {
                    MultiFastGiftsView multiFastGiftsView2 = (MultiFastGiftsView) this.target;
                    multiFastGiftsView2.pendingUpdate = false;
                    multiFastGiftsView2.updateCount++;
                    ((MultiFastGiftsView) this.target).positionAnimationView(this.firstValue, this.secondValue, (int[]) this.payload);
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end(str2);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.dispatchIndex + "_" + super.toString();
    }
}
