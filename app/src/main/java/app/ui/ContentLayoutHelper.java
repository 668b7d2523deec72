/*
 * Interface that layout code uses to switch a view between fixed and scrollable layouts, inflate a
 * stub and measure overflow as a pair of integers.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import kotlin.Pair;

public interface ContentLayoutHelper {
    void applyFixedLayout(View view);

    void applyScrollableLayout(View view);

    View inflateStub(ViewStub viewStub);

    Pair<Integer, Integer> measureOverflow(View view);
}
