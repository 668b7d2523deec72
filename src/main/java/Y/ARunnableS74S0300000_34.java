/*
 * Packs seventeen deferred tasks into one Runnable, chosen by an integer type fixed at
 * construction, with up to three untyped operands held in first, second and third. run() switches
 * on the type and casts the operands to what that branch expects. It then calls into camera,
 * item-animation, music, drag, tooltip-arrow and visibility code; any other type does nothing.
 * Most branches sit between begin and end trace markers inside a catch that rethrows unless
 * ExceptionFilter calls the throwable ignorable. The helper methods below hold the longer bodies
 * for types 0, 6, 7, 12 and 13.
 */
package Y;

import X.ArrowAlignRule;
import X.ArrowDirection;
import X.ArrowDirectionCompanion;
import X.BalloonConfig;
import X.BytebenchCapabilitiesCallback;
import X.CapabilitiesCallback;
import X.ContextFontAssetDelegate;
import X.DragSequenceRunnable;
import X.ExceptionFilter;
import X.ExpectedScoreFormatter;
import X.FocusSettings;
import X.FocusSettingsListener;
import X.FovCallback;
import X.HighlightsTouchManager;
import X.Logger26;
import X.LottieView;
import X.MusicItemViewHolder4;
import X.MusicPlayRequest;
import X.PressAnimator;
import X.RankEntranceBinding;
import X.RankEntranceState;
import X.ReplayItemAnimator;
import X.ScrollChangeListener8;
import X.ShaderZoomCallback;
import X.StabilizationSettings;
import X.TraceLogger;
import X.ViewTreeObserverRegistry;
import X.ViewUtils5;
import X.ViewWatcher;
import X.WindowInsetsHelper3;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.skydoves.balloon.Balloon;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.TECameraServer;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import org.json.JSONObject;

import alrelin.api.anchor_data.FinishEncourageDecoupling;

public class ARunnableS74S0300000_34 implements Runnable {
    /**
     * Picks the branch in run(); values 0 to 16 have code and any other value makes run() return
     * at once. toString() also prints it.
     */
    public final int type;
    /**
     * The meaning and type of first, second and third change per branch, so callers must supply
     * exactly what the chosen branch casts to, or the cast fails with ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Nothing is checked here; a null or mistyped operand only shows up when run() casts or
     * dereferences it.
     */
    public ARunnableS74S0300000_34(Object first, Object third, Object second, int type) {
        this.type = type;
        this.first = first;
        // The second and third arguments are stored swapped.
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Type 0: first is a ViewWatcher, second the container view and third the watched
            // view, as checkVisibility reads them.
            case 0:
                TraceLogger.begin("ScrollViewChildMonitorOpt@cc0d.checkVisibility$1");
                try {
                    ((ARunnableS74S0300000_34) this).checkVisibility();
                } catch (Throwable th) {
                    // A throwable that ExceptionFilter reports as ignorable is swallowed, so
                    // execution reaches the trace end; any other is rethrown out of run(). Every
                    // try block below follows this pattern.
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("ScrollViewChildMonitorOpt@cc0d.checkVisibility$1");
                return;
            // Type 1: third is the TECameraServer and first the TECameraCapture. second is a
            // FovCallback that goes to getFOV and, when non-null, also gets the returned array.
            case 1:
                TraceLogger.begin("TECameraServer@d252.getFOV$1");
                try {
                    float[] fov = ((TECameraServer) this.third).getFOV((TECameraCapture) this.first, (FovCallback) this.second);
                    FovCallback fovCallback = (FovCallback) this.second;
                    // A null callback still lets getFOV run; only the delivery of the array is
                    // skipped.
                    if (fovCallback != null) {
                        fovCallback.onFov(fov);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TECameraServer@d252.getFOV$1");
                return;
            // Type 2: the listener is told only when focusAtPoint returns non-zero, so a zero
            // result reports nothing.
            case 2:
                TraceLogger.begin("TECameraServer@d252.focusAtPoint$1");
                try {
                    int focusAtPoint = ((TECameraServer) this.third).focusAtPoint((TECameraCapture) this.first, (FocusSettings) this.second);
                    if (focusAtPoint != 0) {
                        FocusSettingsListener focusSettingsListener = ((FocusSettings) this.second).focusListener;
                        if (focusSettingsListener != null) {
                            // Besides the result code the listener gets the camera type from the
                            // server's mCameraSettings and an empty string.
                            focusSettingsListener.onFocusResult(focusAtPoint, ((TECameraServer) this.third).mCameraSettings.mCameraType, "");
                        }
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TECameraServer@d252.focusAtPoint$1");
                return;
            // Types 3 and 4 only forward the capture and the second operand to the server and
            // report nothing here.
            case 3:
                TraceLogger.begin("TECameraServer@d252.setStabilizationMode$1");
                try {
                    ((TECameraServer) this.third).setStabilizationMode((TECameraCapture) this.first, (StabilizationSettings) this.second);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TECameraServer@d252.setStabilizationMode$1");
                return;
            case 4:
                TraceLogger.begin("TECameraServer@d252.queryShaderZoomStep$1");
                try {
                    ((TECameraServer) this.third).queryShaderZoomStep((TECameraCapture) this.first, (ShaderZoomCallback) this.second);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TECameraServer@d252.queryShaderZoomStep$1");
                return;
            // Type 5: the capabilities JSON goes through the owner field of the second operand,
            // cast to BytebenchCapabilitiesCallback. A null second operand skips delivery but not
            // the query.
            case 5:
                TraceLogger.begin("TECameraServer@d252.getCameraCapbilitiesForBytebench$1");
                try {
                    JSONObject cameraCapbilitiesForBytebench = ((TECameraServer) this.third).getCameraCapbilitiesForBytebench((TECameraCapture) this.first, (CapabilitiesCallback) this.second);
                    if (this.second != null) {
                        ((BytebenchCapabilitiesCallback) this.second).owner.onCapabilitiesResult(cameraCapbilitiesForBytebench);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TECameraServer@d252.getCameraCapbilitiesForBytebench$1");
                return;
            // Types 6 and 7 run the same body through two helpers and differ only in their trace
            // label.
            case 6:
                TraceLogger.begin("EndIncentiveSettlementFragmentV2@f702.playDecouplingAnim$4$4$1$onFinish$r$1");
                try {
                    ((ARunnableS74S0300000_34) this).bindDecouplingTextForStep4();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("EndIncentiveSettlementFragmentV2@f702.playDecouplingAnim$4$4$1$onFinish$r$1");
                return;
            case 7:
                TraceLogger.begin("EndIncentiveSettlementFragmentV2@f702.playDecouplingAnim$3$3$1$onFinish$r$1");
                try {
                    ((ARunnableS74S0300000_34) this).bindDecouplingTextForStep3();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("EndIncentiveSettlementFragmentV2@f702.playDecouplingAnim$3$3$1$onFinish$r$1");
                return;
            // Type 8: first is the RankEntranceBinding, and second and third are the two
            // RankEntranceState values passed to playAnimation in that order. After playing it
            // logs and sets pendingPlayTask to null so the binding no longer holds a pending task.
            case 8:
                TraceLogger.begin("AnimationManager@8c7d.play$1");
                try {
                    Logger26.info("Ranking Entrance Unification", "Game live is foreground， continue play animation");
                    ((RankEntranceBinding) this.first).playAnimation((RankEntranceState) this.second, (RankEntranceState) this.third);
                    ((RankEntranceBinding) this.first).pendingPlayTask = null;
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("AnimationManager@8c7d.play$1");
                return;
            // Type 9 plays the same animation but neither logs nor touches pendingPlayTask.
            case 9:
                TraceLogger.begin("AnimationManager@8c7d.play$2");
                try {
                    ((RankEntranceBinding) this.first).playAnimation((RankEntranceState) this.second, (RankEntranceState) this.third);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("AnimationManager@8c7d.play$2");
                return;
            // Type 10: first is the ViewPropertyAnimator, second the ReplayItemAnimator and third
            // the finished holder. The listener is cleared first because View.animate() returns
            // the same animator for later animations on that view. The holder leaves
            // activeSlideIns before the add-done and idle dispatches run.
            case 10:
                TraceLogger.begin("TypingAvatarAnimator@1b43.runPendingAnimations$1$1$2");
                try {
                    ((ViewPropertyAnimator) this.first).setListener(null);
                    ((ReplayItemAnimator) this.second).activeSlideIns.remove((RecyclerView.ViewHolder) this.third);
                    ((ReplayItemAnimator) this.second).dispatchAddDone((RecyclerView.ViewHolder) this.third);
                    ReplayItemAnimator.dispatchIfIdle((ReplayItemAnimator) this.second);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TypingAvatarAnimator@1b43.runPendingAnimations$1$1$2");
                return;
            // Type 11 ends a fade-in the same way, removing the holder from activeFadeIns instead.
            case 11:
                TraceLogger.begin("TypingAvatarAnimator@1b43.runPendingAnimations$2$1$2");
                try {
                    ((ViewPropertyAnimator) this.first).setListener(null);
                    ((ReplayItemAnimator) this.second).activeFadeIns.remove((RecyclerView.ViewHolder) this.third);
                    ((ReplayItemAnimator) this.second).dispatchAddDone((RecyclerView.ViewHolder) this.third);
                    ReplayItemAnimator.dispatchIfIdle((ReplayItemAnimator) this.second);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TypingAvatarAnimator@1b43.runPendingAnimations$2$1$2");
                return;
            // Types 12 and 13 end remove animations; see finishRemoveAnimation and
            // finishSlideOutAnimation.
            case 12:
                TraceLogger.begin("TypingAvatarAnimator@1b43.runPendingAnimations$3$1$2");
                try {
                    ((ARunnableS74S0300000_34) this).finishRemoveAnimation();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TypingAvatarAnimator@1b43.runPendingAnimations$3$1$2");
                return;
            case 13:
                TraceLogger.begin("TypingAvatarAnimator@1b43.runPendingAnimations$4$1$2");
                try {
                    ((ARunnableS74S0300000_34) this).finishSlideOutAnimation();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("TypingAvatarAnimator@1b43.runPendingAnimations$4$1$2");
                return;
            // Type 14 has no catch, so any throwable from playMusic leaves run() and the trace end
            // is skipped.
            case 14:
                MusicPlayRequest musicPlayRequest = (MusicPlayRequest) this.first;
                MusicModel musicModel = (MusicModel) this.second;
                MusicItemViewHolder4 musicItemViewHolder4 = (MusicItemViewHolder4) this.third;
                // getClass() is called only for its effect: a null first operand throws
                // NullPointerException here, before the trace begins.
                musicPlayRequest.getClass();
                TraceLogger.begin("MusicAdapter@94e6.<field>$3$onClick$1$onSuccess$1L");
                musicPlayRequest.clickListener.adapter.playMusic(musicItemViewHolder4, musicModel);
                TraceLogger.end("MusicAdapter@94e6.<field>$3$onClick$1$onSuccess$1L");
                return;
            // Type 15: first is the HighlightsTouchManager, second the pressed item view and third
            // the PressAnimator.
            case 15:
                TraceLogger.begin("StoryHighlightsListGestureHelper@ddbb.startDragSequence$1");
                try {
                    HighlightsTouchManager highlightsTouchManager = (HighlightsTouchManager) this.first;
                    RecyclerView recyclerView = highlightsTouchManager.recyclerView;
                    // Without a RecyclerView nothing is dispatched or scheduled.
                    if (recyclerView != null) {
                        View view = (View) this.second;
                        PressAnimator pressAnimator = (PressAnimator) this.third;
                        // Half the width and height give the item's centre in its own coordinates.
                        float width = ((float) view.getWidth()) / 2.0f;
                        float height = ((float) view.getHeight()) / 2.0f;
                        int[] iArr = new int[2];
                        int[] iArr2 = new int[2];
                        view.getLocationOnScreen(iArr);
                        recyclerView.getLocationOnScreen(iArr2);
                        int i = iArr[0];
                        int i2 = iArr2[0];
                        int i3 = iArr[1];
                        int i4 = iArr2[1];
                        // Screen offsets turn that centre into RecyclerView coordinates; an item
                        // at screen (300, 500) sized 100 by 80 in a list at (0, 400) gives (350,
                        // 140).
                        float f = ((float) (i - i2)) + width;
                        float f2 = ((float) (i3 - i4)) + height;
                        // Action 1 is MotionEvent.ACTION_UP with equal down and event times. The
                        // event is recycled after dispatch because obtain() takes it from a shared
                        // pool.
                        MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, f, f2, 0);
                        recyclerView.dispatchTouchEvent(obtain);
                        obtain.recycle();
                        // The next drag step runs 10 ms later with the same computed point, the
                        // list, the manager and the animator.
                        HandlerHook.viewPostDelay(view, new DragSequenceRunnable(f, f2, recyclerView, highlightsTouchManager, pressAnimator), 10);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("StoryHighlightsListGestureHelper@ddbb.startDragSequence$1");
                return;
            // Type 16: first is the Balloon, second the anchor view and third the arrow ImageView;
            // this branch has no catch, so throwables propagate.
            case 16:
                Balloon balloon = (Balloon) this.first;
                View view2 = (View) this.second;
                ImageView imageView = (ImageView) this.third;
                TraceLogger.begin("Balloon@9a33.initializeArrow$1L");
                balloon.getClass();
                // The arrow may switch sides only when the align rule is not ALIGN_FIXED; a fixed
                // rule keeps the configured orientation.
                if (balloon.LLILL.arrowAlignRule != ArrowAlignRule.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    view2.getGlobalVisibleRect(rect);
                    int[] iArr3 = {0, 0};
                    balloon.LLILLL.getContentView().getLocationOnScreen(iArr3);
                    // Example: with arrow TOP, content top at y 300 and anchor bottom at 400, 300
                    // < 400 switches it to BOTTOM; a content top at 450 would keep TOP.
                    if (balloon.LLILL.arrowOrientation == ArrowDirection.TOP && iArr3[1] < rect.bottom) {
                        balloon.LLILL.arrowOrientation = ArrowDirection.BOTTOM;
                    } else if (balloon.LLILL.arrowOrientation == ArrowDirection.BOTTOM && iArr3[1] > rect.top) {
                        balloon.LLILL.arrowOrientation = ArrowDirection.TOP;
                    }
                    // The horizontal check is independent of the vertical one and compares content
                    // x with the anchor's right or left edge.
                    if (balloon.LLILL.arrowOrientation == ArrowDirection.START && iArr3[0] < rect.right) {
                        balloon.LLILL.arrowOrientation = ArrowDirection.END;
                    } else if (balloon.LLILL.arrowOrientation == ArrowDirection.END && iArr3[0] > rect.left) {
                        balloon.LLILL.arrowOrientation = ArrowDirection.START;
                    }
                    // LJIIJJI is called only when this flipping block ran.
                    balloon.LJIIJJI();
                }
                // The mirrored value below lives only in the local orientation;
                // config.arrowOrientation keeps the unmirrored side.
                ArrowDirectionCompanion companion = ArrowDirection.Companion;
                BalloonConfig config = balloon.LLILL;
                ArrowDirection orientation = config.arrowOrientation;
                boolean z = config.rtlLayout;
                companion.getClass();
                // Mirror the arrow side for right-to-left layouts.
                if (z) {
                    switch (orientation) {
                        case START:
                            orientation = ArrowDirection.END;
                            break;
                        case END:
                            orientation = ArrowDirection.START;
                            break;
                        default:
                            break;
                    }
                }
                // Each side rotates the arrow image and places it one pixel into the edge of
                // LLILLIZIL.LLILLJJLI so it overlaps the body.
                switch (orientation) {
                    case BOTTOM:
                        ViewUtils5.setRotation(imageView, 180.0f);
                        // BOTTOM: rotated 180 degrees, x from LJFF on the anchor, y at that view's
                        // bottom minus 1.
                        ViewUtils5.setX(imageView, balloon.LJFF(view2));
                        ViewUtils5.setY(imageView, balloon.LLILLIZIL.LLILLJJLI.getY() + ((float) balloon.LLILLIZIL.LLILLJJLI.getHeight())
                                                                - ((float) 1));
                        WindowInsetsHelper3.setElevation(imageView, 0.0f);
                        imageView.getX();
                        balloon.LLILLIZIL.LLILLJJLI.getHeight();
                        imageView.setForeground(null);
                        break;
                    case TOP:
                        ViewUtils5.setRotation(imageView, 0.0f);
                        ViewUtils5.setX(imageView, balloon.LJFF(view2));
                        // TOP: with the view at y 200 and arrowSize 12, the arrow goes to 200 - 12
                        // + 1 = 189.
                        ViewUtils5.setY(imageView, (balloon.LLILLIZIL.LLILLJJLI.getY() - ((float) balloon.LLILL.arrowSize)) + ((float) 1));
                        imageView.getX();
                        imageView.setForeground(null);
                        break;
                    case START:
                        ViewUtils5.setRotation(imageView, -90.0f);
                        // START: rotated -90 degrees, x one arrowSize left of the view plus 1, y
                        // from LJI on the anchor.
                        ViewUtils5.setX(imageView, (balloon.LLILLIZIL.LLILLJJLI.getX() - ((float) balloon.LLILL.arrowSize)) + ((float) 1));
                        ViewUtils5.setY(imageView, balloon.LJI(view2));
                        imageView.getY();
                        imageView.setForeground(null);
                        break;
                    case END:
                        ViewUtils5.setRotation(imageView, 90.0f);
                        // END: rotated 90 degrees, x at the view's right edge minus 1, y from LJI
                        // on the anchor.
                        ViewUtils5.setX(imageView, (balloon.LLILLIZIL.LLILLJJLI.getX() + ((float) balloon.LLILLIZIL.LLILLJJLI.getWidth())) - ((float) 1));
                        ViewUtils5.setY(imageView, balloon.LJI(view2));
                        balloon.LLILLIZIL.LLILLJJLI.getWidth();
                        imageView.getY();
                        imageView.setForeground(null);
                        break;
                    default:
                        break;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a hidden arrow takes no layout space.
                ViewUtils5.setVisibility(!balloon.LLILL.arrowVisible ? 8 : 0, imageView);
                TraceLogger.end("Balloon@9a33.initializeArrow$1L");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prints the type ahead of the default class name and hash, so logged tasks show which
        // branch they run.
        return this.type + "_" + super.toString();
    }

    /**
     * Fires the watcher's onVisible at most once, when the watched view lies inside the container
     * vertically, then detaches its listeners.
     */
    public final void checkVisibility() {
        // Every guard must hold: not yet released, both views attached, the watched view VISIBLE,
        // shown and of positive size; otherwise the call does nothing.
        if (!((ViewWatcher) this.first).released && ((View) this.second).getParent() != null && ((View) this.third).getParent() != null && ((View) this.third).getVisibility() == 0 && ((View) this.third).isShown() && ((View) this.third).getWidth() > 0 && ((View) this.third).getHeight() > 0) {
            int[] iArr = new int[2];
            ((View) this.second).getLocationOnScreen(iArr);
            int i = iArr[1];
            // A container whose top is at screen y 0 or above is skipped entirely.
            if (i > 0) {
                int height = ((View) this.second).getHeight() + i;
                int[] iArr2 = new int[2];
                ((View) this.third).getLocationOnScreen(iArr2);
                int i2 = iArr2[1];
                int height2 = ((View) this.third).getHeight() + i2;
                boolean z = false;
                // Full mode needs the watched view inside the container; otherwise any overlap
                // counts. Container 200 to 800 and watched view 750 to 850 passes only the overlap
                // test.
                if (((ViewWatcher) this.first).requireFullyVisible ? i2 >= i && height2 <= height : height2 > i && i2 < height) {
                    z = true;
                }
                // released is set before onVisible runs, so a call made from onVisible or a later
                // check returns at the first guard.
                if (z) {
                    ((ViewWatcher) this.first).released = true;
                    ((ViewWatcher) this.first).onVisible.invoke();
                    // The scroll listener is removed only from an alive observer and then handed
                    // to ViewTreeObserverRegistry.registerObserver; the layout listener is removed
                    // from the watched view in any case.
                    ViewTreeObserver viewTreeObserver = ((View) this.second).getViewTreeObserver();
                    if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                        ScrollChangeListener8 scrollChangeListener8 = ((ViewWatcher) this.first).scrollListener;
                        viewTreeObserver.removeOnScrollChangedListener(scrollChangeListener8);
                        ViewTreeObserverRegistry.registerObserver(viewTreeObserver, scrollChangeListener8, ViewTreeObserver.OnScrollChangedListener.class);
                    }
                    ((View) this.third).removeOnLayoutChangeListener(((ViewWatcher) this.first).layoutListener);
                }
            }
        }
    }

    /**
     * Type 6 body: first is the fragment, second the LottieView and third the
     * FinishEncourageDecoupling data.
     */
    public final void bindDecouplingTextForStep4() {
        // Runs only while isViewAttachedAndResumed holds for the view; otherwise no delegates
        // change.
        if (((EndIncentiveSettlementFragmentV2) this.first).isViewAttachedAndResumed((LottieView) this.second)) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = (EndIncentiveSettlementFragmentV2) this.first;
            LottieView lottieView = (LottieView) this.second;
            FinishEncourageDecoupling finishEncourageDecoupling = (FinishEncourageDecoupling) this.third;
            endIncentiveSettlementFragmentV2.getClass();
            // The text delegate is set outside the try, so a failure there follows run()'s filter
            // instead of being logged here.
            ExpectedScoreFormatter expectedScoreFormatter = new ExpectedScoreFormatter(lottieView, finishEncourageDecoupling);
            ((LottieView) this.second).setTextDelegate(expectedScoreFormatter);
            // A failure while setting the font delegate is logged and swallowed, leaving the text
            // delegate in place.
            try {
                LottieView lottieView2 = (LottieView) this.second;
                ContextFontAssetDelegate contextFontAssetDelegate = null;
                // Without a context the font delegate is set to null.
                if (((EndIncentiveSettlementFragmentV2) this.first).getContext() != null) {
                    contextFontAssetDelegate = new ContextFontAssetDelegate();
                }
                lottieView2.setFontAssetDelegate(contextFontAssetDelegate);
            } catch (Exception e) {
                Logger26.error("EndIncentiveSettlementFragmentV2", "setFontAssetDelegate error", e);
            }
        }
    }

    /**
     * Type 7 body, matching bindDecouplingTextForStep4 line for line.
     */
    public final void bindDecouplingTextForStep3() {
        if (((EndIncentiveSettlementFragmentV2) this.first).isViewAttachedAndResumed((LottieView) this.second)) {
            EndIncentiveSettlementFragmentV2 endIncentiveSettlementFragmentV2 = (EndIncentiveSettlementFragmentV2) this.first;
            LottieView lottieView = (LottieView) this.second;
            FinishEncourageDecoupling finishEncourageDecoupling = (FinishEncourageDecoupling) this.third;
            endIncentiveSettlementFragmentV2.getClass();
            ExpectedScoreFormatter expectedScoreFormatter = new ExpectedScoreFormatter(lottieView, finishEncourageDecoupling);
            ((LottieView) this.second).setTextDelegate(expectedScoreFormatter);
            try {
                LottieView lottieView2 = (LottieView) this.second;
                ContextFontAssetDelegate contextFontAssetDelegate = null;
                if (((EndIncentiveSettlementFragmentV2) this.first).getContext() != null) {
                    contextFontAssetDelegate = new ContextFontAssetDelegate();
                }
                lottieView2.setFontAssetDelegate(contextFontAssetDelegate);
            } catch (Exception e) {
                Logger26.error("EndIncentiveSettlementFragmentV2", "setFontAssetDelegate error", e);
            }
        }
    }

    /**
     * Type 12 body: clears the listener, drops the holder from activeFadeOuts and restores its
     * alpha before the remove-done and idle dispatches.
     */
    public final void finishRemoveAnimation() {
        ((ViewPropertyAnimator) this.first).setListener(null);
        ((ReplayItemAnimator) this.second).activeFadeOuts.remove((RecyclerView.ViewHolder) this.third);
        // The item view is reset to full opacity because RecyclerView reuses holders, and a faded
        // view would come back invisible.
        ViewUtils5.setAlpha(((RecyclerView.ViewHolder) this.third).itemView, 1.0f);
        ((ReplayItemAnimator) this.second).dispatchRemoveDone((RecyclerView.ViewHolder) this.third);
        ReplayItemAnimator.dispatchIfIdle((ReplayItemAnimator) this.second);
    }

    /**
     * Type 13 body: like finishRemoveAnimation but also clears translation; it too removes the
     * holder from activeFadeOuts.
     */
    public final void finishSlideOutAnimation() {
        ((ViewPropertyAnimator) this.first).setListener(null);
        ((ReplayItemAnimator) this.second).activeFadeOuts.remove((RecyclerView.ViewHolder) this.third);
        // Translation is zeroed before alpha, so a reused holder starts at its laid-out position
        // and fully opaque.
        ViewUtils5.setTranslation(((RecyclerView.ViewHolder) this.third).itemView, 0.0f);
        ViewUtils5.setAlpha(((RecyclerView.ViewHolder) this.third).itemView, 1.0f);
        ((ReplayItemAnimator) this.second).dispatchRemoveDone((RecyclerView.ViewHolder) this.third);
        ReplayItemAnimator.dispatchIfIdle((ReplayItemAnimator) this.second);
    }
}
