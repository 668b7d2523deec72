/*
 * Template adapter that shows a NimbleCardPlainView. On each bind it lets the superclass handle
 * the data, then points the view's layoutNode at the adapter's rootNode. createModelScope builds
 * the node scope through NodeHelper with false as the flag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

public final class NimbleCardPlainAssem extends TemplateAdapter {
    public NimbleCardPlainAssem(NimbleTemplateContext context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        return new NimbleCardPlainView(context);
    }

    @Override
    public void bindTemplateData(TemplateData data) {
        // The layoutNode assignment comes after this call, so the view gets whatever rootNode
        // holds once the superclass has handled the new data.
        super.bindTemplateData(data);
        // The cast assumes the bound view is a NimbleLayout, as the one built in createView is.
        // Any other view type throws ClassCastException.
        NimbleLayout layout = (NimbleLayout) getView();
        layout.layoutNode = rootNode;
    }

    @Override
    public NodeWrapper createModelScope() {
        return NodeHelper.createNode(this, false);
    }
}
