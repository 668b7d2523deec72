/*
 * Action named validate_query_input. It rejects an IAPQueryRequest that has no non-empty product
 * id, and otherwise returns the same request unchanged.
 */
package app.ui;

import com.bytedance.iap.core.model.IAPQueryRequest;

import java.util.ArrayList;
import java.util.List;

public final class ProductQueryValidator implements Action {
	@Override
	public final Object perform(Object object, Continuation continuation) {
		IAPQueryRequest request = (IAPQueryRequest) object;
		List<String> productIds = request.productIds;
		// The filtered list is used only for the emptiness test. For example, ["", "a"] passes
		// with the empty id kept, while [] or [""] throws.
		ArrayList arrayList = new ArrayList();
		for (Object productId : productIds) {
			String str = (String) productId;
			// A null id throws NullPointerException here.
			if (str.length() != 0) {
				arrayList.add(productId);
			}
		}
		if (arrayList.isEmpty()) {
			throw new IllegalArgumentException("query request invalid");
		}
		return request;
	}

	@Override
	public final String getName() {
		return "validate_query_input";
	}
}
