/*
 * Unbound predicate over a DraftRouteContext that yields Boolean true only when the draft's
 * creative model has template data with isFromCreateTemplate set. INSTANCE is the shared stateless
 * copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;

import kotlin.jvm.functions.Function1;

public final class CreateTemplateFlagFilter extends FunctionReferenceBase implements Function1 {
    public static final CreateTemplateFlagFilter INSTANCE;

    @Override
    public final Object invoke(Object p0) {
        PUgcTemplateData pUgcTemplateData;
        boolean z;
        CreativeModel creativeModel = ((DraftRouteContext) p0).draftData.creativeModel;
        // A null creative model or null template data gives false instead of throwing.
        if (!(creativeModel == null || (pUgcTemplateData = creativeModel.pugcTemplateData) == null)) {
            z = true;
            if (!pUgcTemplateData.isFromCreateTemplate) {
                z = false;
            }
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    static {
        CreateTemplateFlagFilter createTemplateFlagFilter = new CreateTemplateFlagFilter();
        INSTANCE = createTemplateFlagFilter;
    }

    public CreateTemplateFlagFilter() {
        // No receiver is passed, unlike the bound checks, because the function reads everything
        // from its DraftRouteContext argument.
        super(1, DraftRouteContext.class, "isFromCreateTemplate", "isFromCreateTemplate()Z", 0);
    }
}
