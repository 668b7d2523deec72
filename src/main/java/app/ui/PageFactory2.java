/*
 * Builds the host's page view with the host's context, the host itself and its tag, and logs
 * onPageCreated. It runs once through the host's pageLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageFactory2 extends LambdaBase implements Function0 {
    public final BaseMixPageHost host;

    public PageFactory2(BaseMixPageHost baseMixPageHost) {
        super(0);
        this.host = baseMixPageHost;
    }

    @Override
    public final Object invoke() {
        // When the host constructor has a non-empty tag, this runs inside that constructor, so
        // onPageCreated is logged before onCreate.
        MixPage mixPage = new MixPage(host.context, host, host.tag);

        host.getClass();
        Logger26.info("AbsBaseMixPageHost",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(host.tag).append(": onPageCreated")));
        return mixPage;
    }
}
