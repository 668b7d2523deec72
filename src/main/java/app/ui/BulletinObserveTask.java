/*
 * Posts a ClickBoardEffectEvent with the pair (1, 2) on the widget's data channel, inside a
 * TraceLogger section. Throwables that ExceptionFilter does not ignore propagate out of run.
 */
package app.ui;

import com.bytedance.android.live.ClickBoardEffectEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import kotlin.Pair;

public final class BulletinObserveTask implements Runnable
{
	public final PreviewBulletinEditWidget widget;

	public BulletinObserveTask(PreviewBulletinEditWidget previewBulletinEditWidget) {
		this.widget = previewBulletinEditWidget;

	}

    @Override
    public final void run() {
    	TraceLogger.begin("PreviewBulletinEditWidget@2c55.addObserve$11$1");
			try {
                // dataChannel is read when the task runs, not when it is built, so a channel
                // replaced in between is the one that gets the post.
                this.widget.dataChannel.post(ClickBoardEffectEvent.class, new Pair<Integer, Integer>(1, 2));
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("PreviewBulletinEditWidget@2c55.addObserve$11$1");
    }
}
