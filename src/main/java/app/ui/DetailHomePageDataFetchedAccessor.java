/*
 * Singleton PropertyReference for the homePageDataFetched field of DetailResponseMapper.
 */
package app.ui;

public final class DetailHomePageDataFetchedAccessor extends PropertyReference {
    public static final DetailHomePageDataFetchedAccessor INSTANCE = new DetailHomePageDataFetchedAccessor();

    public DetailHomePageDataFetchedAccessor() {
        // Name and getter signature describe the property.
        super(DetailResponseMapper.class, "homePageDataFetched", "getHomePageDataFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casting fails with ClassCastException for any other receiver.
        return ((DetailResponseMapper) obj).homePageDataFetched;
    }
}
