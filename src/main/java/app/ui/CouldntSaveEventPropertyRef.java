/*
 * Property reference to SeriesDraftState's couldntSaveEvent, an AssemEvent. get casts the receiver
 * to SeriesDraftState and returns the field unchanged.
 */
package app.ui;

public final class CouldntSaveEventPropertyRef extends PropertyReference {
    public static final CouldntSaveEventPropertyRef INSTANCE = new CouldntSaveEventPropertyRef();
    
    public CouldntSaveEventPropertyRef() {
        super(SeriesDraftState.class, "couldntSaveEvent", "getCouldntSaveEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).couldntSaveEvent;
    }
}
