/*
 * Touch listener that acts only for photo-mode items: it saves the survey view's state when a
 * touch lands inside the cover image's visible area and the view is not faded out.
 */
package app.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class PhotoModeTouchListener implements TouchEventListener14 {

    public final Aweme aweme;

    public final FeedBackgroundSurveyView interactor;

    public PhotoModeTouchListener(Aweme aweme, FeedBackgroundSurveyView interactor) {
        this.aweme = aweme;
        this.interactor = interactor;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        if (AwemeExtKt.isPhotoMode(this.aweme)) {
            FeedBackgroundSurveyView feedBackgroundSurveyView = this.interactor;
            View view = feedBackgroundSurveyView.coverImage;
            // A null event or a null cover image skips the hit test.
            if (motionEvent != null && view != null) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Compares raw pointer coordinates with the cover's global visible rectangle,
                // truncating the floats to ints.
                if (rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY()) && !this.interactor.isFadedOut) {
                    this.interactor.saveSurveyState();
                }
            }
        }
    }
}
