/*
 * Header bar layout that listens to its own offset changes and keeps a status string: "expanded"
 * at offset zero, "collapsed" at any other offset.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

// Header layout that tracks its expanded/collapsed status from vertical offset changes
public final class ExpandableAppBarLayout extends HeaderBarLayout implements DraftItemBinder {

    public String status;
    public int offset;

    public ExpandableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.status = "expanded";
        addOffsetListener(this);
    }

    @Override
    public void bindItem(HeaderBarLayout appBarLayout, int verticalOffset) {
        // Repeated offsets are ignored, and because offset starts at 0 and status starts as
        // expanded, a first call with 0 changes nothing.
        if (this.offset == verticalOffset) {
            return;
        }
        this.offset = verticalOffset;
        this.status = verticalOffset == 0 ? "expanded" : "collapsed";
    }

    public final String getStatus() {
        return this.status;
    }
}
