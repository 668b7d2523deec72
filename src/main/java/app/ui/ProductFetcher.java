/*
 * Suspending lookup of product entries for a context, returning them wrapped in a LoadResult.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface ProductFetcher {
  Object fetchProducts(Context context, CoroutineContinuation<? super LoadResult<? extends List<ProductEntry>>> continuation);
}
