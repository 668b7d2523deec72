package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid's span size per position, androidx's GridLayoutManager.SpanSizeLookup, under the name the files give it. */
public abstract class SpanSizeLookup3 extends GridLayoutManager.SpanSizeLookup {
}
