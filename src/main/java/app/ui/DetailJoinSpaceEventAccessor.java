/*
 * Singleton PropertyReference whose get returns DetailResponseMapper.eventJoinSpace.
 */
package app.ui;

public final class DetailJoinSpaceEventAccessor extends PropertyReference {
    public static final DetailJoinSpaceEventAccessor INSTANCE = new DetailJoinSpaceEventAccessor();

    public DetailJoinSpaceEventAccessor() {
        super(DetailResponseMapper.class, "eventJoinSpace", "getEventJoinSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read from the cast receiver; other types throw ClassCastException.
        return ((DetailResponseMapper) obj).eventJoinSpace;
    }
}
