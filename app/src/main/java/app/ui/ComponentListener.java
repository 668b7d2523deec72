/*
 * Declares six callbacks: root view lookup, view positioning with two nullable Integer ids, attach
 * and detach notices, tag-based reports and a click action supplier.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ComponentListener {
    View getRootView();

    void onViewPositioned(View targetView, Integer viewId, Integer adHolderId);

    void onViewAttached(View child);

    void onEventReport(String tag);

    void onViewDetached(View child);

    Function0<Unit> getClickAction();
}
