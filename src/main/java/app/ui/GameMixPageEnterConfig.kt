/*
 * Value holder pairing an optional initial Aweme list with optional extra string parameters;
 * equals, hashCode and toString all cover initList, options and extraParam in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class GameMixPageEnterConfig(initList: List<Aweme>?, extraParam: Map<String, String>?) {
    @JvmField
    val initList: List<Aweme>? = initList

    /**
     * Not taken from the constructor; it is initialized to null.
     */
    @JvmField
    val options: TransitionOptions? = null

    @JvmField
    val extraParam: Map<String, String>? = extraParam

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameMixPageEnterConfig) {
            return false
        }
        if (initList != other.initList) {
            return false
        }
        if (options != other.options) {
            return false
        }
        if (extraParam != other.extraParam) {
            return false
        }
        return true
    }

    /**
     * Folds the three fields with multiplier 31, counting a null field as 0; for example all three
     * null give (0*31+0)*31+0 = 0, and only extraParam set gives just its map hash.
     */
    override fun hashCode(): Int {
        val list = initList
        val listHash = (if (list == null) 0 else list.hashCode()) * 31
        val transitionOptions = options
        val optionsHash = (listHash + (if (transitionOptions == null) 0 else transitionOptions.hashCode())) * 31
        val map = extraParam
        return optionsHash + (if (map != null) map.hashCode() else 0)
    }

    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("GameMixPageEnterConfig(initList=").append(initList)
                .append(", options=").append(options)
                .append(", extraParam=").append(extraParam)
                .append(')')
        )
    }
}
