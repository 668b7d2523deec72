/*
 * Groups resource items under one category with an optional name, key, icon URI or icon resources
 * and extra data; every field may be null.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

data class ResourceCategory(
    val categoryName: String? = null,
    val categoryKey: String? = null,
    val categoryIconURI: String? = null,
    val categoryIconRes : Int? = null,
    val categoryIconSelectRes : Int? = null,
    val extra: String? = null,
    val items : List<ResourceItem>? = null
)
