/*
 * Binds SeriesProfileState.creatorUid to a shared property reference; get casts its argument and
 * returns the field.
 */
package app.ui;

public final class CreatorUidProperty extends StatePropertyRef {
    public static final CreatorUidProperty INSTANCE = new CreatorUidProperty();
    public CreatorUidProperty() { super(SeriesProfileState.class, "creatorUid", "getCreatorUid()J", 0); }
    @Override
    public Object get(Object obj) { return ((SeriesProfileState) obj).creatorUid; }
}
