/*
 * A node visibility listener that calls RecUserBehaviorMonImpl.onPageHidden when its node is
 * hidden. It then unregisters itself from Hox under the tag it was built with. Showing the node
 * does nothing.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.relation.monitor.RecUserBehaviorMonImpl;

public final class RecUserBehaviorNodeListener implements NodeVisibilityListener {
    public final Hox hox;
    public final RecUserBehaviorMonImpl monitor;
    public final String nodeTag;

    @Override
    public final String getHoxNodeTag() {
        // Returns an empty tag; removal uses the nodeTag field instead.
        return "";
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
    }

    public RecUserBehaviorNodeListener(RecUserBehaviorMonImpl recUserBehaviorMonImpl, Hox hox, String nodeTag) {
        this.monitor = recUserBehaviorMonImpl;
        this.hox = hox;
        this.nodeTag = nodeTag;
    }

    // Notifies the monitor once, then unregisters this listener.
    @Override
    public final void onNodeHide(Bundle bundle) {
        this.monitor.onPageHidden();
        this.hox.removeNodeListener(this.nodeTag, this);
    }
}
