/*
 * Node visibility listener that copies node show and hide into the component's shared
 * bubbleState.visible flag. Showing also asks the component to refresh its bubble, while hiding
 * only clears the flag. The bundle argument is not read in either case.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.search.bubble.aftersearch.EcAfterSearchFeedBubbleComponent;

public final class EcBubbleNodeCallback implements NodeVisibilityListener {
    public final EcAfterSearchFeedBubbleComponent component;

    public EcBubbleNodeCallback(EcAfterSearchFeedBubbleComponent ecAfterSearchFeedBubbleComponent) {
        this.component = ecAfterSearchFeedBubbleComponent;
    }

    @Override
    public final String getHoxNodeTag() {
        return "";
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        this.component.bubbleState.visible = false;
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        this.component.bubbleState.visible = true;
        this.component.refreshBubble();
    }
}
