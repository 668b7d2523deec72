/*
 * Presenter built from a list of cell classes. It passes the superclass a copy of the given array,
 * so later changes to the caller's array are not seen.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.Arrays;

public final class PowerCellArray extends EmojiSliderCellPresenter {
    public PowerCellArray(Class<? extends PowerCell<?>>... clsArr) {
        super(Arrays.copyOf(clsArr, clsArr.length));
    }
}
