/*
 * Singleton reference to the categoryErrorState field of MultiColTemplateSceneStates; get reads
 * that field from the states object passed in.
 */
package app.ui;

public final class CategoryErrorStateProperty extends StatePropertyReference {
    public static final CategoryErrorStateProperty INSTANCE = new CategoryErrorStateProperty();

    public CategoryErrorStateProperty() {
        super(MultiColTemplateSceneStates.class, "categoryErrorState",
                "getCategoryErrorState()Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/TemplateErrorInfo;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).categoryErrorState;
    }
}
