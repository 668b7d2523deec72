/*
 * Shared INSTANCE naming initParams of AiPlaygroundToolsStates, an AIGCGenerationParam per its
 * getter signature; get casts the receiver and returns the field.
 */
package app.ui;

public final class InitParamsProperty extends PropertyReference {

    public static final InitParamsProperty INSTANCE = new InitParamsProperty();

    public InitParamsProperty() {
        super(AiPlaygroundToolsStates.class, "initParams", "getInitParams()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGCGenerationParam;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiPlaygroundToolsStates) obj).initParams;
    }
}
