/*
 * Holds a Keva repository that is opened by name only when cacheLazy is first read.
 */
package app.ui

import com.bytedance.keva.Keva

class PhotoModeCacheHolder {
    val cacheLazy = lazy {
        Keva.getRepo("shouyin_photoandlive_educate_cache")
    }
}
