package app.ui

import kotlinx.coroutines.Job

import java.io.Serializable

/**
 * Java serialization also writes job, so Job must be serializable.
 */
data class SlashSerialLoadTimerData(
    val instanceId: String,
    val job: Job
) : Serializable
