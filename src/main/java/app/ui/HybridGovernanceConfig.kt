/*
 * Bundles the optional router, navigation, JSB, JSI, JS injection, CSP and network governance
 * configs, each null unless supplied.
 */
package app.ui

data class HybridGovernanceConfig(
    val routerGovConfig: RouterGovConfig? = null,
    val navigationGovConfig: NavigationGovConfig? = null,
    val jsbGovConfig: JSBGovConfig? = null,
    val jsiGovConfig: JSIGovConfig? = null,
    val jsInjectionGovConfig: JSInjectionGovConfig? = null,
    val cspGovConfig: CSPGovConfig? = null,
    val networkGovConfig: BooleanFlagHolder5? = null,
)
