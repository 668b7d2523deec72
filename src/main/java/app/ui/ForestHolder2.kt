/*
 * Shares one Forest instance, fetched from ForestManager the first time forestLazy.value is read.
 */
package app.ui

import com.bytedance.forest.Forest

object ForestHolder2 {
    val forestLazy: Lazy<Forest> = lazy { ForestManager.getForest() }
}
