/*
 * Result base whose getValue returns data only for Success7; Success8 and NoValueResult give null,
 * and any other subclass throws UnmatchedBranchException.
 */
package app.ui;

import androidx.annotation.Nullable;

public abstract class Result6<T> {

    @Nullable
    @SuppressWarnings("unchecked")
    public final T getValue() {
        if (this instanceof Success8) {
            return null;
        }
        if (this instanceof Success7) {
            return (T) ((Success7) this).data;
        }
        if (!(this instanceof NoValueResult)) {
            throw new UnmatchedBranchException();
        }
        return null;
    }
}
