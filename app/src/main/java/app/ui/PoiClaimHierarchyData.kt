/*
 * Wraps a single QualityData value and implements MarkerInterfaceA with no extra members.
 */
package app.ui

data class PoiClaimHierarchyData(val qualityData: QualityData): MarkerInterfaceA {}
