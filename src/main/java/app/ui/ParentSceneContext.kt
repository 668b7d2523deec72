/*
 * Carries a Scene7, a view id and a DiContainer as one value.
 */
package app.ui

data class ParentSceneContext(val scene: Scene7, val viewId: Int,
                              val searchRootDiContainer: DiContainer)
