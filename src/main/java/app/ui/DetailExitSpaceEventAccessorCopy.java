/*
 * Reference object whose get returns DetailResponseMapper.eventExitSpace; callers share the
 * INSTANCE built at class load.
 */
package app.ui;

public final class DetailExitSpaceEventAccessorCopy extends PropertyReference {
    public static final DetailExitSpaceEventAccessorCopy INSTANCE = new DetailExitSpaceEventAccessorCopy();

    public DetailExitSpaceEventAccessorCopy() {
        super(DetailResponseMapper.class, "eventExitSpace", "getEventExitSpace()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; no getter runs.
        return ((DetailResponseMapper) obj).eventExitSpace;
    }
}
