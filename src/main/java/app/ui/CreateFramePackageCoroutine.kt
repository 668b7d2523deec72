package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Creates the frame package and hands its result to the waiting caller.
suspend fun UploadFrameTask.createFramePackage(continuation: Continuation<String>) {
    val creator = lazyDecoder.value
    // If create() throws, the continuation is not resumed and the exception propagates.
    continuation.resume(creator.create())
}
