/*
 * Clears both Keva stores held by I18nVersionStore, then reports completion to the emitter with
 * Unit as the value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;

public final class I18nCacheClearer<T> implements ResponseSource {
    public static final I18nCacheClearer INSTANCE = new I18nCacheClearer();

    @Override
    public final void subscribe(ResolveEmitter it) {
        I18nVersionStore.getKeva().clear();
        ((Keva) I18nVersionStore.defaultKevaLazy.getValue()).clear();
        it.onSuccess(Unit.INSTANCE);
    }
}
