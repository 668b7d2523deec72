/*
 * Template adapter that shows a ChatBubbleView with a fixed id. Each bind lets the superclass
 * handle the data and rebuilds constraint layout params from two view ids and a margin list. It
 * then detaches the view from its parent, applies the params, and links the view's layoutNode to
 * rootNode.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class NimbleCardTemplateAssem extends TemplateAdapter {
    public NimbleCardTemplateAssem(NimbleTemplateContext context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        View view = new ChatBubbleView(context);
        view.setId(R.id.eio);
        return view;
    }

    @Override
    public void bindTemplateData(TemplateData data) {
        super.bindTemplateData(data);
        // With FeatureGate7 on, all four margins are 0. Otherwise the first margin is 12 and the
        // other three are 0.
        List<Integer> margins = FeatureGate7.isEnabled()
                ? ListUtils9.asList(0, 0, 0, 0)
                : ListUtils9.asList(12, 0, 0, 0);
        ConstraintLayoutParams params = ViewFactory3.createConstraintParams(null, R.id.bjd, R.id.ek2, margins);
        View view = getView();
        ViewHelper.detachFromParent(view);
        view.setLayoutParams(params);
        // The cast assumes the bound view is a NimbleLayout. Any other view type throws
        // ClassCastException.
        NimbleLayout layout = (NimbleLayout) getView();
        layout.layoutNode = rootNode;
    }

    @Override
    public NodeWrapper createModelScope() {
        return NodeHelper.createNode(this, false);
    }
}
