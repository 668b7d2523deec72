/*
 * Lets callers select the eventJoinSpace field of DetailResponseMapper as a value, through one
 * instance created at class load.
 */
package app.ui;

/**
 * Property reference for DetailResponseMapper.eventJoinSpace.
 */
public final class DetailJoinSpaceEventAccessorCopy extends PropertyReference {
    public static final DetailJoinSpaceEventAccessorCopy INSTANCE = new DetailJoinSpaceEventAccessorCopy();

    public DetailJoinSpaceEventAccessorCopy() {
        // The signature records that the getter returns an AssemEvent.
        super(DetailResponseMapper.class, "eventJoinSpace", "getEventJoinSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if the receiver is not a DetailResponseMapper.
        return ((DetailResponseMapper) obj).eventJoinSpace;
    }
}
