/*
 * Property accessor that returns the generateImages result object held by an AiCreateState, shared
 * through the static INSTANCE.
 */
package app.ui;

public final class GenerateImagesProperty extends PropertyAccessor {
    public static final GenerateImagesProperty INSTANCE = new GenerateImagesProperty();

    public GenerateImagesProperty() {
        super(AiCreateState.class, "generateImages", "getGenerateImages-xLWZpok()Lkotlin/Result;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).generateImages;
    }
}
