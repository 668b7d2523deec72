/*
 * Interface for building a DynamicMarginLinearLayoutManager bound to a given View.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.ui.recyclerview.DynamicMarginLinearLayoutManager;

public interface ChatLayoutManagerProvider {
    DynamicMarginLinearLayoutManager createLayoutManager(View view);
}
