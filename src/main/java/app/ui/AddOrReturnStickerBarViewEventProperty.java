/*
 * Singleton property reference for the addOrReturnStickerBarViewEvent field of
 * EffectBarWidgetStates; the constructor records owner class, property name and getter signature.
 */
package app.ui;

public final class AddOrReturnStickerBarViewEventProperty extends PropertyReference3 {
    public static final AddOrReturnStickerBarViewEventProperty INSTANCE = new AddOrReturnStickerBarViewEventProperty();

    public AddOrReturnStickerBarViewEventProperty() {
        super(EffectBarWidgetStates.class, "addOrReturnStickerBarViewEvent", "getAddOrReturnStickerBarViewEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object target) {
        // A target that is not an EffectBarWidgetStates fails here with ClassCastException.
        return ((EffectBarWidgetStates) target).addOrReturnStickerBarViewEvent;
    }
}
