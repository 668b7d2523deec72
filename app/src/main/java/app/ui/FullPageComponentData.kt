/*
 * Wraps one PhotoVideoItemHolder as HierarchyData; equality follows that holder's own equals.
 */
package app.ui

data class FullPageComponentData(val fullPageContext: PhotoVideoItemHolder):HierarchyData
