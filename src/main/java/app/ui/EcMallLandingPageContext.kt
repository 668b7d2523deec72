package app.ui

// Data class: landing page context with mutable status and data
data class EcMallLandingPageContext(
    var status: LandingPageAction = LandingPageAction.NON,
    var diversionFinishData: Map<String, String>? = null,
    var mallStatusUUID: String? = null
)
