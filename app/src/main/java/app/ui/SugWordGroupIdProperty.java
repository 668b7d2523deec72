package app.ui;

import X._18oh;

/**
 * Property reference reading EditEffectSearchSugMobParam.wordGroupId; SugAdapter2.sortedWords uses
 * it as its third sort key.
 */
public final class SugWordGroupIdProperty extends _18oh {

    public static final SugWordGroupIdProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((EditEffectSearchSugMobParam) receiver).getWordGroupId();
    }

    static {
        INSTANCE = new SugWordGroupIdProperty();
    }

    public SugWordGroupIdProperty() {
        super(
                EditEffectSearchSugMobParam.class,
                "wordGroupId",
                "getWordGroupId()Ljava/lang/String;",
                0);
    }
}
