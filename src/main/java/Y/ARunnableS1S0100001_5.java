/*
 * Runnable that performs one of five small view updates on the object it holds, picking the action
 * by the type code passed to its constructor. One action moves a trim handle's start margin to a
 * fraction of its allowed range. Two actions slide an announcement layout in or out with paired
 * translation and alpha animators. One scrolls a horizontal view and then posts a follow-up
 * runnable. One scales an avatar about its bottom-center point. Each case is wrapped in a trace
 * begin/end pair, and throwables are swallowed only when ExceptionFilter accepts them.
 */
package Y;

import app.ui.AvatarView6;
import app.ui.DisplayUtils3;
import common.ExceptionFilter;
import app.ui.InterpolatorFactory;
import app.ui.ItemViewHolder6;
import app.ui.TraceLogger;
import app.ui.TrimHandleView;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public class ARunnableS1S0100001_5 implements Runnable {
    /**
     * Object the action works on; run() casts it to the type its case expects, so it must match
     * the type code or the cast throws.
     */
    public Object target;
    // Selects which action run() performs
    public final int type;
    /**
     * Meaning depends on the case: a 0..1 fraction for the margin, a scale factor for the avatar,
     * a translation multiplier for the announcement, and a pixel x offset for the scroll.
     */
    public float progress;

    public ARunnableS1S0100001_5(Object obj, float f, int i) {
        this.type = i;
        this.target = obj;
        this.progress = f;
    }

    @Override
    public final void run() {
        // Unknown type codes fall to default and do nothing, without any trace calls.
        switch (this.type) {
            case 0:
                TraceLogger.begin("TrackCursorView@12da.setProgress$1");
                try {
                    ViewGroup.MarginLayoutParams params = ((TrimHandleView) target).getParams();
                    if (params != null) {
                        // Start margin is linearly interpolated and truncated to int, e.g. min 10,
                        // max 110, progress 0.5 gives 10 + (int)(100 * 0.5) = 60.
                        params.setMarginStart(((TrimHandleView) target).getMinStartMargin() + ((int) (((float) (((TrimHandleView) target).getMaxStartMargin() - ((TrimHandleView) target).getMinStartMargin())) * this.progress)));
                    }
                    TrimHandleView trimHandleView = (TrimHandleView) target;
                    ViewGroup.MarginLayoutParams layoutParams = trimHandleView.getParams();
                    ViewAttachTracker.refreshTag(trimHandleView);
                    // Params are changed in place above, so setting them back on the view is what
                    // makes the new margin take effect in layout.
                    trimHandleView.setLayoutParams(layoutParams);
                } catch (Throwable th) {
                    // A throwable the filter rejects is rethrown; one it accepts is dropped and
                    // the trace end still runs.
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TrackCursorView@12da.setProgress$1");
                return;
            case 1:
                TraceLogger.begin("LivePrivilegeAnnouncementWidget@2ff2.initContinuousAnimation$1");
                try {
                    this.animateIn();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LivePrivilegeAnnouncementWidget@2ff2.initContinuousAnimation$1");
                return;
            case 2:
                TraceLogger.begin("LivePrivilegeAnnouncementWidget@2ff2.initContinuousAnimation$2");
                try {
                    this.animateOut();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LivePrivilegeAnnouncementWidget@2ff2.initContinuousAnimation$2");
                return;
            case 3:
                TraceLogger.begin("PhotoEditorRotationHelper@9e11.reset$1");
                try {
                    ((ItemViewHolder6) target).scrollView.scrollTo((int) this.progress, 0);
                    // The float is cast to int before scrolling, so 12.7 scrolls to x = 12; the
                    // follow-up runnable is posted to the scroll view and runs on a later message.
                    ItemViewHolder6 photoEditorRotationHelper = (ItemViewHolder6) target;
                    HandlerHook.viewPost(photoEditorRotationHelper.scrollView, new ARunnableS90S0100000_5(photoEditorRotationHelper, 178));
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PhotoEditorRotationHelper@9e11.reset$1");
                return;
            case 4:
                TraceLogger.begin("LiveGiftAbsViewHolderV2@b208.applyScrollStartState$1$1");
                try {
                    this.applyScrollStartState();
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldFilter(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LiveGiftAbsViewHolderV2@b208.applyScrollStartState$1$1");
                return;
            default:
                return;
        }
    }

    /**
     * Slides the announcement from progress * 440dp to progress * 32dp while fading it in,
     * replacing any running show animation; does nothing if the layout is null.
     */
    public final void animateIn() {
        LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget = (LivePrivilegeAnnouncementWidget) target;
        View view = livePrivilegeAnnouncementWidget.announcementLayout;
        if (view != null) {
            float dpToPx = DisplayUtils3.dpToPx(440.0f);
            int dpToPx2 = (int) DisplayUtils3.dpToPx(32.0f);
            // The 440dp width is truncated to whole pixels before scaling, e.g. progress 1 on a 3x
            // screen gives a start of 1320px and an end of 96px.
            float f = this.progress * (float) ((int) dpToPx);
            float f2 = this.progress * (float) dpToPx2;
            ViewAttachTracker.refreshTag(view);
            // The start offset is applied at once so the view does not show at its old position
            // before the animator's first frame.
            view.setTranslationX(f);
            ViewUtils5.setTranslationZ(view, (float) 0);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, f, f2);
            // skipAnimation sets every duration and delay to 0, so the view jumps to its final
            // state.
            ofFloat.setDuration(((LivePrivilegeAnnouncementWidget) target).skipAnimation ? 0 : 1000);
            ofFloat.setInterpolator(InterpolatorFactory.cubicBezier(0.12f, 0.06f, 0.02f, 0.98f));
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
            LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget2 = (LivePrivilegeAnnouncementWidget) target;
            // Fade starts 330ms in and ends at 660ms, while the slide runs the full 1000ms.
            ofFloat2.setStartDelay(livePrivilegeAnnouncementWidget2.skipAnimation ? 0 : 330);
            ofFloat2.setDuration(livePrivilegeAnnouncementWidget2.skipAnimation ? 0 : 330);
            ofFloat2.setInterpolator(InterpolatorFactory.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
            AnimatorSet animatorSet = ((LivePrivilegeAnnouncementWidget) target).showAnimatorSet;
            if (animatorSet != null) {
                // An earlier show set is cancelled first so two sets do not drive the same
                // translation and alpha at once.
                animatorSet.cancel();
            }
            LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget3 = (LivePrivilegeAnnouncementWidget) target;
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.addListener(new ALAdapterS3S0100000_5((LivePrivilegeAnnouncementWidget) target, 33));
            animatorSet2.playTogether(ofFloat, ofFloat2);
            animatorSet2.start();
            // Stored so the next call, or other code, can cancel this set.
            livePrivilegeAnnouncementWidget3.showAnimatorSet = animatorSet2;
        }
    }

    /**
     * Slides the announcement out to -progress * 900dp and fades it to 0, starting from its
     * current translation and alpha so an interrupted show continues smoothly.
     */
    public final void animateOut() {
        ValueAnimator valueAnimator = ((LivePrivilegeAnnouncementWidget) target).valueAnimator;
        if (valueAnimator != null) {
            // Both stored animators are stopped before the exit starts so they cannot overwrite
            // the values this animation sets.
            valueAnimator.cancel();
        }
        View view = ((LivePrivilegeAnnouncementWidget) target).announcementLayout;
        if (view != null) {
            LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget = (LivePrivilegeAnnouncementWidget) target;
            ValueAnimator valueAnimator2 = livePrivilegeAnnouncementWidget.translationAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            ((LivePrivilegeAnnouncementWidget) target).translationAnimator = null;
            // With progress 1 on a 3x screen the end offset is -2700px, off the opposite side from
            // where animateIn starts.
            float dpToPx = this.progress * -1.0f * ((float) ((int) DisplayUtils3.dpToPx(900.0f)));
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), dpToPx);
            ofFloat.setDuration(((LivePrivilegeAnnouncementWidget) target).skipAnimation ? 0 : 1000);
            ofFloat.setInterpolator(InterpolatorFactory.cubicBezier(0.98f, 0.01f, 0.88f, 0.94f));
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0.0f);
            LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget2 = (LivePrivilegeAnnouncementWidget) target;
            ofFloat2.setStartDelay(livePrivilegeAnnouncementWidget2.skipAnimation ? 0 : 330);
            ofFloat2.setDuration(livePrivilegeAnnouncementWidget2.skipAnimation ? 0 : 330);
            ofFloat2.setInterpolator(InterpolatorFactory.cubicBezier(0.0f, 0.0f, 1.0f, 1.0f));
            AnimatorSet animatorSet = ((LivePrivilegeAnnouncementWidget) target).hideAnimatorSet;
            if (animatorSet != null) {
                // A running hide set is cancelled before the new one takes its place in
                // hideAnimatorSet.
                animatorSet.cancel();
            }
            LivePrivilegeAnnouncementWidget livePrivilegeAnnouncementWidget3 = (LivePrivilegeAnnouncementWidget) target;
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.addListener(new ALAdapterS4S0100000_6((LivePrivilegeAnnouncementWidget) target, 19));
            animatorSet2.playTogether(ofFloat, ofFloat2);
            animatorSet2.start();
            livePrivilegeAnnouncementWidget3.hideAnimatorSet = animatorSet2;
        }
    }

    /**
     * Scales the avatar on both axes by progress around its bottom-center, e.g. a 100x80 view gets
     * pivot (50, 80).
     */
    public final void applyScrollStartState() {
        // Before layout the size is 0, which would put the pivot at the corner, so nothing is
        // changed until the view is measured.
        if (((AvatarView6) target).getWidth() > 0 && ((AvatarView6) target).getHeight() > 0) {
            AvatarView6 avatarView3 = (AvatarView6) target;
            avatarView3.setPivotX(((float) avatarView3.getWidth()) / 2.0f);
            AvatarView6 avatarView4 = (AvatarView6) target;
            avatarView4.setPivotY((float) avatarView4.getHeight());
            ViewUtils5.setViewScaleX((AvatarView6) target, this.progress);
            ViewUtils5.setViewScaleY((AvatarView6) target, this.progress);
        }
    }

    public String toString() {
        // Prefixes the type code so log output shows which action this instance runs.
        return this.type + "_" + super.toString();
    }
}
