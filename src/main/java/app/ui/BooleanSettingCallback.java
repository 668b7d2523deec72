/*
 * Captures an owner and a setting key, then on each invocation passes that key and the received
 * value on to the owner's editor listener.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// kotlin Function1 that forwards a Boolean toggle to the owner's edit listener
public final class BooleanSettingCallback implements Function1 {
    public final StickerSettingsOwner owner;
    public final String key;

    public BooleanSettingCallback(StickerSettingsOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * A non-Boolean argument fails the cast, and a null listener drops the toggle silently; the
     * result is always null.
     */
    @Override public final Object invoke(Object p1) {
        StickerSettingsOwner o = owner;
        String k = key;
        Boolean val = (Boolean) p1;
        PublishEditListener l = o.editor.editListener;
        if (l != null) {
            l.onSettingToggled(k, val);
        }
        return null;
    }
}
