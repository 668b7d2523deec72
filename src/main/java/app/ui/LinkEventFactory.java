/*
 * Builds the link event listener for the controller, wiring its link context, layout view and
 * layout helper together with five controller-bound callbacks for mic state, layout apply, DSL
 * config, layout update and logging.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkEventFactory extends LambdaBase implements Function0 {
    public final AdjustHost controller;

    @Override
    public final Object invoke() {
        LinkContext linkContext = this.controller.linkContext;
        // View and helper are fetched once here, so the listener keeps these instances even if the
        // controller later returns others.
        LayoutView layoutView = this.controller.getLayoutView();
        LayoutHelper5 layoutHelper = this.controller.getLayoutHelper();
        return new LinkEventListenerImpl(
            linkContext,
            layoutView,
            layoutHelper,
            new MicStateHandler(this.controller),
            new LayoutHandler(this.controller),
            new DslConfigHandler(this.controller),
            new LayoutUpdater(this.controller),
            new LogEventHandler2(this.controller)
        );
    }

    public LinkEventFactory(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
