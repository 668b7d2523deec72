package app.ui;

/**
 * Supplies a {@link PageCreator} bound to {@link PageFactoryHolder#newChatPage}.
 */
public final class PageFactory3 implements ProviderSupplier {

    @Override
    public Object create() {
        return (PageCreator) PageFactoryHolder::newChatPage;
    }

    @Override
    public Object apply(Object input) {
        // The input is ignored, so apply always gives what create gives.
        return create();
    }
}
