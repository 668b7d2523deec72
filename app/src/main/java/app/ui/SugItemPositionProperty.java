package app.ui;

import X._18oh;

/**
 * Property reference reading TemplateSearchSugMobParam.wordPosition; get returns the int boxed as
 * Integer.
 */
public final class SugItemPositionProperty extends _18oh {

    public static final SugItemPositionProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((TemplateSearchSugMobParam) receiver).getWordPosition();
    }

    static {
        INSTANCE = new SugItemPositionProperty();
    }

    public SugItemPositionProperty() {
        super(
                TemplateSearchSugMobParam.class,
                "wordPosition",
                "getWordPosition()I",
                0);
    }
}
