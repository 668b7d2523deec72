/*
 * Keeps per-user counters and timestamps in the shared per-user store to limit how often
 * collection prompts show. Adding a video to a collection either restarts the button counters,
 * when the collection changes or its window expires, or increments them. Every add ends by posting
 * a VideoCollectionEvent. The want-to-go prompt uses a count plus a first-show time.
 * canShowWantTogoCollection reads that count and may reset it, onWantToGoShow advances it, and
 * onWantToGoClick clears it.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.LSContentSettings
import com.ss.android.ugc.aweme.poi.collect.IPoiCollectService

class PoiCollectServiceImpl: IPoiCollectService {


    override fun onWantToGoClick() {
        CollectionCacheKeys.keva.storeInt(CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 0)
    }

    override fun onVideoAddToCollection(
        show: Boolean?,
        collectionId: String?,
        collectionName: String?,
        collectionType: String?,
        aid: String?
    ) {
        // This setting gates all button bookkeeping; when it is off, only the event below is
        // posted.
        if (SettingsManager.getPrimaryProvider()
                .getBoolean(31744, "ls_collection_bottom_button", true, false)
        ) {
            if (show == true && !collectionName.isNullOrEmpty()) {

                val preCollectionId = CollectionCacheKeys.keva.getString(
                    CollectionCacheKeys.buildUserKey("button_collection_id"), null
                )

                // Restarts when the stored collection differs or the first collect is older than
                // faSensorShowFrequency seconds (default 259200, three days). With no stored time
                // the default 0 also forces a restart.
                if (preCollectionId != collectionId ||
                    System.currentTimeMillis() - CollectionCacheKeys.keva.getLong(
                        CollectionCacheKeys.buildUserKey("button_first_collect_time"), 0
                    ) > 1000 * (LSContentSettings.getConfig().faSensorShowFrequency ?: 259200)
                ) {
                    // A new run starts at collect count 1 with the show count cleared, so the
                    // check below stamps a fresh first-collect time.
                    CollectionCacheKeys.keva.storeInt(
                        CollectionCacheKeys.buildUserKey("button_collect_count"),
                        1
                    )
                    CollectionCacheKeys.keva.storeInt(
                        CollectionCacheKeys.buildUserKey("button_show_count"), 0
                    )
                    CollectionCacheKeys.keva.storeString(
                        CollectionCacheKeys.buildUserKey("button_collection_id"), collectionId
                    )
                    CollectionCacheKeys.keva.storeString(
                        CollectionCacheKeys.buildUserKey("button_collection_name"), collectionName
                    )
                    CollectionCacheKeys.keva.storeString(
                        CollectionCacheKeys.buildUserKey("button_collection_type"), collectionType
                    )
                    // The message is built but not written anywhere.
                    "recordCollectionButtonInfo init data, preCollectionId: $preCollectionId, collectionId: $collectionId"

                } else {
                    // Same collection inside the window: only the collect count grows, and the
                    // first-collect time is kept.
                    CollectionCacheKeys.keva.storeInt(
                        CollectionCacheKeys.buildUserKey("button_collect_count"), CollectionCacheKeys.keva.getInt(
                            CollectionCacheKeys.buildUserKey("button_collect_count"), 0
                        ) + 1
                    )
                }
                // This runs after both branches. Only a count of exactly 1 stamps the time, so
                // later collects never move the window start.
                if (CollectionCacheKeys.keva.getInt(
                        CollectionCacheKeys.buildUserKey("button_collect_count"), 0
                    ) == 1
                ) {
                    CollectionCacheKeys.keva.storeLong(
                        CollectionCacheKeys.buildUserKey("button_first_collect_time"),
                        System.currentTimeMillis()
                    )
                }
            }
        }

        EventDispatcher.post(VideoCollectionEvent(aid))

    }

    override fun onCollectionDelete(compilationId: String?) {
        if (SettingsManager.getPrimaryProvider().getBoolean(
                31744,
                "ls_collection_bottom_button",
                true,
                false
            )
        ) {
            val preCollectionId = CollectionCacheKeys.keva.getString(
                CollectionCacheKeys.buildUserKey("button_collection_id"), null
            )
            // Only deleting the collection stored for the button zeroes its counters; the stored
            // id, name and type remain.
            if (preCollectionId != null && preCollectionId == compilationId) {
                CollectionCacheKeys.keva.storeInt(
                    CollectionCacheKeys.buildUserKey("button_show_count"), 0
                )
                CollectionCacheKeys.keva.storeInt(
                    CollectionCacheKeys.buildUserKey("button_collect_count"), 0
                )
            }
        }
    }

    /**
     * Once the count reaches wantTogoExitCount (default 3), the prompt stays blocked until
     * wantTogoCountExitFrequency seconds (default 604800) pass since the last show, and then the
     * count resets.
     */
    override fun canShowWantTogoCollection(): Boolean {
        if (CollectionCacheKeys.keva.getInt(
                CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 0
            ) >= LSContentSettings.getConfig().wantTogoExitCount ?: 3
        ) {
            // The default is now, so when no last-show time is stored the elapsed time is about
            // zero and no reset happens.
            if (System.currentTimeMillis() - CollectionCacheKeys.keva.getLong(
                    CollectionCacheKeys.buildUserKey("want_togo_last_collect_time"),
                    System.currentTimeMillis()
                ) > 1000 * (LSContentSettings.getConfig().wantTogoCountExitFrequency ?: 604800)
            ) {
                CollectionCacheKeys.keva.storeInt(
                    CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 0
                )
            }
        }

        // The count is read again so that a reset just above takes effect; for example, count 3
        // with limit 3 returns false.
        return CollectionCacheKeys.keva.getInt(
            CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 0
        ) < LSContentSettings.getConfig().wantTogoExitCount ?: 3
    }

    override fun onWantToGoShow() {
        CollectionCacheKeys.keva.storeLong(
            CollectionCacheKeys.buildUserKey("want_togo_last_collect_time"),
            System.currentTimeMillis()
        )

        // The count restarts at 1 when the first show is older than the window, or when none is
        // stored, because the default 0 makes the elapsed time huge.
        if (System.currentTimeMillis() - CollectionCacheKeys.keva.getLong(
                CollectionCacheKeys.buildUserKey(
                    "want_togo_first_collect_time"
                ), 0
            ) > 1000 * (LSContentSettings.getConfig().wantTogoCountExitFrequency ?: 604800)
        ) {
            CollectionCacheKeys.keva.storeInt(
                CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 1
            )
        } else {
            CollectionCacheKeys.keva.storeInt(
                CollectionCacheKeys.buildUserKey("want_togo_collect_count"), CollectionCacheKeys.keva.getInt(
                    CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 0
                ) + 1
            )
        }
        // A count of 1 marks a new window, so its start is stamped; for example, a show 8 days
        // after the first resets the count to 1 and restarts the window.
        if (CollectionCacheKeys.keva.getInt(
                CollectionCacheKeys.buildUserKey("want_togo_collect_count"), 0
            ) == 1
        ) {
            CollectionCacheKeys.keva.storeLong(
                CollectionCacheKeys.buildUserKey("want_togo_first_collect_time"),
                System.currentTimeMillis()
            )
        }
    }
}
