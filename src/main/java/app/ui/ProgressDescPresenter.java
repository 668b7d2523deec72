/*
 * Presenter for the progress text. It turns millisecond values into zero-padded minute and second
 * text, and its constructor prepares three lazily built views through tasks bound to this
 * presenter.
 */
package app.ui;

import Y.AObjectS373S0100000_11;
import Y.AObserverS198S0100000_11;

public final class ProgressDescPresenter extends SeekbarPresenterBase {
    public final DeferredValue2 lazyProgressView;
    public final DeferredValue2 lazyDurationView;
    public final DeferredValue2 lazyTimeView;

    /** Formats a millisecond value as mm:ss. */
    public String formatSeconds(int value) {
        String minutes;
        String seconds;
        int timeVal = 0;
        // Zero or negative input keeps timeVal at 0, giving "00:00".
        if (value > 0) {
            // Integer division drops sub-second parts. For example, 65999 ms becomes 65 s.
            timeVal = value / 1000;
        }
        this.nodeRegistry.placeholder.getClass();
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Minutes are not capped or split into hours. For example, 3,725,000 ms gives 3725 s, then
        // 62 minutes and 5 seconds, so the result is "62:05".
        int mins = timeVal / 60;
        // Only single digits get a leading zero. For example, 65 s gives mins 1, which becomes
        // "01".
        if (mins < 10) {
            StringBuilder minBuilder = StringBuilderUtils.newBuilder();
            minBuilder.append('0');
            minBuilder.append(mins);
            minutes = StringBuilderUtils.build(minBuilder);
        } else {
            minutes = String.valueOf(mins);
        }
        builder.append(minutes);
        builder.append(':');
        // Continuing the example, 65 % 60 is 5, which pads to "05", so the result is "01:05".
        int secs = timeVal % 60;
        if (secs < 10) {
            StringBuilder secBuilder = StringBuilderUtils.newBuilder();
            secBuilder.append('0');
            secBuilder.append(secs);
            seconds = StringBuilderUtils.build(secBuilder);
        } else {
            seconds = String.valueOf(secs);
        }
        builder.append(seconds);
        return StringBuilderUtils.build(builder);
    }

    public ProgressDescPresenter(NodeRegistry registry) {
        super(registry);
        MediaBoxTag.buildTag("ProgressDescPresenter");
        // Each lazy value wraps a task bound to this presenter; the three differ only in the
        // number passed.
        this.lazyProgressView = LazyFactory2.createLazy(new AObjectS373S0100000_11(this, 5));
        this.lazyDurationView = LazyFactory2.createLazy(new AObjectS373S0100000_11(this, 6));
        this.lazyTimeView = LazyFactory2.createLazy(new AObjectS373S0100000_11(this, 7));
        new AObserverS198S0100000_11(this, 25);
        new AObserverS198S0100000_11(this, 26);
    }
}
