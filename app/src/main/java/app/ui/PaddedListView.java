/*
 * A list view that reads two alternative paddings from layout attributes, for use when the dialog
 * hosting it shows no buttons or no title.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ss.android.ugc.aweme.app.R;

public class PaddedListView extends ListView {
    public final int bottomPaddingNoButtons;
    public final int topPaddingNoTitle;

    public PaddedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray lp = context.obtainStyledAttributes(attrs, R.styleable.RecycleListView);
        // Both values default to -1 when the attribute is absent from the layout.
        this.bottomPaddingNoButtons = lp.getDimensionPixelOffset(R.styleable.RecycleListView_paddingBottomNoButtons, -1);
        this.topPaddingNoTitle = lp.getDimensionPixelOffset(R.styleable.RecycleListView_paddingTopNoTitle, -1);
    }
}
