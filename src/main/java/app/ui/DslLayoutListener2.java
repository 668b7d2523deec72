/*
 * Forwards every DSL layout update straight to the session's render view to be applied; the view
 * is looked up on each update.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;

public final class DslLayoutListener2 implements DslLayoutListener {
    public final LinkMicSession4 session;

    public DslLayoutListener2(LinkMicSession4 linkMicSession4) {
        this.session = linkMicSession4;
    }

    @Override
    public final void onDslLayoutUpdated(DslLayout dsl) {
        this.session.getRenderView().applyLayout(dsl);
    }
}
