/*
 * Gives a view a circular outline whose diameter equals the view's width.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider2 extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        // Centres a width-sized square vertically, e.g. width 100 and height 140 give top 20 and
        // bottom 120; when the view is wider than tall, the top goes negative.
        outline.setOval(0, (view.getHeight() - view.getWidth()) / 2, view.getWidth(), (view.getHeight() - view.getWidth()) / 2 + view.getWidth());
    }
}
