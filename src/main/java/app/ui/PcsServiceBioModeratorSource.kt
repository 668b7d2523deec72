/*
 * Wraps optional moderator parameters so they can be passed wherever a DataSource is expected.
 */
package app.ui

data class PcsServiceBioModeratorSource(
    val param: ModeratorParams?,
) : DataSource
