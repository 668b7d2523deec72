/*
 * Property reference that returns HelpPostViewState.itemData, casting its argument first; any
 * other argument type throws ClassCastException.
 */
package app.ui;

public final class ItemDataProperty2 extends PropertyGetterReference {
    public static final ItemDataProperty2 INSTANCE = new ItemDataProperty2();

    @Override
    public final Object get(Object obj) {
        return ((HelpPostViewState) obj).itemData;
    }

    public ItemDataProperty2() {
        super(HelpPostViewState.class, "itemData", "getItemData()Lcom/ss/android/ugc/aweme/search/pages/result/topsearch/helppost/model/SearchHelpPostCardRenderData;", 0);
    }
}
