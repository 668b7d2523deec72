/*
 * A singleton property reference to inputItemVOList on AddressMapDetailState. get casts its
 * argument and returns getInputItemVOList(), so any other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailState;

public final class AddressMapDetailInputItemListProperty extends StatePropertyReference {
    public static final AddressMapDetailInputItemListProperty INSTANCE = new AddressMapDetailInputItemListProperty();

    public AddressMapDetailInputItemListProperty() {
        super(AddressMapDetailState.class, "inputItemVOList", "getInputItemVOList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AddressMapDetailState) obj).getInputItemVOList();
    }
}
