/*
 * Linear counterpart of the grid container. setupLayoutManager installs a LinearLayoutManager
 * using the orientation from RecyclerSpacing, turns animations off and disables overscroll.
 * addItemDecorations adds one decoration built from the start and end edges and the template's
 * middleSpacing prop.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

public final class LinearTemplateContainer extends BaseTemplateContainer {
    @Override
    public final void addItemDecorations() {
        TemplateData data = this.templateData;
        // With no template data, no decoration is added at all. The grid container still adds one
        // in that case, with zero gaps.
        if (data == null) {
            return;
        }

        RecyclerView view = (RecyclerView) getView();
        int startEdge = RecyclerSpacing.getStartEdge(this);
        int endEdge = RecyclerSpacing.getEndEdge(this);
        NimbleViewProps props;
        String middleSpacing;
        Object prop;
        if (data != null && (props = data.props) != null && (middleSpacing = props.middleSpacing) != null) {
            prop = getProp(middleSpacing);
        } else {
            prop = null;
        }
        Float value = ValueParser.toFloat(prop);
        // Half of middleSpacing in pixels, using integer division: 10 px gives 5, and 11 px also
        // gives 5. The value is 0 when the prop is absent or unparsable.
        int i = value != null ? DimensionUtils2.toRoundedInt(DpConverter2.toPx(value)) / 2 : 0;
        int orientation = RecyclerSpacing.getOrientation(this);
        view.addItemDecoration(new EdgePairSpacingDecoration(startEdge, endEdge, i, orientation));
    }

    @Override
    public final void setupLayoutManager() {
        PowerList powerList = (PowerList) getView();
        powerList.setLayoutManager(new LinearLayoutManager(powerList.getContext(), RecyclerSpacing.getOrientation(this), false));
        powerList.setAnimation(null);
        powerList.setItemAnimator(null);
        powerList.getState().loadState = LoadState25.BUFFER;
        powerList.addOnAttachStateChangeListener(new AttachStateHandler3(this, 10));
        // 2 is View.OVER_SCROLL_NEVER.
        powerList.setOverScrollMode(2);
    }

    public LinearTemplateContainer(NimbleTemplateContext context) {
        super(context);
    }
}
