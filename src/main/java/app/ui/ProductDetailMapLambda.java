/*
 * Reducer that looks up this.key in the state's productState.productMap. It returns a
 * SubPackagePageState copy with Pair(key, value) as the third copy$default argument and mask 503.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProductDetailMapLambda extends LambdaBase implements Function1 {
    public final String key;

    public ProductDetailMapLambda(String str) {
        super(1);
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SubPackagePageState subPackagePageState = (SubPackagePageState) obj;
        String str = this.key;
        Object obj2 = null;
        // A null productState or productMap gives a pair with a null value. An absent key gives
        // null from Map.get as well. For example, key "a" in an empty map gives Pair("a", null).
        if (!(subPackagePageState.productState == null || subPackagePageState.productState.productMap == null)) {
            obj2 = subPackagePageState.productState.productMap.get(str);
        }
        // The input state is not changed. copy$default builds a new object.
        return SubPackagePageState.copy$default(subPackagePageState, null, null, new Pair(str, obj2), null, null, null, null, 503);
    }
}
