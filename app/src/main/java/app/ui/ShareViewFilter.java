/*
 * Declares the contract for a yes-or-no test applied to a single item View.
 */
package app.ui;

import android.view.View;

public interface ShareViewFilter {
    boolean accept(View itemView);
}
