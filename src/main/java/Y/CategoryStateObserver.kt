/*
 * Reacts to LiveData emissions in one of two modes picked by kind. With kind 0 it takes a list of
 * category/result pairs, finds the pair whose category key equals categoryKey and passes that
 * category to host, as a CategoryStateSource, with true. With kind 1 it takes a FetchResult7 and,
 * once its data is non-null, detaches itself from the effects LiveData that host, as an
 * EffectRepository9, returns for categoryKey.
 */
package Y

import X.CategoryStateSource
import X.EffectRepository9
import X.FetchResult7
import androidx.lifecycle.Observer
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

class CategoryStateObserver(
    var categoryKey: String?,
    var host: Any?,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val categories = value as List<Pair<EffectCategoryResponse, FetchResult7<*>>>?
                if (categories != null) {
                    val name = categoryKey
                    // The first match wins. With keys [new, hot, hot] and categoryKey hot, index 1
                    // is chosen. An empty list or no match ends the call with nothing selected.
                    val currentCategory = categories.firstOrNull {
                        if (it.first.key == name) {
                            return@firstOrNull true
                        }
                        return@firstOrNull false
                    }
                    val firstEffect = currentCategory?.first
                    if (firstEffect != null) {
                        (host as CategoryStateSource).selectCategory(firstEffect, true)
                    } else {
                        return
                    }
                } else {
                    return
                }
            }

            1 -> {
                val result = value as FetchResult7<*>
                // A result with null data leaves the observer registered, so it keeps waiting for
                // a later emission.
                if (result.data != null) {
                    val owner = host as EffectRepository9
                    val name = categoryKey
                    owner
                        .getEffectsLiveData(
                            name,
                            null,
                            true,
                            false,
                        )
                        .removeObserver(this)
                }
            }
        }
    }
}
