/*
 * Configures a grid container for a template. setupLayoutManager installs a GridLayoutManager that
 * takes its span count and orientation from RecyclerSpacing, and it turns animations off.
 * addItemDecorations adds one grid decoration; its row and column gaps come from the template's
 * rowSpacing and columnSpacing props. getView is cast to RecyclerView in one method and to
 * PowerList in the other, so the view must be both.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

public final class GridTemplateContainer extends BaseTemplateContainer {
    @Override
    public final void addItemDecorations() {
        RecyclerView view = (RecyclerView) getView();
        int spanCount = RecyclerSpacing.getSpanCount(this);
        int startEdge = RecyclerSpacing.getStartEdge(this);
        int endEdge = RecyclerSpacing.getEndEdge(this);
        TemplateData data = templateData;
        Object prop = null;
        NimbleViewProps props;
        String rowSpacing;
        Object prop2;
        if (data != null && (props = data.props) != null && (rowSpacing = props.rowSpacing) != null) {
            prop2 = getProp(rowSpacing);
        } else {
            prop2 = null;
        }
        Float rowValue = ValueParser.toFloat(prop2);
        // The resolved row prop is parsed as a float, converted to pixels, rounded and then halved
        // with integer division, because each item gets half of the gap. If toPx gives 16 px, the
        // half is 8. A missing prop or an unparsable value gives 0.
        int roundedInt = rowValue != null ? DimensionUtils2.toRoundedInt(DpConverter2.toPx(rowValue)) / 2 : 0;
        TemplateData data1 = templateData;
        if (data1 != null) {
            NimbleViewProps props1 = data1.props;
            if (props1 != null) {
                String columnSpacing = props1.columnSpacing;
                if (columnSpacing != null) {
                    prop = getProp(columnSpacing);
                }
            }
        }
        Float columnValue = ValueParser.toFloat(prop);
        // Columns are halved the same way, and an odd pixel count loses its remainder: 15 px gives
        // 7.
        int columnGap = columnValue != null ? DimensionUtils2.toRoundedInt(DpConverter2.toPx(columnValue)) / 2 : 0;
        int orientation = RecyclerSpacing.getOrientation(this);
        view.addItemDecoration(new GridItemDecoration2(spanCount, startEdge, endEdge, roundedInt, columnGap, orientation));
    }

    @Override
    public final void setupLayoutManager() {
        PowerList powerList = (PowerList) getView();
        Context context = powerList.getContext();
        int spanCount = RecyclerSpacing.getSpanCount(this);
        int orientation = RecyclerSpacing.getOrientation(this);
        powerList.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        // Clearing both the view animation and the item animator makes list updates apply with no
        // transition.
        powerList.setAnimation(null);
        powerList.setItemAnimator(null);
        powerList.getState().loadState = LoadState25.BUFFER;
        powerList.addOnAttachStateChangeListener(new AttachStateHandler3(this, 9));
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect.
        powerList.setOverScrollMode(2);
        RecyclerSpacing.getSpanCount(this);
    }

    public GridTemplateContainer(NimbleTemplateContext context) {
        super(context);
    }
}
