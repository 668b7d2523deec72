/*
 * Lazily creates the big-jank upload service once; the result may be null.
 */
package app.ui

import com.bytedance.scalpel.bigjank.IBigJankApi

object BigJankApiHolder {
    val api: Lazy<IBigJankApi?> = lazy {
        ApiServiceFactory.create(IBigJankApi::class.java)
    }
}
