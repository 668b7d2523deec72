/*
 * Abstract proxy base naming the closeLynxFeedMask bridge with PRIVATE access. Its annotation
 * declares empty params and results, and subclasses create the method object.
 */
package app.ui;

public abstract class CloseLynxFeedMaskBase extends BridgeProxyBase {

    @BridgeMethodInfo(
            name = "closeLynxFeedMask",
            params = "",
            results = ""
    )
    public final String closeLynxFeedMaskName = "closeLynxFeedMask";

    public final AccessLevel closeLynxFeedMaskAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return closeLynxFeedMaskAccessLevel;
    }

    @Override
    public final String getName() {
        return closeLynxFeedMaskName;
    }
}
