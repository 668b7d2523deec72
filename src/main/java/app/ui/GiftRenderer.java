package app.ui;

/**
 * A renderer for one engine type, working on RenderRequest2.
 */
public interface GiftRenderer {
    BaseMarker3 create(RenderRequest2 request);

    boolean support();

    boolean canRender(RenderRequest2 request);

    /**
     * Create the downgrade decision maker
     */
    ViewListener createDowngradeDecisionMaker(RenderRequest2 request);

    /**
     * Current renderer type
     */
    EngineType5 getType();
}
