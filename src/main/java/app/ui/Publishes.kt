/*
 * Holds four separate PublishEvent lists: all events, failed checks, clicked events and unclicked
 * events.
 */
package app.ui

data class Publishes(
  val events: List<PublishEvent>,
  val checkFailed: List<PublishEvent>,
  val clickPublish: List<PublishEvent>,
  val unClickPublish: List<PublishEvent>
)
