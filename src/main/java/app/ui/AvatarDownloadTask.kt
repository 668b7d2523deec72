/*
 * Builds a suspending coroutine block that downloads an avatar's static video through
 * AvatarResourceManager.downloadAvatarVideo, between tracer begin and end marks, and yields its
 * Boolean result.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import webcast.data.multi_guest_social_data.Avatar

fun quiteTask(
   avatar: Avatar,
   progress: AvatarProgressCallback?,
   doneCount: AtomicInteger,
   progressCount: AtomicInteger,
   scanResult: Ref.ObjectRef<AtomicInteger>,
   failReason: Ref.ObjectRef<AtomicReference<String>>,
   ): suspend CoroutineScope.() -> Boolean = {
	MethodTracer.begin("AvatarResourceManager@c8eb.downloadFiles\$1\$quiteTask\$1")
	val downloaded = AvatarResourceManager.downloadAvatarVideo(
		0,
		progress,
		doneCount,
		progressCount,
		scanResult.element,
		failReason.element,
		avatar.videoStatic
	)
	MethodTracer.end("AvatarResourceManager@c8eb.downloadFiles\$1\$quiteTask\$1")
	downloaded
}
