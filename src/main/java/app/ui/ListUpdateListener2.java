/*
 * Extends _15Xn with notifyDataSetChanged; AsyncDiffer holds one as its update callback.
 */
package app.ui;

import X._15Xn;

public interface ListUpdateListener2 extends _15Xn {
    void notifyDataSetChanged();
}
