/*
 * Builds a wrapper container for the filter presenter's content and subscribes to the presenter's
 * events. attach inflates the layout with the presenter's container as the parent argument, puts
 * the result in a new FrameLayout, hands that frame to the presenter and keeps it in
 * containerView. scheduleRefresh reads containerView, so it does nothing until attach has run, and
 * it also does nothing when the frame has no View parent. Subscriptions made in attach go into one
 * DisposableBag that this presenter owns.
 */
package app.ui;

import callbacks.DelayedPostRunnable;
import callbacks.ItemClickListener;
import Y.StickerEventConsumer;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import viewsupport.ViewTouchHelper;

public final class ContainerPresenter implements ContainerPresenterApi {
    public static final Object COMPANION = new Object();
    public final Context context;
    public final FilterPresenter2 presenter;
    public final DisposableBag disposables;
    public View.OnClickListener clickListener;
    public View containerView;

    public ContainerPresenter(Context context, FilterPresenter2 filterPresenter) {
        this.context = context;
        this.presenter = filterPresenter;
        this.disposables = new DisposableBag();
    }

    @Override // app.ui.ContainerPresenterApi
    public final void attach() {
        Context context = this.context;
        FrameLayout frameLayout = new FrameLayout(context);
        int i = R.layout.s1;
        // Only inflation uses the wrapped context; the FrameLayout itself is built from the raw
        // context.
        Context wrappedContext = ViewUtils5.wrapContext(context);
        int i2 = -2;
        // The inflated view is added to frameLayout below, and that frame is what the presenter
        // receives as its content.
        View contentView = ViewUtils5.inflate(wrappedContext, i, this.presenter.getContainer(), false);
        ViewTouchHelper.setAccessibilityDelegate(contentView, new ButtonAccessibilityDelegate(16));
        // Content is wrapped and centered inside the new container
        frameLayout.addView(contentView, new FrameLayout.LayoutParams(i2, i2, 17));
        // Stored so that scheduleRefresh can find the frame's parent later.
        this.containerView = frameLayout;
        this.presenter.setContentView(frameLayout);
        DisposableBag disposableBag = this.disposables;
        // The subscription is kept in disposables, so its lifetime is tied to this presenter's bag
        // rather than left loose.
        disposableBag.add(this.presenter.getEvents().subscribe(new StickerEventConsumer(this, 205), SchedulerHolder.DEFAULT));
    }

    @Override // app.ui.ContainerPresenterApi
    public final void scheduleRefresh() {
        ViewParent parent;
        View view = this.containerView;
        // Returns early when attach has not run and containerView is null, or when the frame's
        // parent is not a View, such as a view root.
        if (view == null || !((parent = view.getParent()) instanceof View)) {
            return;
        }
        View parentView = (View) parent;
        // Work is posted on the parent, not on the frame, and the runnable receives that same
        // parent view; the delay is 500.
        HandlerHook.viewPostDelay(parentView, new DelayedPostRunnable(parentView, 60), 500L);
    }

    @Override // app.ui.ContainerPresenterApi
    public final void setListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
