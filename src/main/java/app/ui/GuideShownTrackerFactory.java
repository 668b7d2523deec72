/*
 * Function that unwraps a Reference to a FcpStandardTemplateContextWrapper and builds a new
 * GuideShownTracker; a null or cleared reference passes null to it.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final class GuideShownTrackerFactory extends BaseLambda implements Function1 {
    public GuideShownTrackerFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Reference reference = (Reference) obj;
        return new GuideShownTracker(reference != null ? (FcpStandardTemplateContextWrapper) reference.get() : null);
    }
}
