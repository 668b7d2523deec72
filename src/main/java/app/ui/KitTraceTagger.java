/*
 * Writes its fixed tag into the translatorConfig of the ForestInitParams and returns that same
 * object, changed in place.
 */
package app.ui;

public final class KitTraceTagger extends AccessKeyService {

    public final String tag;

    public KitTraceTagger(String tag) {
        this.tag = tag;
    }

    @Override
    public final ForestInitParams applyTag(ForestInitParams params) {
        String tag = this.tag;
        EcForestConfig translatorConfig = params.translatorConfig;
        // A null translatorConfig means no tag is written and the params go back untouched.
        if (translatorConfig != null) {
            translatorConfig.tag = tag;
        }
        return params;
    }
}
