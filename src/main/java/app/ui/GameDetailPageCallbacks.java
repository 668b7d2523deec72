package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Page service with two JSON listeners and a dialog that takes two callbacks.
 */
public interface GameDetailPageCallbacks extends ServiceLifecycle {
    void setOnShowListener(Function1<? super JSONObject, Unit> listener);
    void setOnHideListener(Function1<? super JSONObject, Unit> listener);
    /**
     * The cart callback comes before the purchase callback. Swapping the arguments swaps the
     * dialog actions.
     */
    void showConfirmDialog(JumpResolver params, Function0<Unit> cartCallback, Function0<Unit> purchaseCallback);
}
