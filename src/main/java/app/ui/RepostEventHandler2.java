/*
 * Share callback with priority 1 that forwards actions to a RepostLazyLoadUtil. Type 0 passes the
 * label to onUpvoteEvent, and type 1 passes the play event to onPlayEvent.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.upvote.util.RepostLazyLoadUtil;

public final class RepostEventHandler2 extends ShareCallback {
    
    public final RepostLazyLoadUtil<ReusedUIAssem<?>, Object> util;
    
    public RepostEventHandler2(RepostLazyLoadUtil<ReusedUIAssem<?>, Object> util) {
        this.util = util;
    }
    
    @Override
    public int getPriority() {
        return 1;
    }
    
    @Override
    public void onAction(ShareActionState state) {
        // Other types, such as the default -1, fall through and do nothing.
        switch (state.type) {
            case 0:
                util.onUpvoteEvent(state.label);
                break;
            case 1:
                util.onPlayEvent(state.event);
                break;
        }
    }
}
