/*
 * Mutable Kotlin property reference to the updateTextStylePresetEvent field of a
 * BoardTextSelectColorStyleState. get reads the field directly; set casts the new value to
 * OneShot, so a wrong type throws ClassCastException. INSTANCE is shared.
 */
package app.ui;

public final class MutableTextPresetEventProperty extends MutablePropertyRef {
    public static final MutableTextPresetEventProperty INSTANCE = new MutableTextPresetEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((BoardTextSelectColorStyleState) obj).updateTextStylePresetEvent;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((BoardTextSelectColorStyleState) obj).updateTextStylePresetEvent = (OneShot) obj2;
    }

    public MutableTextPresetEventProperty() {
        super(BoardTextSelectColorStyleState.class, "updateTextStylePresetEvent", "getUpdateTextStylePresetEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
