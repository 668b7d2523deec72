/*
 * Acts as a single Parcelable.Creator for fourteen types, chosen by kind 0 to 13. Most are
 * SavedState classes; the others are a sticker wrapper, sticker guide extra params and a snapshot
 * long state. createFromParcel and newArray switch on the same numbers, so an instance with a
 * valid kind builds objects and arrays of one matching type. Each reader passes the parcel to the
 * type's parcel constructor, except the long state, which reads a single long.
 */
package app.ui;

import android.os.Parcel;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.fragment.app.FragmentTabHost$SavedState;

import com.ss.android.ugc.aweme.sticker.StickerWrapper;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;
import com.ss.android.ugc.aweme.ui.FragmentTabHost;

public class ParcelableCreator3 implements android.os.Parcelable.Creator {
    /**
     * Fixed at construction and used by both switches. Renumbering a case changes the type built
     * by every creator made with that number.
     */
    public final int kind;

    public static final Object readActionMenuState(ParcelableCreator3 self, Parcel parcel) {
        // self is unused by every reader and array method. The parcel constructor must read fields
        // in the order the type wrote them.
        return new ActionMenuPresenter.SavedState(parcel);
    }

    public static final Object readAnchorViewState(ParcelableCreator3 self, Parcel parcel) {
        return new AnchorView9.SavedState(parcel);
    }

    public static final Object readLongState(ParcelableCreator3 self, Parcel parcel) {
        // Built from one readLong, so the writer must have placed exactly one long at this
        // position.
        return new ParcelableSnapshotMutableLongState(parcel.readLong());
    }

    public static final Object readScrollViewState(ParcelableCreator3 self, Parcel parcel) {
        return new ObservableScrollView2.SavedState(parcel);
    }

    public static final Object readFragmentTabHostState(ParcelableCreator3 self, Parcel parcel) {
        // The androidx FragmentTabHost$SavedState (kind 4) and FragmentTabHost.SavedState (kind
        // 12) are different classes, so the two kinds are not interchangeable.
        return new FragmentTabHost$SavedState(parcel);
    }

    public static final Object readIndicatorAnimationState(ParcelableCreator3 self, Parcel parcel) {
        return new IndicatorAnimationView.SavedState(parcel);
    }

    public static final Object readGroupCheckBoxState(ParcelableCreator3 self, Parcel parcel) {
        return new GroupCheckBox.SavedState(parcel);
    }

    public static final Object readMentionState(ParcelableCreator3 self, Parcel parcel) {
        // The only reader that catches failures. Any exception from the constructor is reported
        // through ViewUtils5, and null is returned instead of being thrown to the caller.
        try {
            return new MentionEditText3.MentionSavedState(parcel);
        } catch (java.lang.Exception e) {
            ViewUtils5.reportError(e);
            return null;
        }
    }

    public static final Object readLoadingState(ParcelableCreator3 self, Parcel parcel) {
        return new LoadingLayout.SavedState(parcel);
    }

    public static final Object readStickerWrapper(ParcelableCreator3 self, Parcel parcel) {
        // Kinds 9 and 10 are not SavedState types, but they follow the same pattern of a parcel
        // constructor plus a typed array.
        return new StickerWrapper(parcel);
    }

    public static final Object readExtraParams(ParcelableCreator3 self, Parcel parcel) {
        return new ExtraParams(parcel);
    }

    public static final Object readCategoryState(ParcelableCreator3 self, Parcel parcel) {
        return new CategoryCheckBox.SavedState(parcel);
    }

    public static final Object readTabHostState(ParcelableCreator3 self, Parcel parcel) {
        return new FragmentTabHost.SavedState(parcel);
    }

    public static final Object readFilterBoxState(ParcelableCreator3 self, Parcel parcel) {
        return new BaseFilterBoxView.SavedState(parcel);
    }

    public static final Object[] newActionMenuStateArray(ParcelableCreator3 self, int size) {
        // Each array method allocates a typed array of the requested size with every slot null. A
        // negative size throws NegativeArraySizeException.
        return new ActionMenuPresenter.SavedState[size];
    }

    public static final Object[] newAnchorViewStateArray(ParcelableCreator3 self, int size) {
        return new AnchorView9.SavedState[size];
    }

    public static final Object[] newLongStateArray(ParcelableCreator3 self, int size) {
        return new ParcelableSnapshotMutableLongState[size];
    }

    public static final Object[] newScrollViewStateArray(ParcelableCreator3 self, int size) {
        return new ObservableScrollView2.SavedState[size];
    }

    public static final Object[] newFragmentTabHostStateArray(ParcelableCreator3 self, int size) {
        return new FragmentTabHost$SavedState[size];
    }

    public static final Object[] newIndicatorAnimationStateArray(ParcelableCreator3 self, int size) {
        return new IndicatorAnimationView.SavedState[size];
    }

    public static final Object[] newGroupCheckBoxStateArray(ParcelableCreator3 self, int size) {
        return new GroupCheckBox.SavedState[size];
    }

    public static final Object[] newMentionStateArray(ParcelableCreator3 self, int size) {
        return new MentionEditText3.MentionSavedState[size];
    }

    public static final Object[] newLoadingStateArray(ParcelableCreator3 self, int size) {
        return new LoadingLayout.SavedState[size];
    }

    public static final Object[] newStickerWrapperArray(ParcelableCreator3 self, int size) {
        return new StickerWrapper[size];
    }

    public static final Object[] newExtraParamsArray(ParcelableCreator3 self, int size) {
        return new ExtraParams[size];
    }

    public static final Object[] newCategoryStateArray(ParcelableCreator3 self, int size) {
        return new CategoryCheckBox.SavedState[size];
    }

    public static final Object[] newTabHostStateArray(ParcelableCreator3 self, int size) {
        return new FragmentTabHost.SavedState[size];
    }

    public static final Object[] newFilterBoxStateArray(ParcelableCreator3 self, int size) {
        return new BaseFilterBoxView.SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0 -> {
                // Each case returns directly, so nothing falls through, and the numbering matches
                // the newArray switch case for case.
                return readActionMenuState(this, parcel);
            }
            case 1 -> {
                return readAnchorViewState(this, parcel);
            }
            case 2 -> {
                return readLongState(this, parcel);
            }
            case 3 -> {
                return readScrollViewState(this, parcel);
            }
            case 4 -> {
                return readFragmentTabHostState(this, parcel);
            }
            case 5 -> {
                return readIndicatorAnimationState(this, parcel);
            }
            case 6 -> {
                return readGroupCheckBoxState(this, parcel);
            }
            case 7 -> {
                return readMentionState(this, parcel);
            }
            case 8 -> {
                return readLoadingState(this, parcel);
            }
            case 9 -> {
                return readStickerWrapper(this, parcel);
            }
            case 10 -> {
                return readExtraParams(this, parcel);
            }
            case 11 -> {
                return readCategoryState(this, parcel);
            }
            case 12 -> {
                return readTabHostState(this, parcel);
            }
            case 13 -> {
                return readFilterBoxState(this, parcel);
            }
        }
        // Reached only for a kind outside 0 to 13. It returns null, the same result as a failed
        // mention read.
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0 -> {
                return newActionMenuStateArray(this, size);
            }
            case 1 -> {
                return newAnchorViewStateArray(this, size);
            }
            case 2 -> {
                return newLongStateArray(this, size);
            }
            case 3 -> {
                return newScrollViewStateArray(this, size);
            }
            case 4 -> {
                return newFragmentTabHostStateArray(this, size);
            }
            case 5 -> {
                return newIndicatorAnimationStateArray(this, size);
            }
            case 6 -> {
                return newGroupCheckBoxStateArray(this, size);
            }
            case 7 -> {
                return newMentionStateArray(this, size);
            }
            case 8 -> {
                return newLoadingStateArray(this, size);
            }
            case 9 -> {
                return newStickerWrapperArray(this, size);
            }
            case 10 -> {
                return newExtraParamsArray(this, size);
            }
            case 11 -> {
                return newCategoryStateArray(this, size);
            }
            case 12 -> {
                return newTabHostStateArray(this, size);
            }
            case 13 -> {
                return newFilterBoxStateArray(this, size);
            }
        }
        // An unknown kind gives an empty Object array whatever size was requested; for example,
        // newArray(5) with kind 14 returns length 0.
        return new Object[0];
    }

    /**
     * Only kind is stored, and any int is accepted. Values outside 0 to 13 lead to the fallback
     * returns above.
     */
    public ParcelableCreator3(int kind) {
        this.kind = kind;
    }
}
