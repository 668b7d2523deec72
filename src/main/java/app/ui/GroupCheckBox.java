/*
 * A radio-style button whose toggle passes two gates, a list of filters that can veto it and a
 * canChecked flag. toggle flips the checked state either way, and an uncheck inside a RadioGroup
 * clears the whole group. canChecked is kept across view state saves through a SavedState parcel.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupCheckBox extends TabRadioButton {
    public boolean canChecked = true;
    public final List<ShareViewFilter> filters = new ArrayList<>();

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.canChecked = this.canChecked;
        return savedState;
    }

    @Override
    public final void toggle() {
        // Filters are asked in insertion order. The first one that rejects this view stops the
        // toggle, and later filters are not asked.
        Iterator<ShareViewFilter> it = this.filters.iterator();
        while (it.hasNext()) {
            if (!((ShareViewFilter) it.next()).accept(this)) {
                return;
            }
        }
        if (!this.canChecked) {
            return;
        }
        setChecked(!isChecked());
        getId();
        ViewParent parent = getParent();
        // Only an uncheck whose parent is a RadioGroup clears the group, so the group's checked id
        // stops pointing at this button.
        if (isChecked() || !(parent instanceof RadioGroup)) {
            return;
        }
        ((RadioGroup) getParent()).clearCheck();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        // canChecked is restored through the public setter, so a subclass that overrides it sees
        // the restored value.
        setCanChecked(savedState.canChecked);
    }

    public void setCanChecked(boolean checkable) {
        this.canChecked = checkable;
    }

    public GroupCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypefaceFactory2.create(400, 17.0f, 0.0f, Float.valueOf(16.0f)));
    }

    /**
     * The parcel holds the superclass state followed by one int, 1 for canChecked true and 0 for
     * false. The Parcel constructor reads it back in that order and treats any nonzero value as
     * true.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator3(6);
        public boolean canChecked;

        public SavedState(Parcel parcel) {
            super(parcel);
            boolean z = true;
            if (parcel.readInt() == 0) {
                z = false;
            }
            this.canChecked = z;
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(this.canChecked ? 1 : 0);
        }
    }
}
