/*
 * Mutable holder for upload features, a subtype and an optional scene.
 */
package app.ui

data class EPIDecisionDataState(
     var uploadFeatures: Map<String, String>?  = null,

     var subType: String  = "",

     var epiScene: String? = null
)
