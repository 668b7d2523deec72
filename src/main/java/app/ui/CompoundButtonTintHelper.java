/*
 * Reads the compound-button style attributes into a CompoundButton and re-applies a stored tint to
 * its button drawable. loadFromAttributes picks one button drawable, trying buttonCompat first and
 * then android:button. It then passes buttonTint and buttonTintMode to TintUtils and recycles the
 * attribute array on every exit. applyTint works from the tintList/tintMode values and their
 * flags: it takes the button's current drawable, mutates it, applies the flagged values, syncs its
 * state and sets it back on the button.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.app.R;

import compat.ViewTouchHelper;

public final class CompoundButtonTintHelper {

    /**
     * The one button this helper reads and writes; it is fixed at construction.
     */
    public final CompoundButton button;

    /**
     * applyTint applies tintList whenever hasTint is set, even when tintList is null, so the flag
     * and not the value decides whether a tint is written; the same holds for tintMode and
     * hasTintMode.
     */
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;

    public boolean pendingRefresh = false;

    public CompoundButtonTintHelper(CompoundButton button) {
        this.button = button;
    }

    /**
     * Does nothing when the button has no drawable or when neither flag is set, so the shared
     * drawable is mutated only when a tint will actually be written.
     */
    public final void applyTint() {
        Drawable buttonDrawable = CompoundButtonHelper.getButtonDrawable(button);
        if (buttonDrawable != null) {
            if (hasTint || hasTintMode) {
                // mutate() gives the drawable its own state, so the tint does not spread to other
                // users of the same drawable resource.
                buttonDrawable = buttonDrawable.mutate();

                if (hasTint) {
                    DrawableTint.setTintList(buttonDrawable, tintList);
                }

                if (hasTintMode) {
                    DrawableTint.setTintMode(buttonDrawable, tintMode);
                }

                // Copies the button's current drawable state (checked, pressed and so on) into the
                // drawable, so it draws the matching tint colour straight away instead of waiting
                // for the next state change.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(button.getDrawableState());
                }

                // Sets the mutated instance on the button, because mutate() may return a different
                // object from the one the button holds.
                button.setButtonDrawable(buttonDrawable);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a = TypedArrayWrapper.obtainStyledAttributes(button.getContext(), attrs,
                R.styleable.CompoundButton, defStyleAttr, 0);
        // Passes the same attributes and the raw array to ViewTouchHelper.applyTypedArray before
        // any value is read here.
        ViewTouchHelper.applyTypedArray(button, button.getContext(), R.styleable.CompoundButton, attrs, a.array, defStyleAttr);
        try {
            // android:button is only used when buttonCompat is absent or cannot be loaded
            boolean buttonDrawableSet = false;
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                // A resource id of 0 means there is no usable reference, so nothing is loaded and
                // the android:button fallback below stays open.
                int resid = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resid != 0) {
                    // A NotFoundException is swallowed, which leaves buttonDrawableSet false so
                    // that android:button is tried next.
                    try {
                        button.setButtonDrawable(DrawableLoader3.load(button.getContext(), resid));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            }
            if (!buttonDrawableSet && a.hasValue(R.styleable.CompoundButton_android_button)) {
                int resid = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resid != 0) {
                    // There is no catch here, so a NotFoundException from android:button
                    // propagates to the caller; the finally block still recycles the array.
                    button.setButtonDrawable(DrawableLoader3.load(button.getContext(), resid));
                }
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                TintUtils.applyButtonTintList(button, a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // The stored enum int is converted by parseTintMode with -1 as the default and
                // null as the fallback mode, and the result is passed on unchecked.
                PorterDuff.Mode mode = PorterDuffModes.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null);
                TintUtils.applyButtonTintMode(button, mode);
            }
        } finally {
            // Runs on every exit, including after an exception, so the TypedArray is always
            // released.
            a.recycle();
        }
    }
}
