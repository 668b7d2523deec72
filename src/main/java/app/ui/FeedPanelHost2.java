/*
 * The contract for a host that attaches and binds a panel at feed positions. It reports whether
 * the panel may show, its ratio, full- or half-screen mode, top-area visibility and allowed
 * positions, and it runs an ARunnableS96S0100000_11 once ready.
 */
package app.ui;

import Y.ARunnableS96S0100000_11;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface FeedPanelHost2 {
    void attachPanel(int position, Context context, View view, boolean z);

    void bindPanel(int position, ViewGroup view, boolean z);

    boolean canShowPanel(Context context, boolean z);

    double getRatio();

    boolean isEnabled();

    boolean isFullScreen();

    boolean isHalfScreen();

    boolean isPositionAllowed(int i);

    boolean isTopAreaVisible();

    void runOnReady(ARunnableS96S0100000_11 runnable);

    boolean shouldShowHint(Context context, boolean z, boolean z2);
}
