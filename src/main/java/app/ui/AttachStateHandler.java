/*
 * Relays a view's attach and detach events to one of two behaviours chosen by kind. The owner
 * field holds the object each behaviour casts to and works on. For kind 1, attaching adds the
 * tracker's global layout listener to its list view's tree observer. Detaching removes that
 * listener, clears the list view and launches a report task with the analytics instance. For kind
 * 0, detaching clears the fragment's fragmentHelper and attaching does nothing; any other kind
 * ignores both events.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.infrastructure.ui.base.BindingBaseFragment;
import com.ss.android.ugc.aweme.im.perf.cls.MessageListCLSTrackerImpl;

public class AttachStateHandler implements View.OnAttachStateChangeListener {
    // Selects which of the attach behaviours below this instance runs.
    public final int kind;

    /**
     * The handlers cast this on each event, so its type must match kind: a fragment for kind 0
     * detach, a tracker for kind 1.
     */
    public Object owner;

    public AttachStateHandler(Object first, int kind) {
        this.kind = kind;
        owner = first;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
        case 0 : {
            onViewAttachedToWindowForFragment(this, v);
            return;
        }
        case 1 : {
            onViewAttachedToWindowForTracker(this, v);
            return;
        }
        }
    }

    public static final void onViewAttachedToWindowForFragment(AttachStateHandler handler, View view) {
    }

    public static final void onViewAttachedToWindowForTracker(AttachStateHandler handler, View view) {
        View listView = ((MessageListCLSTrackerImpl) handler.owner).listView;
        // With no list view there is no tree observer to register on, so the event is dropped.
        if (listView == null) {
            return;
        }
        ViewUtils2.addGlobalLayoutListener(listView.getViewTreeObserver(), ((MessageListCLSTrackerImpl) handler.owner).globalLayoutListener);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (kind) {
        case 0 : {
            onViewDetachedFromWindowForFragment(this, v);
            return;
        }
        case 1 : {
            onViewDetachedFromWindowForTracker(this, v);
            return;
        }
        }
    }

    public static final void onViewDetachedFromWindowForFragment(AttachStateHandler handler, View view) {
        ((BindingBaseFragment) handler.owner).fragmentHelper = null;
    }

    public static final void onViewDetachedFromWindowForTracker(AttachStateHandler handler, View view) {
        View listView = ((MessageListCLSTrackerImpl) handler.owner).listView;
        if (listView == null) {
            return;
        }
        ViewUtils2.removeGlobalLayoutListener(listView.getViewTreeObserver(), ((MessageListCLSTrackerImpl) handler.owner).globalLayoutListener);
        MessageListCLSTrackerImpl messageListCLSTrackerImpl = (MessageListCLSTrackerImpl) handler.owner;
        // Clearing listView after removal means a second detach, or a later attach, finds null and
        // returns early.
        messageListCLSTrackerImpl.listView = null;
        Analytics analytics = AnalyticsProvider.instance.getAnalytics();
        // The report task receives the tracker after its list view has been cleared, together with
        // the analytics instance read at detach time.
        CoroutineLauncher.launch(ScopeFactory.createScope(AppDispatchers.DEFAULT), null, null, new TrackerReportTask(messageListCLSTrackerImpl, analytics, null), 3);
    }
}
