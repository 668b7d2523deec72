/*
 * Display options for the add-to-cart outcome: the toast and dialog flags are required, while
 * toast delay, bottom distance and vibration are optional. AddToCartBridge copies them into
 * AddToCartUiConfig and keeps absent numbers as null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface AddToCartUiParams extends XBaseModel {

    @ModelField(keyPath = "needToast", isGetter = true, required = true)
    boolean getNeedToast();

    @ModelField(keyPath = "needDialogShow", isGetter = true, required = true)
    boolean getNeedDialogShow();

    @ModelField(keyPath = "toastDelayMS", isGetter = true, required = false)
    Number getToastDelayMS();

    @ModelField(keyPath = "bottomToastDistance", isGetter = true, required = false)
    Number getBottomToastDistance();

    /**
     * An absent value defaults to false through the BOOL default.
     */
    @ModelField(
        keyPath = "successVibrate",
        isGetter = true,
        required = false,
        defaultValue = @DefaultValueInfo(
            type = DefaultType.BOOL,
            boolValue = false
        )
    )
    boolean getSuccessVibrate();
}
