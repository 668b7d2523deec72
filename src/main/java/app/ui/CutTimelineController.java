/*
 * Drives a video segment timeline: a RecyclerView of segments plus an indicator view that marks
 * the selected segment. The constructor subscribes to the selected index and the multi-video live
 * data for the owner's lifecycle. bind() must run before anything reads recyclerView,
 * indicatorView or adapter, because the pre-draw and animator listeners reach into those fields on
 * this controller. The fields mode and indicatorAnimator are shared with those listeners: a
 * running animator takes over indicator placement, and mode 2 stops the pre-draw listener from
 * placing it.
 */
package app.ui;

import app.lambda.LiveDataObserver;
import app.lambda.OnTouchListenerAdapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.VideoLayoutManager;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;

public final class CutTimelineController {

    public final Context context;
    public final LifecycleOwner owner;
    public final VideoEditViewModel videoEditViewModel;
    public final CutMultiVideoViewModel cutMultiVideoViewModel;
    public RecyclerView recyclerView;
    public View indicatorView;
    public SegmentListAdapter adapter;
    /**
     * Starts at 1; when it is 2, IndicatorPreDrawListener leaves the indicator where it is.
     */
    public int mode;
    /**
     * While this is running, IndicatorPreDrawListener skips its own positioning so the two do not
     * fight over translationX.
     */
    public ValueAnimator indicatorAnimator;
    public long lastFrameTime;

    public CutTimelineController(Context context, LifecycleOwner owner, VideoEditViewModel videoEditViewModel, CutMultiVideoViewModel cutMultiVideoViewModel) {
        this.context = context;
        this.owner = owner;
        this.videoEditViewModel = videoEditViewModel;
        this.cutMultiVideoViewModel = cutMultiVideoViewModel;
        this.mode = 1;

        // Registered in the constructor, so updates stop with the owner's lifecycle rather than
        // with bind().
        videoEditViewModel.selectedIndex.observe(owner, new LiveDataObserver(this, 270));
        cutMultiVideoViewModel.liveData.observe(owner, new LiveDataObserver(this, 271));
    }

    public final void bind(RecyclerView recyclerView, View indicatorView, CutVideoListViewConfigure viewConfigure, SegmentActionListener actionListener) {
        this.recyclerView = recyclerView;
        this.indicatorView = indicatorView;

        SegmentListAdapter adapter;
        // Stick-point mode pairs SmartStickAdapter with FilterTouchCallback, which keeps speed and
        // background-color rows from being dragged; otherwise the plain adapter gets the plain
        // callback.
        if (viewConfigure.enableStickPoint) {
            SmartStickAdapter stickAdapter = new SmartStickAdapter(videoEditViewModel, cutMultiVideoViewModel, videoEditViewModel.getAllSegments());
            adapter = stickAdapter;
            // reverse is set after construction, so the adapter is refreshed at once to show it.
            stickAdapter.reverse = viewConfigure.reverse;
            adapter.notifyDataSetChanged();
        } else {
            adapter = new SegmentListAdapter(videoEditViewModel, cutMultiVideoViewModel, videoEditViewModel.getAllSegments());
        }

        this.adapter = adapter;
        adapter.actionListener = actionListener;
        adapter.snapEnabled = viewConfigure.snapEnabled;

        // The callback wraps the same adapter instance, so drags act on the list this controller
        // holds.
        DragTouchHelper helper = new DragTouchHelper(viewConfigure.enableStickPoint
                ? new FilterTouchCallback(adapter)
                : new TimelineTouchCallback(adapter));
        helper.attachToRecyclerView(this.recyclerView);

        this.recyclerView.setLayoutManager(new VideoLayoutManager(context));
        this.recyclerView.setAdapter(adapter);

        BaseItemAnimator itemAnimator = new BaseItemAnimator();
        // All four animation durations are kept equal, at 300.
        itemAnimator.moveDuration = 300L;
        itemAnimator.addDuration = 300L;
        itemAnimator.removeDuration = 300L;
        itemAnimator.changeDuration = 300L;
        this.recyclerView.setItemAnimator(itemAnimator);
        // Repositions the indicator before every draw, so it follows scrolling and layout changes.
        CommonUtils.addOnPreDrawListener(this.recyclerView.getViewTreeObserver(), new IndicatorPreDrawListener(this));
        this.recyclerView.setOnTouchListener(new OnTouchListenerAdapter(this, 14));

        // Refreshes once more now that the adapter is attached to the RecyclerView.
        adapter.notifyDataSetChanged();
    }
}
