/*
 * Describes one delayed preload request (an Aweme, a delay, a type and an enterFrom) plus a
 * volatile state that starts at 0 and only moves forward.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PreloadTask5 {
    public final Aweme aweme;
    public final int delayMs;
    public final PreloadType type;
    public final String enterFrom;
    public volatile int state;

    // 按当前状态推进：0/1 -> 2，3 -> 6，4 -> 5
    public final void state(){
        int current = this.state;
        if (current != 0 && current != 1) {
            if (current != 3) {
                if (current == 4) {
                    setState(5);
                }
            }else {
                setState(6);
            }
        } else {
            setState(2);
        }
    }

    // 只允许向更大的状态推进，且 2、5、6 为终态
    public final void setState(int state) {
        // Example: from 3, setState(6) succeeds; a later setState(4) then fails because 4 < 6 and
        // 6 is terminal, and state() does nothing since 6 matches no case.
        if (state > this.state && this.state != 2 && this.state != 5 && this.state != 6) {
            this.state = state;
        }
    }

    public PreloadTask5(Aweme aweme, int delayMs, String enterFrom, PreloadType type) {
        this.aweme = aweme;
        this.delayMs = delayMs;
        this.type = type;
        this.enterFrom = enterFrom;
    }
}
