package app.ui;

/**
 * Reference to InspirationPanelUIState.page; the receiver must be that state type.
 */
public final class PageProperty extends PropertyReference3 {
    public static final PageProperty INSTANCE = new PageProperty();

    public PageProperty() {
        super(InspirationPanelUIState.class, "page", "getPage()Lcom/ss/android/ugc/aweme/image/inspiration/ui/panel/InspirationPage;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InspirationPanelUIState) receiver).page;
    }
}
