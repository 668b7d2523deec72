/*
 * Runs one of two actions selected by kind, with payload as the input. Kind 0 posts
 * RedDotPollingRunnable.INSTANCE to MainThreadUtils.mainHandler, but only when the payload is
 * RedDotSource.COLD_START and ColdStartGate2.isEnabled() is true. Kind 1 resolves a key for a
 * HostActivity payload through FeedReporter2 and reports it to DotEventReporter under "friends".
 */
package app.ui;

import com.bytedance.hox.Hox;

public class ColdStartTask4 implements ActionTask {
    // Selects which of the merged task variants runs.
    public final int kind;
    public Object payload;

    public ColdStartTask4(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                run0(this);
                break;
            }
            case 1: {
                run1(this);
                break;
            }
        }
    }

    public static final void run0(ColdStartTask4 task) {
        // The identity check is evaluated first, so ColdStartGate2.isEnabled() is consulted only
        // for COLD_START. Any other source, or a null payload, posts nothing.
        if (((RedDotSource) task.payload) == RedDotSource.COLD_START && ColdStartGate2.isEnabled()) {
            ViewUtils5.postRunnable(MainThreadUtils.mainHandler, RedDotPollingRunnable.INSTANCE);
        }
    }

    public static final void run1(ColdStartTask4 task) {
        DotEventReporter dotEventReporter = DotEventReporter.INSTANCE;
        FeedReporter2 feedReporter2 = FeedReporter2.INSTANCE;
        HostActivity attachedActivity = (HostActivity) task.payload;
        String key = Hox.LLJI.LIZ(attachedActivity).XF2();
        feedReporter2.getClass();
        // The third argument is null. SkylightRefreshTask2.run1 builds the key the same way and
        // differs only in the tab name it reports.
        String resolveKey = FeedReporter2.resolveKey(attachedActivity, key, null);
        dotEventReporter.getClass();
        DotEventReporter.report(resolveKey, "friends");
    }
}
