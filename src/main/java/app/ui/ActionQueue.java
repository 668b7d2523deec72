/*
 * Runs a block against the target UserCardPage at once if that page has loaded. Otherwise it
 * stores the block in callbacks, at an optional position, to run later.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 回调队列
 * 多次定义的 runBlock 都放到同一个集合中
 */
public final class ActionQueue {

    public final List<Function1<UserCardPage, Unit>> callbacks = new ArrayList();
    public UserCardPage target;

    /**
     * @param index 插入的位置
     */
    public final void whenAvailable(Integer index, Function1<? super UserCardPage, Unit> runBlock) {
        UserCardPage page = target;
        // A null target or an unloaded page sends the block to the queue instead of running it.
        if (page != null && page.isPageLoaded()) {
            UserCardPage page2 = target;
            runBlock.invoke(page2 == null ? null : page2);
            return;
        }
        List<Function1<UserCardPage, Unit>> callbacks2 = callbacks;
        // A null index appends the block at the end. Index 0 puts it ahead of every block already
        // queued.
        int intValue = index != null ? index.intValue() : ((ArrayList) callbacks2).size();
        ListProtector.add(callbacks2, intValue, runBlock);
    }
}
