/*
 * Holds four voice-message callbacks (play, pause, resume, and delete-and-stop), each taking a
 * Context, as one action value.
 */
package app.ui

import android.content.Context

data class RecordFieldAction(
    val onPlayVoiceMessage: Function1<Context, Unit>,
    val onPausePlayingVoiceMessage: Function1<Context, Unit>,
    val onResumePlayVoiceMessage: Function1<Context, Unit>,
    val deleteAndStopRecording: Function1<Context, Unit>,
) : ActionMarker
