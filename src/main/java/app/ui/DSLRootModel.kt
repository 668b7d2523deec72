/*
 * Wraps a nullable map from ActionGroup to AspectDynamicModel, and the no-argument constructor
 * supplies an empty map.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.engine.api.model.AspectDynamicModel

data class DSLRootModel constructor(
    val root: Map<ActionGroup, AspectDynamicModel>?
) {
    constructor() : this(emptyMap())
}
