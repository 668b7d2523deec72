/*
 * An image view that, once it has a handler, reports press state to the search view model and
 * cancels the active dismissible when a drag moves outside its bounds. dispatchTouchEvent casts
 * the handler to SugItemClickListener to reach the owner's view model and middle host. Every event
 * still goes through the normal dispatch afterwards, so the image's own touch behaviour is kept.
 * When drawing throws, the exception is checked with BitmapCrashChecker and then rethrown, and
 * detaching from the window runs ViewCleaner.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.search.pages.middlepage.core.viewmodel.SearchIntermediateViewModelNew;

public class DismissibleImageView extends AppCompatImageView {

    public int touchSlop;
    public SugHost keyboardDismissHandler;

    public DismissibleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DismissibleImageView(Context context, AttributeSet attributeSet, int i) {
        // The style argument i is dropped, and 0 is passed to the superclass instead.
        super(context, attributeSet, 0);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // touchSlop widens the bounds test for move events, so a small drift past the edge does
        // not cancel.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Without a handler, touches go straight to the normal dispatch.
        if (this.keyboardDismissHandler != null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Down writes FALSE to pressed, while
            // up, cancel and any other action that is not a move write TRUE.
            if (action != 0) {
                if (action != 2) {
                    // The handler must be a SugItemClickListener, or this cast throws
                    // ClassCastException.
                    SearchIntermediateViewModelNew viewModel = ((SugItemClickListener) this.keyboardDismissHandler).owner.viewModel;
                    if (viewModel != null) {
                        ((MutableLiveData) viewModel.pressed.getValue()).setValue(Boolean.TRUE);
                    }
                } else {
                    int i = this.touchSlop;
                    // Example: with a slop of 8 and a width of 100, a move at x = -9 or x = 108
                    // counts as outside and cancels, while x from -8 up to just under 108 stays
                    // inside.
                    if (!(x >= ((float) (-i)) && y >= ((float) (-i)) && x < ((float) (i + (getRight() - getLeft()))) && y < ((float) (i + (getBottom() - getTop()))))) {
                        SugItemClickListener listener = (SugItemClickListener) this.keyboardDismissHandler;
                        if (listener.owner.middleHost != null && listener.owner.middleHost.getDismissible() != null) {
                            listener.owner.middleHost.getDismissible().cancel();
                        }
                    }
                }
            } else {
                SearchIntermediateViewModelNew viewModel = ((SugItemClickListener) this.keyboardDismissHandler).owner.viewModel;
                if (viewModel != null) {
                    ((MutableLiveData) viewModel.pressed.getValue()).setValue(Boolean.FALSE);
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.cleanup(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // The view is checked together with the failure before the exception is rethrown, so
            // the crash still surfaces.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    /**
     * Passing null switches off all the touch handling in dispatchTouchEvent.
     */
    public void setKeyboardDismissHandler(SugHost sugHost) {
        this.keyboardDismissHandler = sugHost;
    }
}
