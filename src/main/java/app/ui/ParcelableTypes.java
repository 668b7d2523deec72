/*
 * Decides whether a value can be kept as saved state. A SavedStateValue passes only with the
 * structural, referential or never-equal policy and is then checked again on its current value;
 * any other value passes when it is an instance of one of SUPPORTED_TYPES.
 */
package app.ui;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;

public final class ParcelableTypes {
    public static final Class<? extends Object>[] SUPPORTED_TYPES = {Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static final boolean isSupportedStateValue(Object obj) {
        if (obj instanceof SavedStateValue) {
            SavedStateValue savedStateValue = (SavedStateValue) obj;
            if (savedStateValue.getPolicy() != StructuralPolicy.INSTANCE && savedStateValue.getPolicy() != ReferentialPolicy.INSTANCE && savedStateValue.getPolicy() != NeverEqualPolicy.INSTANCE) {
                return false;
            }
            Object value = savedStateValue.getValue();
            if (value != null) {
                // Recursion: a holder of a String passes, but a holder of an unlisted object
                // fails; a holder whose value is null passes.
                return isSupportedStateValue(value);
            }
            return true;
        } else if ((obj instanceof BillboardResult) && (obj instanceof Serializable)) {
            return false;
        } else {
            Class<? extends Object>[] clsArr = SUPPORTED_TYPES;
            int i = 0;
            do {
                if (clsArr[i].isInstance(obj)) {
                    return true;
                }
            } while (++i < 7);
            return false;
        }
    }
}
