/*
 * Keeps an input panel area in step with the soft keyboard. checkSoftKeyboard reads the visible
 * window frame to decide whether the keyboard is open, saves the keyboard's capped height through
 * KeyboardHeightUtil, and sets the panel type to -2 for the keyboard or -1 for nothing.
 * switchPanel shows one entry of the inherited panel map, the keyboard, or nothing, and reports
 * each change with the previous type to the OnPanelChangeListener. Heights come from
 * getCurrentHeight in onMeasure, fixInputLayoutHeight and setInputLayoutHeight. These methods
 * share keyboardShown, the panel types and two timers: a 500 ms debounce and a one-second
 * orientation block.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class InputPanelLayout2 extends PanelLayout {
    /**
     * When set, checkSoftKeyboard measures this view's visible display frame instead of the
     * activity's decor view.
     */
    public View outerView;
    /**
     * Takes focus and the keyboard for type -2, and is passed to hideKeyboard when another type is
     * shown.
     */
    public EditText editText;
    /**
     * If either forceHide or callbackDisable is true, checkSoftKeyboard returns at once and does
     * nothing.
     */
    public boolean forceHide;
    /**
     * When true, checkSoftKeyboard skips keyboard detection and only resizes the view to
     * getCurrentHeight.
     */
    public boolean fixKeyboardHeight;
    /**
     * The last keyboard visibility accepted by checkSoftKeyboard; it changes only once the 500 ms
     * debounce has passed.
     */
    public boolean keyboardShown;
    /**
     * Turns on the one-second block in isOrientationChanging; while false, that method always
     * returns false.
     */
    public boolean needBlockResetOnScreenOrientation;
    /**
     * elapsedRealtime of the last accepted keyboard visibility change.
     */
    public long lastKeyboardChangeTime;
    public boolean callbackDisable;
    /**
     * uptimeMillis when a new orientation was last seen; this is a different clock from
     * lastKeyboardChangeTime.
     */
    public long orientationChangeTime;
    public boolean orientationChanging;
    /**
     * Only stored and returned in this class.
     */
    public SoftInputState softInputState = SoftInputState.NONE;
    /**
     * -1 matches no Configuration orientation value, so the first check with the block turned on
     * counts as a change and blocks for one second.
     */
    public int lastOrientation = -1;
    /**
     * Registered in the constructor; removed on detach only when
     * FeatureFlags51.isEnabledAndNotMarked() returns true.
     */
    public final PanelLayoutListener globalLayoutListener = new PanelLayoutListener(this, 2);
    /**
     * Passed to KeyboardHeightUtil.resolveHeight, and used for the type-1 panel when
     * getCurrentHeight is below minKeyboardHeight.
     */
    public int defaultPanelHeight = getResources().getDimensionPixelSize(R.dimen.input_panel_default_height);
    /**
     * 200 dp in pixels; a type-1 panel whose current height is below this gets defaultPanelHeight
     * instead.
     */
    public final int minKeyboardHeight = (int) DpConverter2.dpToPx(200);

    public final SoftInputState getSoftInputState() {
        return this.softInputState;
    }

    /**
     * Returns KeyboardHeightUtil.resolveHeight called with defaultPanelHeight; onMeasure,
     * fixInputLayoutHeight and checkSoftKeyboard all read it.
     */
    private final int getCurrentHeight() {
        int cachedHeight = KeyboardHeightUtil.cachedHeight;
        return KeyboardHeightUtil.resolveHeight(this.defaultPanelHeight);
    }

    public final void fixInputLayoutHeight() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int currentHeight = getCurrentHeight();
        // Layout params are left alone when the height already matches, so repeated calls cause no
        // extra layout pass.
        if (layoutParams.height == currentHeight) {
            return;
        }
        layoutParams.height = currentHeight;
        // ViewHelper.markDirty runs before setLayoutParams, which requests the relayout with the
        // new height.
        ViewHelper.markDirty(this);
        setLayoutParams(layoutParams);
        Logger.log(Logger.newBuilder().append("(fixInputLayoutHeight): Panel size readjusted to ").append(currentHeight));
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @StrategyMarker
    public final void setOuterView(View outerView) {
        this.outerView = outerView;
    }

    public void setFixKeyboardHeight(boolean fixKeyboardHeight) {
        this.fixKeyboardHeight = fixKeyboardHeight;
    }

    public final void setCallbackDisable(boolean callbackDisable) {
        this.callbackDisable = callbackDisable;
    }

    public final void setForceHide(boolean forceHide) {
        this.forceHide = forceHide;
    }

    public final void setNeedBlockResetOnScreenOrientation(boolean needBlockResetOnScreenOrientation) {
        this.needBlockResetOnScreenOrientation = needBlockResetOnScreenOrientation;
    }

    public final void setSoftInputState(SoftInputState softInputState) {
        this.softInputState = softInputState;
    }

    // Reports true for one second after the orientation changes, so the panel is not reset meanwhile.
    public final boolean isOrientationChanging(Activity activity) {
        if (!this.needBlockResetOnScreenOrientation) {
            return false;
        }
        int orientation = activity.getResources().getConfiguration().orientation;
        // A new orientation starts the one-second window again; later calls with the same
        // orientation only check how much time has passed.
        if (this.lastOrientation != orientation) {
            this.lastOrientation = orientation;
            this.orientationChangeTime = SystemClock.uptimeMillis();
            this.orientationChanging = true;
        }
        if (this.orientationChanging) {
            // Example: a change seen at 10000 ms makes a call at 10800 return true, while a call
            // at 11200 clears the flag and returns false.
            if (SystemClock.uptimeMillis() - this.orientationChangeTime <= 1000) {
                return true;
            }
            this.orientationChanging = false;
            return false;
        }
        return false;
    }

    /**
     * Decides from the visible window frame whether the soft keyboard is open, then brings the
     * panel type, the saved height and the listener in line with it.
     */
    public final void checkSoftKeyboard() {
        int pixels;
        if (this.forceHide || this.callbackDisable) {
            return;
        }
        // In fixed-height mode only the view height is corrected, and only once the view has a
        // positive height.
        if (this.fixKeyboardHeight) {
            if (getHeight() != getCurrentHeight() && getHeight() > 0) {
                fixInputLayoutHeight();
                return;
            }
            return;
        }
        Rect rect = new Rect();
        // Returns with nothing changed when no Activity is found from the context, or while the
        // orientation block is active.
        Activity findActivity = TuxDialogHelper.findActivity(getContext());
        if (findActivity == null) {
            return;
        }
        if (isOrientationChanging(findActivity)) {
            return;
        }
        View view = this.outerView;
        if (view != null) {
            view.getWindowVisibleDisplayFrame(rect);
        } else {
            findActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        final int screenHeight = ScreenUtils10.getScreenHeight(findActivity);
        int navigationBarHeight = DisplayUtils4.getNavigationBarHeight(findActivity);
        final int statusBarHeight = ScreenUtils3.getStatusBarHeight(findActivity);
        // Keyboard height is the gap below the visible frame, minus the navigation bar, plus the
        // status bar. Example: screen 2400, rect.bottom 1500, nav 100 and status 80 give 880; the
        // usable height is 2220, and 18% of it is 399, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - rect.bottom - navigationBarHeight + statusBarHeight;
        float availableHeight = screenHeight - navigationBarHeight - statusBarHeight;
        boolean keyboardVisible;
        // The keyboard counts as shown once it covers at least 18% of the usable height.
        if (keyboardHeight >= (int) (availableHeight * 0.18)) {
            keyboardVisible = true;
        } else {
            // Heights between 60 dp and the 18% mark are reported as errors but are still treated
            // as hidden.
            if (keyboardHeight >= DimensionUtils2.toPixels(DpConverter2.dpToPx(60))) {
                ErrorReporter22.report(new Throwable("soft keyboard's height is less than 18% of the screen's height, but more than 60dp"));
            }
            keyboardVisible = false;
        }
        getCurPanelType();
        SettingsManager.getInstance().getClass();
        // The saved height is capped at dm_keyboard_max_height_config (default 1.0) times the
        // usable height. With 0.3 and a usable height of 2220, the cap is 666, so 880 is saved as
        // 666.
        if (keyboardHeight >= SettingsManager.getFloatValue("dm_keyboard_max_height_config", 1.0f) * availableHeight) {
            SettingsManager.getInstance().getClass();
            pixels = (int) (availableHeight * SettingsManager.getFloatValue("dm_keyboard_max_height_config", 1.0f));
        } else {
            pixels = keyboardHeight;
        }
        // Work goes further only when visibility differs from keyboardShown; the same state on
        // repeated layouts is ignored.
        if (this.keyboardShown != keyboardVisible) {
            // Ignore changes that follow the previous one within 500 ms.
            if (SystemClock.elapsedRealtime() - this.lastKeyboardChangeTime <= 500) {
                // keyboardShown is not updated on this return, so a later check sees the same
                // change again and applies it once the window has passed.
                return;
            }
            this.lastKeyboardChangeTime = SystemClock.elapsedRealtime();
            getCurPanelType();
            this.keyboardShown = keyboardVisible;
            getLocationInWindow(new int[2]);
            StringBuilder newBuilder = Logger.newBuilder();
            newBuilder.append("(softKeyboardChange) Keyboard Show: ");
            newBuilder.append(keyboardVisible);
            newBuilder.append(" Destination Height: ");
            newBuilder.append(pixels);
            Logger.log(newBuilder);
            if (keyboardVisible) {
                // Saves the capped height, resizes this view through fixInputLayoutHeight, then
                // records -2 as the current type and notifies the listener with a null view.
                KeyboardHeightUtil.saveHeight(pixels);
                fixInputLayoutHeight();
                this.prevPanelType = this.currentPanelType;
                this.currentPanelType = -2;
                OnPanelChangeListener onPanelChangeListener = this.onPanelChangeListener;
                if (onPanelChangeListener != null) {
                    onPanelChangeListener.onPanelChange(null, this.prevPanelType, this.currentPanelType);
                }
            } else if (getCurPanelType() == -2) {
                switchPanel(-1);
            }
            // Type 1, the panel getEmojiPanel returns, gets the current height, or
            // defaultPanelHeight when that height is below minKeyboardHeight.
            if (getCurPanelType() == 1) {
                int currentHeight = getCurrentHeight();
                if (currentHeight < this.minKeyboardHeight) {
                    setInputLayoutHeight(this.defaultPanelHeight);
                } else {
                    setInputLayoutHeight(currentHeight);
                }
            }
        }
    }

    /**
     * Shows one panel by type. -2 opens the keyboard over an empty panel area, -1 hides this view,
     * and any other value shows that entry of the panel map and hides the rest.
     */
    public final void switchPanel(int panelType) {
        StringBuilder newBuilder = Logger.newBuilder();
        newBuilder.append("Switching from ");
        newBuilder.append(getCurPanelType());
        newBuilder.append(" to ");
        newBuilder.append(panelType);
        Logger.log(newBuilder);
        // Asking for the current type does nothing, except for -2 while the keyboard is not shown,
        // which opens it again.
        if (getCurPanelType() == panelType) {
            if (getCurPanelType() == -2) {
                if (this.keyboardShown) {
                    return;
                }
            } else {
                return;
            }
        }
        Activity findActivity = TuxDialogHelper.findActivity(getContext());
        if (panelType != -2) {
            if (panelType != -1) {
                View view = (View) getPanelViewArrayMap().get(panelType);
                // A type with no registered view is ignored, and the current state is kept.
                if (view == null) {
                    return;
                }
                // Visibility 0 is VISIBLE and 8 is GONE.
                ViewUtils5.setVisibility(this, 0);
                int size = getPanelViewArrayMap().size();
                for (int index = 0; index < size; index++) {
                    int keyAt = getPanelViewArrayMap().keyAt(index);
                    if (keyAt != panelType) {
                        View otherPanel = (View) getPanelViewArrayMap().get(keyAt);
                        if (otherPanel != null) {
                            ViewUtils5.setViewVisibility(8, otherPanel);
                        }
                    }
                }
                ViewUtils5.setViewVisibility(0, view);
                this.prevPanelType = this.currentPanelType;
                this.currentPanelType = panelType;
                // The keyboard is hidden once the chosen panel is visible and its type is
                // recorded.
                KeyboardUtils2.hideKeyboard(findActivity, this.editText);
                OnPanelChangeListener onPanelChangeListener = getOnPanelChangeListener();
                if (onPanelChangeListener != null) {
                    onPanelChangeListener.onPanelChange(view, getPrevPanelType(), panelType);
                    return;
                }
                return;
            }
            // Type -1 takes this view out of layout (GONE) and closes the keyboard.
            ViewUtils5.setVisibility(this, 8);
            KeyboardUtils2.hideKeyboard(findActivity, this.editText);
            this.prevPanelType = this.currentPanelType;
            this.currentPanelType = panelType;
            OnPanelChangeListener onPanelChangeListener2 = getOnPanelChangeListener();
            if (onPanelChangeListener2 != null) {
                onPanelChangeListener2.onPanelChange(null, getPrevPanelType(), panelType);
                return;
            }
            return;
        }
        // For type -2, the edit text gets focus first, so the keyboard that showKeyboard opens is
        // attached to it.
        View input = this.editText;
        if (input != null) {
            input.requestFocus();
        }
        KeyboardUtils2.showKeyboard(this.editText);
        this.prevPanelType = this.currentPanelType;
        this.currentPanelType = panelType;
        // Every panel is hidden, but this view stays visible, so its space remains under the
        // keyboard.
        for (int index = 0; index < getPanelViewArrayMap().size(); index++) {
            int keyAt = getPanelViewArrayMap().keyAt(index);
            View panel = (View) getPanelViewArrayMap().get(keyAt);
            if (panel != null) {
                ViewUtils5.setViewVisibility(8, panel);
            }
        }
        ViewUtils5.setVisibility(this, 0);
        if (getOnPanelChangeListener() != null) {
            OnPanelChangeListener onPanelChangeListener3 = getOnPanelChangeListener();
            if (onPanelChangeListener3 != null) {
                onPanelChangeListener3.onPanelChange(null, getPrevPanelType(), panelType);
            }
        }
    }

    /**
     * Takes effect at the next measure or height fix; the current layout is not changed here.
     */
    public void setDefaultPanelHeight(int height) {
        this.defaultPanelHeight = height;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1073741824 is MeasureSpec.EXACTLY, so the height is getCurrentHeight(), or
        // defaultPanelHeight for type 1 below minKeyboardHeight, whatever the parent asks.
        int height = getCurrentHeight();
        if (getCurPanelType() == 1 && height < this.minKeyboardHeight) {
            height = this.defaultPanelHeight;
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, 1073741824));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (FeatureFlags51.isEnabledAndNotMarked()) {
            ViewUtils5.removeGlobalLayoutListener(getViewTreeObserver(), this.globalLayoutListener);
        }
    }

    /**
     * Type 1 is treated as the emoji panel here, in checkSoftKeyboard and in onMeasure.
     */
    public final View getEmojiPanel() {
        return (View) getPanelViewArrayMap().get(1);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color argument is ignored; the background is always BubbleAttrs.defaultColor.
        BubbleAttrs attrs = BubbleAttrs.INSTANCE;
        super.setBackgroundColor(BubbleAttrs.defaultColor);
    }

    /**
     * Returns 0 with no panel (-1), the measured height while the keyboard is not shown, and
     * otherwise the keyboard height from getSoftKeyboardHeight.
     */
    public int getPanelHeight() {
        int curPanelType = this.currentPanelType;
        int height = 0;
        if (curPanelType != -1) {
            if (!this.keyboardShown) {
                return getMeasuredHeight();
            }
            height = getSoftKeyboardHeight();
        }
        return height;
    }

    public int getSoftKeyboardHeight() {
        // Passes 0 to KeyboardHeightUtil.resolveHeight, where getCurrentHeight passes
        // defaultPanelHeight.
        return KeyboardHeightUtil.resolveHeight(0);
    }

    /**
     * Unlike fixInputLayoutHeight, this applies the height even when it is unchanged, and logs
     * nothing.
     */
    public final void setInputLayoutHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        ViewHelper.markDirty(this);
        setLayoutParams(layoutParams);
    }

    public InputPanelLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The listener stays registered for the view's lifetime unless onDetachedFromWindow
        // removes it.
        ViewUtils5.addGlobalLayoutListener(getViewTreeObserver(), this.globalLayoutListener);
    }
}
