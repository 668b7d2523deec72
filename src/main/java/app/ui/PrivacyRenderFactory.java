/*
 * A singleton that turns a privacy settings model into the single UI component that renders it.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class PrivacyRenderFactory implements ComponentResolver {
    public static final PrivacyRenderFactory INSTANCE = new PrivacyRenderFactory();

    @Override
    public final List<ComponentSection> resolveComponents(BuildContext2 buildContext, BaseFilterItem model) {
        // The types are tested in this order and the first match wins. Anything unrecognized
        // yields the shared EmptyList2 instance.
        if (model instanceof PrivacySectionItem)
            return Collections.singletonList(new RadioPrivacyModel(buildContext, (PrivacySectionItem) model));
        if (model instanceof ItemOptions)
            return Collections.singletonList(new ItemOptionsModel(buildContext, (ItemOptions) model));
        if (model instanceof PrivacyItemConfig)
            return Collections.singletonList(new DisclosurePrivacyModel(buildContext, (PrivacyItemConfig) model));
        return EmptyList2.INSTANCE;
    }

}
