/*
 * Switches BizDispatcher between a comment-enter configuration and a comment-consume
 * configuration, each gated by DispatchSwitches values. onEnter installs and activates the enter
 * config and sets the static commentConsuming flag, and while that flag is set startConsume
 * returns at once. onExit clears the flag, deactivates and removes the enter config, and then
 * starts consume if it is enabled. The flag is static state for the whole process, and this class
 * does no locking around it.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.control.DispatchConfig;

import java.util.Collections;
import java.util.Set;

public final class CommentPreloadTracker {
    public static boolean commentConsuming;

    public static final void startConsume() {
        if (!((Boolean) DispatchSwitches.commentConsumeEnabled.getValue())) return;
        // Only onEnter sets this flag and only onExit clears it. startConsume never sets it, so
        // each call made while the flag is clear applies and activates the consume config again.
        if (commentConsuming) return;
        BizDispatcher dispatcher = BizDispatcher.INSTANCE;
        BizType6 bizType = BizType6.BIZ_COMMENT_CONSUME;
        String name = bizType.getValue();
        Set allowSet = (Set) DispatchSwitches.consumeAllowSet.getValue();
        Set blockSet = (Set) DispatchSwitches.consumeBlockSet.getValue();
        Set delaySet = (Set) DispatchSwitches.consumeDelaySet.getValue();
        Set prioritySet = (Set) DispatchSwitches.consumePrioritySet.getValue();
        dispatcher.setConfig(bizType, new DispatchConfig(
                name,
                0,
                allowSet,
                blockSet,
                null,
                0, 0,
                prioritySet,
                null,
                delaySet,
                null, null, null, 7538, null
        ));
        dispatcher.activate(bizType);
    }

    public static final void onExit() {
        // With the enter switch off, this returns before doing anything, so the flag is not reset
        // and consume is not restarted.
        if (!((Boolean) DispatchSwitches.commentEnterEnabled.getValue())) return;
        commentConsuming = false;
        BizDispatcher dispatcher = BizDispatcher.INSTANCE;
        BizType6 bizType = BizType6.BIZ_COMMENT_ENTER;
        dispatcher.deactivate(bizType);
        dispatcher.removeConfig(bizType);
        if ((Boolean) DispatchSwitches.commentConsumeEnabled.getValue()) {
            startConsume();
        }
    }

    public static final void onEnter(boolean resume) {
        if (!((Boolean) DispatchSwitches.commentEnterEnabled.getValue())) {
            // When enter handling is off, a resumed entry falls back to consume mode instead.
            if (resume) startConsume();
            return;
        }
        commentConsuming = true;
        BizDispatcher dispatcher = BizDispatcher.INSTANCE;
        BizType6 bizType = BizType6.BIZ_COMMENT_ENTER;
        // The enter config carries a single URL path and the value 3000. The allow, block,
        // priority and delay sets used by consume are left null here.
        dispatcher.setConfig(bizType, new DispatchConfig(
                bizType.getValue(),
                0, null, null,
                Collections.singleton("/aweme/v2/comment/list/"),
                3000, 0,
                null, null, null, null, null,
                null, 8142, null
        ));
        dispatcher.activate(bizType);
    }
}
