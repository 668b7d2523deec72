/*
 * Wraps one BottomSheetBehavior in a BaseHolder; the reference is set once in the constructor and
 * never changes.
 */
package app.ui;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class BottomSheetHolder extends BaseHolder {

    public final BottomSheetBehavior behavior;

    public BottomSheetHolder(BottomSheetBehavior b) {
        super();
        behavior = b;
    }
}
