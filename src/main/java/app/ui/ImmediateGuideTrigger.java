/*
 * A guide trigger that calls the handler's triggerGuide at once and returns its result; cancel has
 * nothing pending to undo.
 */
package app.ui;

import com.ss.android.ugc.aweme.landpage.externalguide.AbsAdExternalGuideHandler;

public final class ImmediateGuideTrigger implements GuideTrigger {
    public final AbsAdExternalGuideHandler handler;

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean trigger() {
        return this.handler.triggerGuide();
    }

    public ImmediateGuideTrigger(AbsAdExternalGuideHandler absAdExternalGuideHandler) {
        this.handler = absAdExternalGuideHandler;
    }
}
