package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address;

/**
 * getType() yields Address for Gson to deserialize into.
 */
public final class AddressTypeToken2 extends TypeToken<Address> {
    // 这里不需要额外方法，只要继承 TypeToken<Address> 即可。
    // Gson 通过匿名/子类继承来固化泛型信息。
}
