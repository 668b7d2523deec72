/*
 * Mutable Kotlin property reference to updateTextStylePresetEvent on a
 * BoardTextSelectFontStyleState. get reads the field; set casts the value to OneShot, so a wrong
 * type throws ClassCastException. The singleton INSTANCE is shared.
 */
package app.ui;

public final class MutableTextPresetSinkProperty extends MutablePropertyRef {
    public static final MutableTextPresetSinkProperty INSTANCE = new MutableTextPresetSinkProperty();

    @Override
    public final Object get(Object obj) {
        return ((BoardTextSelectFontStyleState) obj).updateTextStylePresetEvent;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((BoardTextSelectFontStyleState) obj).updateTextStylePresetEvent = (OneShot) obj2;
    }

    public MutableTextPresetSinkProperty() {
        super(BoardTextSelectFontStyleState.class, "updateTextStylePresetEvent", "getUpdateTextStylePresetEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
