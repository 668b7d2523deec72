/*
 * Records which feed events have arrived by setting bits in the shared static eventFlags: 1 for
 * VideoPrivacyEvent, 2 for DislikeEvent, 4 for a CommentUnsubscriptionEvent whose digg is true, 8
 * for GroupPresenter and 16 for ToggleEvent. This class only sets bits and never clears them, so
 * after a ToggleEvent and then a GroupPresenter the value is 16 | 8 = 24.
 */
package app.ui;

import org.greenrobot.eventbus.ThreadMode;

public final class DiggEventSink {
    public static volatile int eventFlags = 0;
    public static boolean hasPending;
    public static final DiggEventSink instance = new DiggEventSink();

    /**
     * Each handler asks for ThreadMode.BACKGROUND delivery, so the flags can change off the main
     * thread.
     */
    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    public final void onClickFavoriteEvent(ToggleEvent event) {
        eventFlags |= 16;
    }

    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    public final void onCommentEvent(VideoPrivacyEvent event) {
        eventFlags |= 1;
    }

    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    public final void onDislikeStateEvent(DislikeEvent event) {
        eventFlags |= 2;
    }

    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    public final void onEventDiggUpdate(CommentUnsubscriptionEvent event) {
        // Logs the digg value and payload before the flag check, writing null for each when the
        // event is null; for example, digg true with payload x gives "onEventDiggUpdate true, x".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("onEventDiggUpdate ");
        sb.append(event != null ? Boolean.valueOf(event.digg) : null);
        sb.append(", ");

        sb.append(event != null ? event.payload : null);

        StringBuilderUtils.log(sb);

        if (event != null && event.digg) {
            eventFlags |= 4;
        }
    }

    @EventSubscriber(threadMode = ThreadMode.BACKGROUND)
    public final void onShareEndEvent(GroupPresenter event) {
        eventFlags |= 8;
    }
}
