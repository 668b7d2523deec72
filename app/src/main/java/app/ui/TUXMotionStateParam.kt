/*
 * Pairs a string tag with the motion spec it selects, as immutable data.
 */
package app.ui

data class TUXMotionStateParam(
  val tag: String,
  val attribute: MotionSpec,
)
