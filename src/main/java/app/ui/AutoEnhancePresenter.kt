/*
 * Turns auto enhance on and off for the edit page. initEditState creates the state holder, binds
 * it to the preview view model's live data and reapplies the saved switch. Then setAutoEnhance
 * picks an enhance type, writes the on/off flag, posts fresh HDR params and logs the switch.
 * Before initEditState runs, setAutoEnhance still sets the type but skips the flag, the post and
 * the log.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Edit-page component that switches auto enhance (HDR) on and off.
 */
class AutoEnhancePresenter(override val diContainer: DiContainer) : BaseComponent3<ApiComponent>(), AutoEnhanceController, ApiComponentOwner {

    private val mModel: VideoPublishEditModel  by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null )

    private val viewModel: EditPreviewApi2 by lazyViewModel(EditPreviewApi2::class.java)

    // Auto enhance type applied when HDR enhancement is available.
    private val autoEnhanceType: Int by LazyFactory2.createLazy { enhanceTypeFor(mModel) }

    private var stateHolder: EditStateHolder2? = null

    override val apiComponent: ApiComponent
        get() = controller
    override val controller: AutoEnhanceController
        get() = this

    override fun initEditState() {
        stateHolder = EditStateHolder2(editPreviewApi = this, editModel = mModel)
        (stateHolder!!).liveData = (viewModel).liveData()
        (stateHolder!!).liveData?.postValue(HdrParamsFactory.create(mModel, false, 3))
        setAutoEnhance(PublishEditHelper3.isAutoEnhanceOn(mModel), false)
    }

    override fun setAutoEnhance(enable: Boolean, useHdrV2: Boolean) {
        if (enable) {
            // When eligible, the lazily computed type is used and HDR v2 is flagged on; otherwise
            // type 2 is used and the flag is cleared.
            val type = if (HdrEligibility.check(mModel, useHdrV2)) {
                mModel.creativeModel.editVideoEnhanceModel.useHdrV2 = true
                autoEnhanceType
            } else {
                mModel.creativeModel.editVideoEnhanceModel.useHdrV2 = false
                2
            }
            // This runs only on enable, so turning the switch off keeps the last enhance type on
            // the model.
            mModel.setAutoEnhanceType(type)
        }

        stateHolder?.apply {
            // Photo mode stores the flag on the image album data, and nothing is stored there when
            // that data is null.
            if (PublishEditHelper3.isPhotoCreationMode(model)) {
                model.imageAlbumData?.isAutoEnhanceOn = enable
            } else {
                model.isAutoEnhanceOn = enable
            }

            liveData?.postValue(HdrParamsFactory.create(model,useHdrV2, 1))
            AVAnalytics.logSwitch("hdr_enabled", enable)
        }
    }

}
