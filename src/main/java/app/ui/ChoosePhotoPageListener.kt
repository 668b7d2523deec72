/*
 * Reacts to a tab change in the media chooser scene by bringing the scene's state in line with the
 * newly selected page. It reads and writes the scene's fields directly: the AI content controller
 * state, the page header and its selection list, the visited-tab record in the album model,
 * analytics events, floating guide models and the partial-access banner. The search type for the
 * tab-change event is read before searchTypeTab is reset to "tab". Every child fragment is
 * refreshed, and lastPosition is written as the very last step.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene

class ChoosePhotoPageListener(private val scene: MvChoosePhotoScene) : NoopPageChangeListener() {
    override fun onPageSelected(position: Int) {
        scene.run {
            chooseAiContentFragment?.run {
                // Runs for every page other than the AI content page, including moves between two
                // non-AI pages, so the controller receives true whenever the AI page is not the
                // one selected; the experiment flag only picks which update method is called.
                if (position != scene.aiContentPosition) {
                    ToolsLog.log(AiContentLogTag.TAG, "ChooseAiContentFragment", "onPageUnselected: page unselected")
                    if (AiContentExperiment.isEnabled()) {
                        mixedController?.updateAiStateV2(true)
                    } else {
                        mixedController?.updateAiState(true)
                    }
                }
            }
            updatePermissionLayout()
            // Positions are compared in this order and the first match wins; the all-media page
            // passes no selection list, the video page uses selectVideoList and every other known
            // page uses selectPhotoList.
            if (position == allPosition) {
                updatePageHeader(position, false, null)
            } else if (position == videoPosition) {
                updatePageHeader(position, true, selectVideoList)
            } else if (position == photoPosition) {
                updatePageHeader(position, true, selectPhotoList)
            } else if (position == livePhotoPosition) {
                updatePageHeader(position, true, selectPhotoList)
            } else if (position == aiContentPosition) {
                updatePageHeader(position, true, selectPhotoList)
                // Entering the AI content page hides its search box in the view model state, and
                // the live recordings branch below does the same for its own box.
                chooseMediaViewModel?.setStateSafely { copy(aiContentSearchBoxVisible = false) }
            } else if (position == liveRecordingsPosition) {
                updatePageHeader(position, true, selectPhotoList)
                chooseMediaViewModel?.setStateSafely { copy(liveRecordingsSearchBoxVisible = false) }
            }

            // An empty tab name is not added to enteredTab, but the tab-change event below is
            // still logged with it.
            val tabNameForPosition = getTabNameForPosition(position)
            if (tabNameForPosition.isNotEmpty()) {
                shortVideoContext?.creativeModel?.albumModel?.enteredTab?.add(tabNameForPosition)
            }

            // This must run before searchTypeTab is reset to "tab" further down, otherwise the AI
            // tab would always report "tab".
            val searchType = if ("ai_image" == tabNameForPosition) {
                chooseMediaViewModel?.searchTypeTab ?: ""
            } else if ("live_recordings" == tabNameForPosition) {
                chooseMediaViewModel?.searchType ?: ""
            } else {
                ""
            }
            mobUploadChangeTab(tabNameForPosition, getLivePhotoCount(position), searchType)

            // liveRecordingsEntranceShowReported lets the entrance event fire once until the flag
            // is cleared; a negative liveRecordingsPosition skips the check entirely.
            if (liveRecordingsPosition >= 0 && !liveRecordingsEntranceShowReported && isLiveRecordingsTabVisible()) {
                liveRecordingsEntranceShowReported = true
                mobLiveRecordingsTabEntranceShow()
            }

            if ("live_recordings" == tabNameForPosition) {
                // A guide model that is still the initial one is kept; any other one is dropped
                // once its tab is entered, and only while sceneContext is non-null.
                if (sceneContext != null && floatingLiveRecordingsModel != initialGuideModel) {
                    floatingLiveRecordingsModel = null
                }
                mobEnterLiveRecordingsTab()
            } else if ("ai_image" == tabNameForPosition) {
                if (sceneContext != null && floatGuideModel != initialGuideModel) {
                    floatGuideModel = null
                }

                chooseAiContentFragment?.run {
                    val timestamp = System.currentTimeMillis()
                    ToolsLog.log(AiContentLogTag.TAG, "ChooseAiContentFragment", "onPageSelected: setting pageSelectedFlow timestamp to $timestamp")
                    pageSelectedTimeFlow.value = timestamp
                    // The controller gets false only when the empty state is showing and either
                    // its state flow holds false or the adapter has items; for example, a visible
                    // empty view with 3 adapter items gives false, while a hidden empty view
                    // always gives true.
                    if (emptyStateView?.visibility == View.VISIBLE && (mixedController?.stateFlow?.value == false || adapter.itemCount > 0)) {
                        if (AiContentExperiment.isEnabled()) {
                            mixedController?.updateAiStateV2(false)
                        } else {
                            mixedController?.updateAiState(false)
                        }
                    } else {
                        if (AiContentExperiment.isEnabled()) {
                            mixedController?.updateAiStateV2(true)
                        } else {
                            mixedController?.updateAiState(true)
                        }
                    }
                }
                if (aiContentAggregationGreenDotPath.isNotEmpty()) {
                    AlbumAiContentServiceLoader.get()?.consumeGreenDot(aiContentAggregationGreenDotPath)
                }
            }
            // The banner call receives true only on the AI and live recordings tabs.
            handlePartialMediaAccessBannerVisibility("ai_image" == tabNameForPosition || "live_recordings" == tabNameForPosition)
            chooseMediaViewModel?.searchTypeTab = "tab"

            chooseAllFragment?.refreshUi()
            chooseAiContentFragment?.refreshUi()
            chooseLiveRecordingsFragment?.refreshUi()
            chooseVideoFragment?.refreshUi()
            mvChoosePhotoFragment?.refreshUi()
            chooseLivePhotoFragment?.refreshUi()
            lastPosition = position
        }
    }
}
