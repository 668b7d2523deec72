package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab bar of a prebuilt layout, which the nodes linked to it sit in: creates Material's
 * TabLayout; attributes pass through unchanged.
 */
public final class TabLayoutViewCreator2 extends ViewNode {
    @Override
    public View createView(Context context, AttributeSet attrs) {
        return new TabLayout(context, attrs);
    }
}
