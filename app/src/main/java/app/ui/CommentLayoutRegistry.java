/*
 * Builds, once at class load, a shared mutable list of four CommentLayoutItem entries whose
 * insertion order fixes their positions; every entry starts unselected.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class CommentLayoutRegistry {

    public static final List<CommentLayoutItem> layouts;

    static {
        layouts = new ArrayList<>();
        layouts.add(new CommentLayoutItem(R.layout.z_));
        layouts.add(new CommentLayoutItem(R.layout.z9));
        layouts.add(new CommentLayoutItem(R.layout.yq));
        layouts.add(new CommentLayoutItem(R.layout.yx));
    }
}
