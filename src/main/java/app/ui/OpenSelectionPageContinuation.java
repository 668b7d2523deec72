/*
 * Coroutine body that runs after the selection sheet opens on the countdown sticker edit view. It
 * climbs from the sheet fragment's view to the nearest CoordinatorParent ancestor. It then
 * installs a touch listener on the last child of that parent whose layout height is MATCH_PARENT,
 * and posts a runnable to the sheet's view. It never suspends, each step is skipped when the sheet
 * or its view is null, and trace markers bracket the work.
 */
package app.ui;

import lambdas.TouchListener;
import lambdas.ViewRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.liveevent.sticker.view.LiveEventCountDownStickerEditView$openSelectionPage$6", f = "LiveEventCountDownStickerEditView.kt", l = {}, m = "invokeSuspend")
public final class OpenSelectionPageContinuation extends SuspendLambda implements Function2 {

    public final LiveEventCountDownStickerView owner;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEventCountDownStickerEditView@519b.openSelectionPage$6");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried by the resumed result before any view work starts.
        ResultUtils.throwOnFailure(result);
        LiveEventCountDownStickerView editView = owner;
        Fragment fragment = editView.selectionSheet;
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                // 向上查找 CoordinatorParent，给其中最后一个高度为 MATCH_PARENT 的子 View 设置触摸监听
                while (true) {
                    ViewParent parent = view.getParent();
                    View v = null;
                    // The walk stops at the first CoordinatorParent ancestor; a parent that is a
                    // plain View becomes the new starting point and the walk goes on.
                    boolean z = parent instanceof CoordinatorParent;
                    if (z) {
                        View p = (View) parent;
                        v = (View) p;
                    } else if (parent instanceof View) {
                        view = (View) parent;
                        if (view != null) {
                            continue;
                        }
                    }
                    if (v instanceof CoordinatorParent) {
                        ViewGroup v2 = (ViewGroup) v;
                        if (v2 != null) {
                            // Scans every child rather than stopping at the first match, so when
                            // several children are MATCH_PARENT the last one wins.
                            Iterator it = new ViewGroupSequence(v2).iterator();
                            Object matchResult = null;
                            while (true) {
                                ViewIterator vi = (ViewIterator) it;
                                if (!vi.hasNext()) {
                                    break;
                                } else {
                                    Object next = vi.next();
                                    Object result2 = next;
                                    int h = ((View) result2).getLayoutParams().height;
                                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
                                    if (h == -1) {
                                        matchResult = next;
                                    }
                                }
                            }
                            // When no child is MATCH_PARENT, no touch listener is installed.
                            if (matchResult != null) {
                                ((View) matchResult).setOnTouchListener(new TouchListener(editView, 19));
                            }
                        }
                    }
                    break;
                }
            }
        }
        // The sheet is read again from the owner, so the runnable is posted even when no
        // CoordinatorParent was found.
        if ((fragment = owner.selectionSheet) != null) {
            View view = fragment.getView();
            if (view != null) {
                final View target = view;
                final ViewRunnable runnable = new ViewRunnable(owner, 136);
                Boolean.valueOf(HandlerHook.viewPost(target, runnable));
            }
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEventCountDownStickerEditView@519b.openSelectionPage$6");
        return unit;
    }

    public OpenSelectionPageContinuation(LiveEventCountDownStickerView owner, Continuation<? super OpenSelectionPageContinuation> completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance bound to the same owner.
        return (Continuation) new OpenSelectionPageContinuation(owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once, with Unit as the starting result.
        return ((BaseContinuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
