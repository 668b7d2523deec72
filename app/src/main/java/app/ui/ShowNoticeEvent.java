/*
 * An event payload that carries the notice view a subscriber should show.
 */
package app.ui;

public final class ShowNoticeEvent implements ChatNoticeReservedThree {
    public final ChatNoticeView noticeView;

    public ShowNoticeEvent(ChatNoticeView chatNoticeView) {
        this.noticeView = chatNoticeView;
    }
}
