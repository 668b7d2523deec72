/*
 * Listens for DSL layout events and forwards each one unchanged to the room controller's
 * applyDslLayout, adding no filtering or state of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;

public final class LinkMicDslLayoutListener implements DslLayoutListener {
    public final AdjustHost roomController;

    public LinkMicDslLayoutListener(AdjustHost roomController) {
        this.roomController = roomController;
    }

    @Override
    public final void onDslLayout(DslLayout dslLayout) {
        roomController.applyDslLayout(dslLayout);
    }
}
