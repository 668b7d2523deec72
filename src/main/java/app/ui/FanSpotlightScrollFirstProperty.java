/*
 * A property reference to OriginMusicListState's fanSpotlightScrollFirst, whose getter descriptor
 * names an AssemEvent return type; it is shared through INSTANCE.
 */
package app.ui;

public final class FanSpotlightScrollFirstProperty extends PropertyReference1Impl {
    public static final FanSpotlightScrollFirstProperty INSTANCE = new FanSpotlightScrollFirstProperty();

    public FanSpotlightScrollFirstProperty() {
        super(OriginMusicListState.class, "fanSpotlightScrollFirst", "getFanSpotlightScrollFirst()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A direct field read; passing null throws NullPointerException, and passing a
        // non-OriginMusicListState throws ClassCastException.
        return ((OriginMusicListState) obj).fanSpotlightScrollFirst;
    }
}
