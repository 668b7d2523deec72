/*
 * Forwards a draft count query for the given URI to DraftMigrateQuery.
 */
package app.ui

import android.content.ContentResolver

internal suspend fun queryDraftCountFromM(resolver: ContentResolver, uri: String) =
    DraftMigrateQuery.query(resolver, uri)
