/*
 * A Kotlin property reference that reads cachedTemplateItem from a TemplateEditBottomAreaState. It
 * has no state, so the single INSTANCE serves every caller.
 */
package app.ui;

public final class CachedTemplateItemProperty extends PropertyReference1Impl {
    public static final CachedTemplateItemProperty INSTANCE = new CachedTemplateItemProperty();

    /**
     * The cast is unchecked, so passing any other type throws ClassCastException.
     */
    public final Object get(Object obj) {
        return ((TemplateEditBottomAreaState) obj).cachedTemplateItem;
    }

    public CachedTemplateItemProperty() {
        super(TemplateEditBottomAreaState.class, "cachedTemplateItem", "getCachedTemplateItem()Lcom/ss/android/ugc/aweme/influencer/ecommercelive/common/business/effect2/model/TemplateItem;", 0);
    }
}
