/*
 * Keeps process-wide crowd state: a map from string keys to s values, the key name "crowd", a
 * shared Gson instance, a cached Crowd class reference, and a Crowd built once with its
 * no-argument constructor.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.internal.s
import com.ss.android.ugc.aweme.config.Crowd
import java.util.HashMap

object CrowdConfigHolder {
    val crowdMap = HashMap<String, s<String, Any>>()
    val crowdKey = "crowd"
    val gson: Gson = GsonProviderHolder.getGson().getGson()

    val crowdTypeLazy by kotlin.lazy {
        Crowd::class.java
    }

    val crowdLazy by kotlin.lazy {
        Crowd()
    }

    fun getCrowd(): Crowd {
        return crowdLazy
    }
}
