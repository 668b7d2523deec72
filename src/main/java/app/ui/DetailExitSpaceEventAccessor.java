/*
 * Singleton PropertyReference for the eventExitSpace field of DetailResponseMapper.
 */
package app.ui;

public final class DetailExitSpaceEventAccessor extends PropertyReference {
    public static final DetailExitSpaceEventAccessor INSTANCE = new DetailExitSpaceEventAccessor();

    public DetailExitSpaceEventAccessor() {
        super(DetailResponseMapper.class, "eventExitSpace", "getEventExitSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and returns the field; a wrong type throws ClassCastException.
        return ((DetailResponseMapper) obj).eventExitSpace;
    }
}
