/*
 * Mutable holder pairing a manager and anchor view with a component list that starts empty and can
 * grow.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAnoleManager;

import java.util.ArrayList;
import java.util.List;

public final class CarouselBinding {
    public IAnoleManager anoleManager;
    public View anchorView;
    public final List<AnoleComponent3> components = new ArrayList();
}
