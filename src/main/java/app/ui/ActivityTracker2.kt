/*
 * Forwards every activity lifecycle callback to its own subject on the hub, wrapping the callbacks
 * that carry a Bundle in an ActivityBundleEvent. It keeps two kinds of state. The hub's activity
 * list records activities in the order they were created or staged, and every change to it is made
 * under a lock on that list. A started counter detects switches between foreground and background.
 * Resume and destroy set or clear a weak activity reference on the PageStates holder. When an
 * activity finishes, an application-level event may fire, and a config flag picks the test that
 * decides it.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.LinkedList

class ActivityTracker2(
  val hub: PageStateHolder2,
  val application: Application?,
) : Attachable {

  /**
   * This is the same list object as hub.activities, so changes made here show through the hub, and
   * hub code touching it must lock the same monitor.
   */
  val activityStack: LinkedList<ActivityHolder> = hub.activities

  // Number of started activities; 0 means the app is in the background
  var startedCount = 0

  override fun onActivityDestroyed(consumer: ActivityHolder) {
    (PageStates.get() as PageStateHolder2).activityRef = null
    hub.backgroundEvents.subject.onNext(consumer)
  }

  override fun onActivityResumed(consumer: ActivityHolder) {
    (PageStates.get() as PageStateHolder2).activityRef = WeakReference(consumer)
    hub.visibilityEvents.subject.onNext(consumer)
  }

  override fun onActivityFinished(consumer: ActivityHolder) {
    // The size is read inside the same lock as the removal, so it reflects this removal. For
    // example, with [A, B], finishing B yields a count of 1.
    val count: Int = synchronized(activityStack) {
      val list = activityStack
      list.remove(consumer)
      list.size
    }
    hub.feedEvents.subject.onNext(consumer)
    // Application-level event once no activity is left (or none is started)
    if (ConfigHolder196.flagValue.value as Boolean) {
      if (count == 0) {
        if (application != null) {
          hub.applicationEvents.subject.onNext(application)
        }
      }
    } else {
      if (startedCount == 0) {
        if (application != null) {
          hub.applicationEvents.subject.onNext(application)
        }
      }
    }
  }

  override fun onActivityStopped(activityHolder: ActivityHolder) {
    // The check event is published before the counter is decremented, so subscribers run while the
    // old count still holds.
    hub.backgroundCheckEvents.subject.onNext(activityHolder)
    startedCount -= 1
    if (startedCount != 0) return
    // This runs only on the 1 to 0 transition; true marks the switch to background.
    hub.toastEvents.subject.onNext(BackgroundSwitchEvent(activityHolder, true))
  }

  override fun onActivityStaging(
    ctx: ActivityHolder,
    arg: Bundle?
  ) {
    synchronized(activityStack) {
      // Staging appends to the tail, just as onActivityCreated does.
      activityStack.addLast(ctx)
    }
    hub.createEvents.subject.onNext(
      ActivityBundleEvent(ctx, arg)
    )
  }

  override fun onActivityPreStopped(activityHolder: ActivityHolder) {
    hub.preStoppedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityRemoved(arg: ActivityHolder) {
    synchronized(activityStack) {
      // Removing the newest activity takes the fast path. LinkedList.last throws
      // NoSuchElementException on an empty list, so the list must be non-empty here.
      if (activityStack.last == arg) {
        activityStack.removeLast()
      } else {
        // LinkedList.remove drops only the first matching occurrence.
        activityStack.remove(arg)
      }
    }
    hub.refreshEvents.subject.onNext(arg)
  }

  override fun onActivityPostPaused(activityHolder: ActivityHolder) {
    hub.postPausedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityPostResumed(activityHolder: ActivityHolder) {
    hub.postResumedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityPostCreated(
    consumer: ActivityHolder,
    arg: Bundle?
  ) {
    hub.postCreatedEvents.subject.onNext(
      ActivityBundleEvent(consumer, arg)
    )
  }

  override fun onActivityPreSaveInstanceState(
    consumer: ActivityHolder,
    arg: Bundle?
  ) {
    hub.preSaveStateEvents.subject.onNext(
      ActivityBundleEvent(consumer, arg)
    )
  }

  override fun onActivityPostStarted(activityHolder: ActivityHolder) {
    hub.postStartedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityPreCreated(
    consumer: ActivityHolder,
    arg: Bundle?
  ) {
    hub.preCreatedEvents.subject.onNext(
      ActivityBundleEvent(consumer, arg)
    )
  }

  override fun onActivityStarted(activityHolder: ActivityHolder) {
    hub.userChangeEvents.subject.onNext(activityHolder)
    startedCount += 1
    // Only the 0 to 1 transition goes on; false marks the switch to foreground. For example, a
    // second started activity (count 2) returns here.
    if (startedCount != 1) return
    hub.toastEvents.subject.onNext(BackgroundSwitchEvent(activityHolder, false))
  }

  override fun onActivityPreDestroyed(activityHolder: ActivityHolder) {
    hub.preDestroyedEvents.subject.onNext(activityHolder)
  }

  override fun onActivitySaveInstanceState(
    consumer: ActivityHolder,
    arg: Bundle?
  ) {
    hub.saveStateEvents.subject.onNext(
      ActivityBundleEvent(consumer, arg)
    )
  }

  override fun onActivityPostStopped(activityHolder: ActivityHolder) {
    hub.postStoppedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityPrePaused(activityHolder: ActivityHolder) {
    hub.prePausedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityPreStarted(activityHolder: ActivityHolder) {
    hub.preStartedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityCreated(
    consumer: ActivityHolder,
    arg: Bundle?
  ) {
    synchronized(activityStack) {
      // The created activity is appended under the same lock, keeping the list in creation order.
      activityStack.addLast(consumer)
    }
    hub.createdEvents.subject.onNext(
      ActivityBundleEvent(consumer, arg)
    )
  }

  override fun onActivityPostSaveInstanceState(
    consumer: ActivityHolder,
    arg: Bundle?
  ) {
    hub.postSaveStateEvents.subject.onNext(
      ActivityBundleEvent(consumer, arg)
    )
  }

  override fun onActivityPostDestroyed(activityHolder: ActivityHolder) {
    hub.postDestroyedEvents.subject.onNext(activityHolder)
  }

  override fun onActivityPreResumed(activityHolder: ActivityHolder) {
    hub.preResumedEvents.subject.onNext(activityHolder)
  }

}
