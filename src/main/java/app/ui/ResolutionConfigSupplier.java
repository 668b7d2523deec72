/*
 * Builds a ResolutionConfig from the current layout and layout array of the session's render view.
 * Each call reads them at that moment, so it reflects the view's state then.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ResolutionConfig;

import kotlin.jvm.functions.Function0;

public final class ResolutionConfigSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        return new ResolutionConfig(this.session.getRenderView().getCurrentLayout(), this.session.getRenderView().getLayoutArray());
    }

    public ResolutionConfigSupplier(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }
}
