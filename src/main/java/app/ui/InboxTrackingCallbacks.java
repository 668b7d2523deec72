/*
 * Inbox callbacks whose only action is preloading chat list view holders, gated by a preload level
 * setting. bind, onInboxLeave, awaitReady, init and clear do nothing.
 */
package app.ui;

import kotlin.Unit;

public final class InboxTrackingCallbacks implements InteractionController {
    @Override
    public final Unit bind(WidgetListData widgetListData) {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onInboxLeave() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object awaitReady(Continuation<? super Unit> continuation) {
        // Returns Unit at once, so a caller never suspends here.
        return Unit.INSTANCE;
    }

    @Override
    public final Unit init() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onInboxClick() {
        // At levels 2 and 3, clicking the inbox preloads synchronously with the click_inbox
        // source.
        if (ChatListPreloadSetting.getLevel() == 2 || ChatListPreloadSetting.getLevel() == 3) {
            ViewHolderPreloader.Companion.getClass();
            ViewHolderPreloader.preload("click_inbox");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onInboxWorkerHire() {
        // Only level 3 schedules the worker-hire preload, and it runs 500 ms later.
        if (ChatListPreloadSetting.getLevel() == 3) {
            DelayedExecutor.runDelayed(DelayDuration.ofMillis(500L), "enter_inbox", InboxWorkerHirePreloadTask.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onUpdate(CountChangeEvent countChangeEvent) {
        // Key 29999 selects one entry of the count map. A missing or zero value skips preloading.
        Integer num = (Integer) countChangeEvent.counts.get(29999);
        if (num == null || num.intValue() == 0) {
            return Unit.INSTANCE;
        }
        // Any level from 1 to 3 schedules the unread-count preload 500 ms later under the
        // enter_inbox tag.
        if (ChatListPreloadSetting.getLevel() == 1 || ChatListPreloadSetting.getLevel() == 2 || ChatListPreloadSetting.getLevel() == 3) {
            DelayedExecutor.runDelayed(DelayDuration.ofMillis(500L), "enter_inbox", UnreadCountPreloadTask.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void clear() {
    }
}
