/*
 * Mutable per-field state for the address form: the backing InputItemDTO, the current value and
 * error, and display flags such as visibility, required mark and editability. Two constructors
 * fill it: one takes every field, and the other applies defaults chosen by a bitmask.
 * copyWith$default builds a new instance from an existing one using the same kind of mask.
 * isRequiredMarkEnabled combines the field's flag with a global AddressEditConfig switch, and
 * getZipCodeCheckboxHint reads one entry from the item's extra params.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemDTO;
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditConfig;

import java.util.Map;

public final class AddressFieldState {
    public InputError error;
    public final boolean initialFocus;
    public InputItemDTO item;
    public final FieldPositionType style;
    public final boolean visible;
    public final boolean requiredMark;
    public boolean editable;
    public final Integer maxLength;
    public String hint;
    public Integer txt_max;
    public final Integer inputType;
    public Integer labelRes;
    public int txt_show;
    public Object value;

    /**
     * Returns a new instance. Each set bit of i keeps that field from addressFieldState, and each
     * clear bit takes the matching argument. Fields with no argument fall back to null, false or 0
     * when their bit is clear; this includes the item at bit 1. Example: i = 3 keeps item and
     * value, takes error, initialFocus, style, hint and txt_max from the arguments, and resets
     * visible and requiredMark to false.
     */
    public static AddressFieldState copyWith$default(AddressFieldState addressFieldState, Object obj, InputError inputError, boolean z, FieldPositionType fieldPositionType, String str, Integer num, int i) {
        InputItemDTO inputItemDTO;
        Object obj2;
        InputError inputError2;
        boolean z2;
        FieldPositionType fieldPositionType2;
        int i2 = 0;
        if ((i & 1) != 0) {
            inputItemDTO = addressFieldState.item;
        } else {
            inputItemDTO = null;
        }
        if ((i & 2) != 0) {
            obj2 = addressFieldState.value;
        } else {
            obj2 = obj;
        }
        if ((i & 4) != 0) {
            inputError2 = addressFieldState.error;
        } else {
            inputError2 = inputError;
        }
        if ((i & 8) != 0) {
            z2 = addressFieldState.initialFocus;
        } else {
            z2 = z;
        }
        if ((i & 16) != 0) {
            fieldPositionType2 = addressFieldState.style;
        } else {
            fieldPositionType2 = fieldPositionType;
        }
        boolean z3 = false;
        if ((i & 32) != 0) {
            z3 = addressFieldState.visible;
        }
        boolean z4 = false;
        if ((i & 64) != 0) {
            z4 = addressFieldState.requiredMark;
        }
        boolean z5 = false;
        if ((i & 128) != 0) {
            z5 = addressFieldState.editable;
        }
        Integer num2 = null;
        if ((i & 256) != 0) {
            num2 = addressFieldState.maxLength;
        }
        if ((i & 512) != 0) {
            str = addressFieldState.hint;
        }
        if ((i & 1024) != 0) {
            num = addressFieldState.txt_max;
        }
        Integer num3 = null;
        if ((i & 2048) != 0) {
            num3 = addressFieldState.inputType;
        }
        Integer num4 = null;
        if ((i & 4096) != 0) {
            num4 = addressFieldState.labelRes;
        }
        if ((i & 8192) != 0) {
            i2 = addressFieldState.txt_show;
        }
        return new AddressFieldState(inputItemDTO, obj2, inputError2, z2, fieldPositionType2, z3, z4, z5, num2, str, num, num3, num4, i2);
    }

    /**
     * True only when the global AddressEditConfig enables required marks and this field asks for
     * one; either flag alone gives false.
     */
    public final boolean isRequiredMarkEnabled() {
        return ((AddressEditConfig) AddressEditConfigHolder.config.getValue()).enableRequiredMark && this.requiredMark;
    }

    /**
     * Reads the zipcode_input_checkbox_hint entry from item.extraParams. Returns null when the map
     * is null, the key is absent or the value is null, since instanceof fails on null.
     */
    public final String getZipCodeCheckboxHint() {
        String str;
        Map<String, String> map = this.item.extraParams;
        if (map != null) {
            str = map.get("zipcode_input_checkbox_hint");
        } else {
            str = null;
        }
        if (str instanceof String) {
            return str;
        }
        return null;
    }

    /**
     * Stores all fourteen fields exactly as given; nothing here rejects null.
     */
    public AddressFieldState(InputItemDTO inputItemDTO, Object obj, InputError inputError, boolean z, FieldPositionType fieldPositionType, boolean z2, boolean z3, boolean z4, Integer num, String str, Integer num2, Integer num3, Integer num4, int i) {
        this.item = inputItemDTO;
        this.value = obj;
        this.error = inputError;
        this.initialFocus = z;
        this.style = fieldPositionType;
        this.visible = z2;
        this.requiredMark = z3;
        this.editable = z4;
        this.maxLength = num;
        this.hint = str;
        this.txt_max = num2;
        this.inputType = num3;
        this.labelRes = num4;
        this.txt_show = i;
    }

    // Bits of i select which arguments fall back to their defaults.
    public AddressFieldState(InputItemDTO inputItemDTO, Object obj, FieldPositionType fieldPositionType, boolean z, boolean z2, Integer num, Integer num2, int i) {
        // Error, hint, txt_max and labelRes start null, editable starts false and txt_show starts
        // 0. initialFocus is true only when bit 8 is set, visible defaults to true and
        // requiredMark defaults to false. Example: i = 40 sets initialFocus, forces visible true
        // and keeps z2.
        this(inputItemDTO, (i & 2) != 0 ? null : obj, null, (i & 8) != 0, (i & 16) != 0 ? null : fieldPositionType, (i & 32) != 0 ? true : z, (i & 64) != 0 ? false : z2, false, (i & 256) != 0 ? null : num, null, null, (i & 2048) != 0 ? null : num2, null, 0);
    }
}
