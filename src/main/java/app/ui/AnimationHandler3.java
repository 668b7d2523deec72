/*
 * The contract for applying an animation asset and composition to an animation view with a
 * Boolean-and-String result callback. It also lets callers read or replace the stored success
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._154m;
import X._155I;

public interface AnimationHandler3 {
    void applyAnimation(Function2<? super Boolean, ? super String, Unit> callback,
                        _154m animView, EmojiAsset asset, _155I composition);
    Function2<Boolean, String, Unit> getActionSuccess();
    void setActionSuccess(Function2<? super Boolean, ? super String, Unit> callback);
}
