/*
 * Reacts to global layout passes of a view tree, with kind picking one of three handlers that use
 * a target and an extra object. Kind 0 waits until a CommentRecyclerView has laid out children,
 * runs a callback once and then detaches itself. Kind 1 compares a view's visible window frame
 * with its height to track whether the keyboard is shown, notifying KeyboardHeightTracker
 * listeners when that state changes. Kind 2 does similar detection for a
 * FavoriteVideoTabRootFragment and opens its search panel when the keyboard appears.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LayoutChangeListener3 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;

    public static final void handleRecyclerLayout(LayoutChangeListener3 self) {
        CommentRecyclerView commentRecyclerView = (CommentRecyclerView) self.target;
        RecyclerView.LayoutManager lm = commentRecyclerView.getLayoutManager();
        // With no layout manager or no children yet, the listener stays registered, so the check
        // repeats on the next layout pass.
        if (lm == null || lm.getChildCount() <= 0) {
            return;
        }
        ((Function0) self.extra).invoke();
        ViewTreeObserver observer = ((CommentRecyclerView) self.target).getViewTreeObserver();
        if (observer != null) {
            // Removal happens only after the callback has run, and is skipped when the tree
            // observer is null.
            observer.removeOnGlobalLayoutListener(self);
            ListenerUtils.unregisterObserver(observer, self, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    public static final void handleKeyboardLayout(LayoutChangeListener3 self) {
        boolean keyboardVisible;
        KeyboardHeightTracker keyboardHeightTracker = (KeyboardHeightTracker) self.target;
        ((Rect) keyboardHeightTracker.helper.getValue()).setEmpty();
        View view = (View) self.extra;
        view.getWindowVisibleDisplayFrame((Rect) keyboardHeightTracker.helper.getValue());
        int viewHeight = view.getHeight();
        KeyboardHeightTracker keyboardHeightTracker2 = (KeyboardHeightTracker) self.target;
        // The keyboard counts as shown when it hides more than 15% of the view height.
        if ((double) (viewHeight - ((Rect) keyboardHeightTracker2.helper.getValue()).bottom) > (double) viewHeight * 0.15) {
            // Example: a view height of 2000 and a frame bottom of 1200 leave 800 hidden, which is
            // above 300, so the keyboard counts as shown and 1200 is stored as lastKeyboardBottom.
            KeyboardHeightTracker keyboardHeightTracker3 = (KeyboardHeightTracker) self.target;
            keyboardHeightTracker3.lastKeyboardBottom = ((Rect) keyboardHeightTracker3.helper.getValue()).bottom;
            ((KeyboardHeightTracker) self.target).updateDistance();
            KeyboardHeightTracker keyboardHeightTracker4 = (KeyboardHeightTracker) self.target;
            // isDirty still holds the previous pass's state here, so position listeners get
            // heightValue only on the change from hidden to shown, and only when that height is
            // positive.
            if (!keyboardHeightTracker4.isDirty && keyboardHeightTracker4.heightValue > 0) {
                for (Function1<Integer, Unit> function : (ArrayList<Function1<Integer, Unit>>) (ArrayList) keyboardHeightTracker4.onPositionChanged) {
                    function.invoke(Integer.valueOf(keyboardHeightTracker4.heightValue));
                }
            }
            keyboardVisible = true;
        } else {
            KeyboardHeightTracker keyboardHeightTracker5 = (KeyboardHeightTracker) self.target;
            int keyboardBottom = ((Rect) keyboardHeightTracker5.helper.getValue()).bottom;
            int height = view.getHeight();
            // fullHeight is never below the view height; for example, a frame bottom of 1900 on a
            // view 2000 tall hides 100, under 300, and stores 2000.
            if (keyboardBottom < height) {
                keyboardBottom = height;
            }
            keyboardHeightTracker5.fullHeight = keyboardBottom;
            ((KeyboardHeightTracker) self.target).updateDistance();
            KeyboardHeightTracker keyboardHeightTracker6 = (KeyboardHeightTracker) self.target;
            // Completion listeners fire only when the previous pass saw the keyboard, that is, on
            // the change from shown to hidden.
            if (keyboardHeightTracker6.isDirty) {
                for (Function0<Unit> function2 : (ArrayList<Function0<Unit>>) (ArrayList) keyboardHeightTracker6.onCompleteListeners) {
                    function2.invoke();
                }
            }
            keyboardVisible = false;
        }
        // Written last, so the next layout pass compares against this pass's result.
        keyboardHeightTracker.isDirty = keyboardVisible;
    }

    public static final void handleFavoriteLayout(LayoutChangeListener3 self) {
        FavoriteVideoTabRootFragment fragment = (FavoriteVideoTabRootFragment) self.target;
        View view = (View) self.extra;
        fragment.getClass();
        WindowInsetsWrapper compatInsets = InsetsUtils.getCompatInsets(view);
        boolean keyboardVisible = false;
        if (compatInsets != null) {
            // When insets are available their visibility check decides; in the frame fallback a
            // view 2000 tall needs a frame bottom under 1500 to count as open.
            keyboardVisible = compatInsets.isVisible(8);
        } else {
            // Without insets, treat a visible frame below 75% of the view height as an open keyboard.
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            if (((float) rect.bottom) < ((float) view.getHeight()) * 0.75f) {
                keyboardVisible = true;
            }
        }
        FavoriteVideoTabRootFragment currentFragment = (FavoriteVideoTabRootFragment) self.target;
        // pendingSearchFocus keeps the last seen state, so only changes act: showing opens the
        // search panel, while hiding turns off the profile touch observer only when the fragment
        // is resumed and visible.
        if (keyboardVisible != currentFragment.pendingSearchFocus) {
            currentFragment.pendingSearchFocus = keyboardVisible;
            if (keyboardVisible) {
                currentFragment.openSearchPanel();
            } else if (currentFragment.isResumedVisible()) {
                currentFragment.setProfileTouchObserver(false);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                handleRecyclerLayout(this);
                return;
            case 1:
                handleKeyboardLayout(this);
                return;
            case 2:
                handleFavoriteLayout(this);
                return;
            default:
                return;
        }
    }

    public LayoutChangeListener3(Object target, Object extra, int n) {
        this.kind = n;
        this.target = target;
        this.extra = extra;
    }

    public Object target;

    public Object extra;
}
