/*
 * A PopupWindow that records itself against the scene host of its anchor view when shown, and
 * removes that record on dismiss. With FeatureFlags enabled, the record lives in ViewSceneBindings
 * as a PopupWrapper. Otherwise it lives in SafFragmentResolver's host-to-list map and
 * popup-to-host map, and both are changed under the popupsByHost lock. The hide hook turns off
 * touch and makes the content view invisible. The show hook restores the touchability and
 * visibility that the last hide captured.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * PopupWindow that registers itself with the scene hosting its anchor, so it can be
 * hidden temporarily while that scene is covered and shown again afterwards.
 */
public class BasePopupWindow extends PopupWindow {
    public static final SceneHideHelper Companion = new SceneHideHelper();
    /**
     * Field initializers run after the superclass constructor, so this starts as the touchability
     * that the constructor left.
     */
    public boolean prevTouchable = isTouchable();
    /**
     * Holds the content view visibility captured by the last hide. It stays 0 (View.VISIBLE) until
     * a hide captures a value.
     */
    public int prevVisibility;

    public BasePopupWindow() {
        super();
    }

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    public BasePopupWindow(Context context) {
        super(context, null);
    }

    public BasePopupWindow(int width, int height) {
        super(null, width, height);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int styleRes) {
        super(context, attrs, defStyleAttr, styleRes);
    }

    private final View getHookTargetView() {
        return getContentView();
    }

    @Override
    public void showAsDropDown(View view, int xoff, int yoff, int gravity) {
        // The window is shown first and registered second. A null anchor skips registration, so
        // dismiss later finds nothing to remove.
        super.showAsDropDown(view, xoff, yoff, gravity);
        if (FeatureFlags.isEnabled()) {
            if (view != null) {
                ViewSceneBindings.addPopup(view, new PopupWrapper(this));
            }
        } else if (view != null) {
            SceneHost resolveSafHost = SafFragmentResolver.resolveSafHost(view);
            if (resolveSafHost != null) {
                WeakHashMap map = SafFragmentResolver.popupsByHost;
                synchronized (map) {
                    List list = (List) map.get(resolveSafHost);
                    if (list == null) {
                        // The first popup for a host starts a fresh mutable list and later ones
                        // are appended. Showing the same popup again before dismiss adds a second
                        // entry.
                        map.put(resolveSafHost, CollectionUtils.mutableListOf(new BasePopupWindow[]{this}));
                    } else {
                        list.add(this);
                    }
                    // The host is held through a WeakReference, so this entry's value does not
                    // keep the host reachable.
                    SafFragmentResolver.hostByPopup.put(this, new WeakReference<>(resolveSafHost));
                }
            }
        }
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
        if (FeatureFlags.isEnabled()) {
            if (view != null) {
                ViewSceneBindings.addPopup(view, new PopupWrapper(this));
            }
        } else if (view != null) {
            SceneHost resolveSafHost = SafFragmentResolver.resolveSafHost(view);
            if (resolveSafHost != null) {
                WeakHashMap map = SafFragmentResolver.popupsByHost;
                synchronized (map) {
                    List list = (List) map.get(resolveSafHost);
                    if (list == null) {
                        map.put(resolveSafHost, CollectionUtils.mutableListOf(new BasePopupWindow[]{this}));
                    } else {
                        list.add(this);
                    }
                    SafFragmentResolver.hostByPopup.put(this, new WeakReference<>(resolveSafHost));
                }
            }
        }
    }

    @Override
    public void dismiss() {
        if (FeatureFlags.isEnabled()) {
            ViewSceneBindings.removePopup(new PopupWrapper(this));
        } else {
            WeakHashMap<SceneHost, List<BasePopupWindow>> map = SafFragmentResolver.popupsByHost;
            synchronized (map) {
                // The back-reference is removed first and then used to find the host's list. If
                // the popup was never registered, or its host has been collected, the list is left
                // unchanged.
                Reference reference = (WeakReference<SceneHost>) SafFragmentResolver.hostByPopup.remove(this);
                if (reference != null) {
                    SceneHost host = (SceneHost) reference.get();
                    if (host != null) {
                        List list = (List) map.get(host);
                        if (list != null) {
                            list.remove(this);
                        }
                    }
                }
            }
        }
        super.dismiss();
    }

    @Override
    public void setTouchable(boolean touchable) {
        this.prevTouchable = touchable;
        super.setTouchable(touchable);
    }

    public final void hookHideTemporary$saf_release() {
        View hookTargetView;
        if (this.prevTouchable) {
            // setTouchable overwrites prevTouchable with false, so the value is set back to true
            // afterwards to tell show that touch must be restored.
            setTouchable(false);
            this.prevTouchable = true;
        }
        if ((hookTargetView = getHookTargetView()) != null) {
            // Visibility is captured even when it is GONE (8), and then the method returns. Touch
            // is already off, and show later sees no difference and leaves the view GONE.
            this.prevVisibility = hookTargetView.getVisibility();
            if (hookTargetView.getVisibility() == 8) {
                return;
            }
            try {
                // Visibility 4 is View.INVISIBLE, which hides the content but keeps its layout
                // space. Any failure here is ignored.
                ViewUtils.setViewVisibility(4, hookTargetView);
            } catch (Throwable unused) {
            }
            ViewUtils.postRunnable(new BPEAHandler(Looper.getMainLooper()), new IndexedRunnable(hookTargetView, 162));
        }
    }

    public final void hookShowIfNeeded$saf_release() {
        View hookTargetView;
        if (this.prevTouchable && !isTouchable()) {
            setTouchable(this.prevTouchable);
        }
        if ((hookTargetView = getHookTargetView()) != null) {
            try {
                // Visibility is reset only when it differs. For example, if hide captured 0 and
                // set 4, show sets 0 again.
                if (hookTargetView.getVisibility() != this.prevVisibility) {
                    ViewUtils.setViewVisibility(this.prevVisibility, hookTargetView);
                }
            } catch (Throwable unused) {
            }
        }
    }
}
