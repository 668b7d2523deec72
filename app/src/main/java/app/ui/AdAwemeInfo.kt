/*
 * Immutable value that groups an id string, two flags and a nullable Long.
 */
package app.ui

data class AdAwemeInfo(val aid: String, val isThirdPartUrl: Boolean, val isFeatureCenterSupportPreWarm: Boolean, val externalAction: Long?)
