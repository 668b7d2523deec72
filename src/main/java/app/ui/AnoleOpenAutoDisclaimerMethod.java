/*
 * Declares the "openAutoDisclaimer" bridge method with private access. Its annotation lists the
 * seven parameters that AutoDisclaimerParams reads, and subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AnoleOpenAutoDisclaimerMethod extends BaseBridgeMethod<AutoDisclaimerParams, Object> {
    /**
     * Constant single-entry map of extra parameters shared by every instance.
     */
    public static final Map<String, Object> extraParams = MapFactory.mapOf(new Pair<>("TicketID", "35937"));
    @BridgeMethodAnnotation(name = "openAutoDisclaimer", params = {"pid", "disclaimerType", "text", "imageUrl", "webUrl", "openUrl", "jumpType"})
    public final String name;
    public final AccessLevel accessLevel;

    public AnoleOpenAutoDisclaimerMethod() {
        this.name = "openAutoDisclaimer";
        this.accessLevel = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }
}
