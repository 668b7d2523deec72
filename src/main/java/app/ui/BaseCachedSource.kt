/*
 * Keeps a weak reference to a pair-valued cache source and hands it out through getCacheSource.
 * The static buildReplayStream picks one of two streams from a flag. When the flag is true,
 * boolean events are mapped and flat-mapped into a serialized subject, which is returned with a
 * 100 ms timeout. When it is false, each element is flat-mapped to its second component.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.Pair

abstract class BaseCachedSource<K, V>(al: CacheSource<Pair<K, V>>):CacheSource7<K, V> {

  /**
   * A weak reference does not keep the cache alive, so getCacheSource returns null once the cache
   * has been collected.
   */
  val sourceRef = WeakReference(al)

  companion object {
    @JvmStatic
    fun buildReplayStream(
      q:FeedCompletable,
      z: Boolean
    ): PrivacyRequest {
      return when(z) {
        true -> {
          val subject: DownloadListener4 = EventSubject<Boolean>().toSerialized()
          val bufferSize = TaskPriority4.bufferSize
          // Rejects a non-positive buffer size before it is passed to MappedObservable.
          ParamValidator.verifyPositive(bufferSize, "bufferSize")
          val mapped: TimerObservable<Any> = MappedObservable(q,
                     {
                       // A true value passes through and a false one becomes null.
                       if (it) {
                         it
                       } else {
                         null
                       }
                     },
                     bufferSize
                     )
          mapped
            .flatMapWith({
                           it
                         },
                         false
            )
            .subscribe(subject)

          // The caller subscribes to this subject, so only events that reach it within 100 ms of
          // each other avoid the timeout.
          subject
            .timeout(100L, TimeUnit.MILLISECONDS)
            .map {
            it
          }
        }
        else -> {
          // When the flag is false, no subject is built and each pair's second value is emitted.
          q.flatMap {
            it.second
          }
        }
      }
    }
  }

  override fun getCacheSource():CacheSource<Pair<K, V>>? = sourceRef.get()
}
