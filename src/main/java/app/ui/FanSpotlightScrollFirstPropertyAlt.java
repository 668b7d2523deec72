/*
 * A second property reference to OriginMusicListState's fanSpotlightScrollFirst, with the same
 * owner, name and descriptor as FanSpotlightScrollFirstProperty.
 */
package app.ui;

public final class FanSpotlightScrollFirstPropertyAlt extends PropertyReference1Impl {
    public static final FanSpotlightScrollFirstPropertyAlt INSTANCE = new FanSpotlightScrollFirstPropertyAlt();

    public FanSpotlightScrollFirstPropertyAlt() {
        super(OriginMusicListState.class, "fanSpotlightScrollFirst", "getFanSpotlightScrollFirst()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the same field, so the two references give equal results for the same state.
        return ((OriginMusicListState) obj).fanSpotlightScrollFirst;
    }
}
