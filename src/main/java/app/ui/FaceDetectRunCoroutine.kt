/*
 * Suspends while the given task runs face detection with a timeout.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.FaceDetectTaskInput

suspend fun runFaceDetectCoroutine(task: FaceDetectTask, input: FaceDetectTaskInput, timeoutMs: Long) =
    task.runDetection(input, timeoutMs)
