/*
 * Zero-argument function bound to a TextTemplatePanel that returns the panel's publish model as
 * its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GetPublishModelAction extends FunctionReferenceBase implements Function0 {
    public GetPublishModelAction(TextTemplatePanel receiver) {
        // The descriptor gives the return type as VideoPublishEditModel, while invoke returns it
        // typed as Object.
        super(0, receiver, TextTemplatePanel.class, "getPublishModel", "getPublishModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
    }

    @Override //  kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((TextTemplatePanel) this.receiver).getPublishModel();
    }
}
