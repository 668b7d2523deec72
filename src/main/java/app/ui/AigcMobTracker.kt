/*
 * Turns each view callback into an analytics report through AIGCMobEventReporter, pairing every
 * callback with the one fixed event written in it. The reported value is either session, the
 * clientData of the AigcDataSource injected from diContainer, or a cameo source built from session
 * plus the callback's info. The trailing lambda then returns that value unchanged, rebuilds it, or
 * fills extra fields through data. createdAt, taken at construction, is the start point for the
 * duration sent on dismiss.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationInputInfo

class AigcMobTracker(
    override val diContainer: DiContainer
) : BaseComponent2(), AigcCameoView, DiContainerOwner {

    /**
     * Looked up from diContainer by class; session reads clientData from it.
     */
    val _aigcMobSource: AigcDataSource by DiProperties.inject(diContainer, AigcDataSource::class.java, null)
    /**
     * The clientData read sits inside LazyFactory2.create and is reached here only through
     * session, not during construction.
     */
    val sessionHolder = LazyFactory2.create { _aigcMobSource.clientData }
    /**
     * Wall-clock milliseconds at construction; dismiss subtracts it from the current time.
     */
    val createdAt = System.currentTimeMillis()

    private val session: AigcDataSource get() = sessionHolder.value

    override val apiComponent: ApiComponent
        get() = this

    fun asApiComponent(): AigcCameoView = this

    // --- AigcCameoView callbacks ---

    override fun submitCreation(info: AIGCCreationInputInfo) {
        // The lambda rebuilds a cameo source from the value it receives, using the same info.
        AIGCMobEventReporter.report(CreateButtonClickEvent, CameoSourceFactory.create(session, info)) {
            CameoSourceFactory.create(it, info)
        }
    }

    override fun onLoaded() {
        AIGCMobEventReporter.report(GenerateCancelButtonClickEvent, session) { it }
    }

    override fun removeCameo(info: AIGCCameoDisplayInfo) {
        AIGCMobEventReporter.report(ActorAvatarClickEvent, CameoSourceFactory.create(session, info)) { it }
    }

    override fun updateCameo(info: AIGCCameoDisplayInfo, isLoading: Boolean?) {
        AIGCMobEventReporter.report(ActorsListClickEvent, CameoSourceFactory.create(session, info)) {
            // is_loading takes isLoading as given, including null.
            CameoSourceFactory.create(it, info).copy(is_loading = isLoading)
        }
    }

    override fun showCameoDetail(info: AIGCCameoDisplayInfo) {
        AIGCMobEventReporter.report(ActorAvatarShowEvent, CameoSourceFactory.create(session, info)) { it }
    }

    override fun showDialog(state: DialogState) {
        AIGCMobEventReporter.report(CreateVideoPageEvent, session) {
            // Inside data, this is the block's receiver, so EntranceType gets that receiver and
            // the dialog state, not the tracker.
            it.data {
                action = "creation_popup"
                show_type = EntranceType(this, state)
            }
        }
    }

    /**
     * Reports no event.
     */
    override fun showState(state: EventParams7) {
    }

    override fun onComplete() {
        AIGCMobEventReporter.report(NoInternetToastShowEvent, session) { it }
    }

    override fun onCancel() {
        AIGCMobEventReporter.report(CreateVideoFailToastShowEvent, session) { it }
    }

    override fun showToast(message: String) {
        AIGCMobEventReporter.report(GenerateInDraftButtonClickEvent, session) {
            it.data { toast = message }
        }
    }

    override fun dismiss() {
        AIGCMobEventReporter.report(EditProfileEntranceShowEvent, session) {
            it.data {
                action = "cancel"
                // Elapsed time as an Int: created at 1,000 ms and dismissed at 4,500 ms sends
                // 3500, and a createdAt of 0 or less sends 0.
                duration = if (createdAt > 0) {
                    (System.currentTimeMillis() - createdAt).toInt()
                } else {
                    0
                }
            }
        }
    }

    override fun onRetry() {
        AIGCMobEventReporter.report(MoreButtonClickEvent, session) { it }
    }

    override fun showError() {
        AIGCMobEventReporter.report(CreateButtonResultEvent, session) { it }
    }

    override fun showEmpty() {
        AIGCMobEventReporter.report(EditProfileEntranceClickEvent, session) {
            it.data { action = "get_actors" }
        }
    }

    override fun showLoading() {
        AIGCMobEventReporter.report(NoTriesToastShowEvent, session) { it }
    }

    override fun hideLoading() {
        AIGCMobEventReporter.report(ExitCreateVideoButtonEvent, session) {
            it.data { action = "generating" }
        }
    }

    override fun updateProgress(success: Boolean, duration: Long) {
        // Unlike the other callbacks, no lambda is passed; success and duration travel in a
        // SaveResultParamsAction.
        AIGCMobEventReporter.report(DraftSaveResultToastShowEvent, session,
            SaveResultParamsAction(success, duration))
    }

    override fun setCameoSelected(info: AIGCCameoDisplayInfo, selected: Boolean?) {
        AIGCMobEventReporter.report(ActorsListShowEvent, CameoSourceFactory.create(session, info)) {
            // The selected flag is written into the is_loading field.
            CameoSourceFactory.create(it, info).copy(is_loading = selected)
        }
    }

    override fun selectCameo(info: AIGCCameoDisplayInfo) {
        AIGCMobEventReporter.report(NoReplacingAuthorityToastShowEvent, CameoSourceFactory.create(session, info)) { it }
    }
}
