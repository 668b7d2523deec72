/*
 * Fetches fresh mention data for the uids of the given local mentions and pushes it to the input
 * component's mention API. Each fetched item keeps the relationType of the local mention with the
 * same uid. A missing input API or a null fetch result ends the sync early, but the trace section
 * still closes.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

@JvmSuppressWildcards
internal suspend fun MentionSyncTask(mentionList: List<MentionDataItem>, component: CameoControlComponent) : Unit = kotlin.run {
                                            Trace.beginSection("AITheaterCameoControlComponent@4a33.onCreate$3$1")
                                            // The labelled run lets the early returns below skip
                                            // only the sync and still reach endSection.
                                            kotlin.run sync@{
                                                // Uids that are null or not numeric are dropped, so
                                                // local uids "12", "abc" and null give mintUids
                                                // [12].
                                                val fetched = QuotaServiceFactory.getMentionService()?.fetchMentionData(
                                                    secUids = null,
                                                    mintUids = mentionList.mapNotNull { item -> item.uid?.toLongOrNull() },
                                                    syncFollowList = false,
                                                )
                                                // The input component is found by its "input" name,
                                                // and a missing component or api yields null.
                                                val inputApi = component.profileState.stateContainer.findComponent("input")?.api as MentionInputApi?
                                                if (inputApi == null) {
                                                    return@sync
                                                }
                                                if (fetched == null) {
                                                    return@sync
                                                }
                                                // keep the relation type of the matching local mention
                                                val list = fetched.map { item ->
                                                    item.copy(
                                                        relationType = mentionList.find { m -> item.uid == m.uid }?.relationType,
                                                    )
                                                }
                                                inputApi.updateMentions(list, false)
                                            }
                                            Trace.endSection("AITheaterCameoControlComponent@4a33.onCreate$3$1")
                                        }
