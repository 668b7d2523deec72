/*
 * Shared accessor built on _18oh for onQuickCommentReadyEvent of a VideoQuickCommentState.
 */
package app.ui;

import X._18oh;

public final class OnQuickCommentReadyEventProperty extends _18oh {
    public static final OnQuickCommentReadyEventProperty instance = new OnQuickCommentReadyEventProperty();

    public OnQuickCommentReadyEventProperty() {
        super(VideoQuickCommentState.class, "onQuickCommentReadyEvent", "getOnQuickCommentReadyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a receiver of another type fails the cast.
        return ((VideoQuickCommentState) obj).onQuickCommentReadyEvent;
    }
}
