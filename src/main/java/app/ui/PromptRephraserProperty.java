/*
 * Shared INSTANCE naming promptRephraser on AiCreateConfigurationState; get casts its argument to
 * that class and returns the field, so a null argument throws NullPointerException.
 */
package app.ui;

public final class PromptRephraserProperty extends PropertyReference {

    public static final PromptRephraserProperty INSTANCE = new PromptRephraserProperty();

    public PromptRephraserProperty() {
        super(AiCreateConfigurationState.class, "promptRephraser", "getPromptRephraser()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/promptrephraser/EPAICreatePromptRephraserItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateConfigurationState) obj).promptRephraser;
    }
}
