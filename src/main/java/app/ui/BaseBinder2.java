/*
 * Base for binders whose bind() reads the public fields rootView, model and context, which callers
 * set beforehand.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public abstract class BaseBinder2 {

    public CacheTracker host;

    public int styleAttr = R.attr.bm;

    public SearchFilterState model;

    public View rootView;

    public ThemedContext context;

    public abstract void bind();
}
