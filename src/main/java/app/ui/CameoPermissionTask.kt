/*
 * Asks the mention service to check the given mention ids and returns its response, wrapped in a
 * named trace section.
 */
package app.ui

@JvmSuppressWildcards
internal suspend fun CameoPermissionTask(mentionIds: List<String>) : CheckMentionResp? = kotlin.run {
                                        Trace.beginSection("AITaskServiceImpl@999e.checkDraftAndCameoPermissions\$2\$cameoDeferred\$1")
                                        val result = QuotaServiceFactory.getMentionService().checkMentions(mentionIds)
                                        Trace.endSection("AITaskServiceImpl@999e.checkDraftAndCameoPermissions\$2\$cameoDeferred\$1")
                                        // The result is held until after endSection so that the
                                        // trace span covers only the checkMentions call.
                                        result
                                    }
