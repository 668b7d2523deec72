/*
 * Provides the button row that switches the edit page between photo and video mode, and builds the
 * launch bundle for the other mode's editor. When LevelGate is on, two selectable buttons call
 * updateModeSelection, which only reports the click and raises switchClickEvent. Otherwise one
 * button runs routeEditPage and passes the bundle it produces to navigateToSwitchMode; a true
 * switchRequestEvent also runs routeEditPage, but with a callback that does nothing. routeEditPage
 * picks a way to prepare the bundle from the current creative mode and data, and may show the
 * shared loadingDialog, which it or the next preview event dismisses. navigateToSwitchMode then
 * tags the bundle and the page state, and launches either the video or the image edit scene on
 * rootScene.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.canvas.CanvasExtra
import com.ss.android.ugc.aweme.canvas.CanvasGestureConfig
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoSwitchFromImageModel
import com.ss.android.ugc.aweme.creative.model.ailive.EditSwitchStyle
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.creative.model.publish.EditDescMobModel
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayload
import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayloadType
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper

import insets.TAnalyticsPlanProvider2

import java.util.UUID

/**
 * Gets its view models and services from diContainer through delegates. The three services read in
 * this class are used with safe calls, so a null service skips that step instead of throwing.
 */
class ImageSwitchModeScene2(override val diContainer: DiContainer) : Scene(), DiContainerOwner {
    val editModel by diContainer.vmDelegate(VideoPublishEditModel::class.java)
    /**
     * Holds currentState and pendingState for the page being switched. routeEditPage clears
     * pendingState with updatePendingState(null) in several routes, and navigateToSwitchMode reads
     * both states.
     */
    val imageEditPageData by diContainer.vmDelegate(EditSwitchState::class.java)
    private val previewApi by diContainer.vmDelegate(EditPreviewApi2::class.java)
    /**
     * Supplies the edit bundle that routeEditPage copies or returns. It also supplies the switch
     * click event and the switch request event.
     */
    val imageModeSwitchApi by diContainer.vmDelegate(BundleProvider::class.java)
    val rootScene by diContainer.vmDelegate(BaseScene3::class.java)
    private val editExitHelper by diContainer.serviceDelegate(EditExitHelper::class.java)
    private val editAutoSaveDraftApi by diContainer.serviceDelegate(EditAutoDraftController::class.java)
    private val editorProApi by diContainer.serviceDelegate(PlaybackController2::class.java)
    private val reuseSurfaceApi by diContainer.serviceDelegate(ReuseSurfaceApi::class.java)

    /**
     * These are assigned only in the LevelGate layout and stay null otherwise. In that case the
     * null-safe selection updates in updateModeSelection and onResume do nothing.
     */
    var photoModeButton: View? = null
    var videoModeButton: View? = null
    /**
     * Set to true at the start of updateModeSelection and back to false at its end, within the
     * same call.
     */
    var switchingInProgress = false

    /**
     * Assigned only when an editor session exists at activity creation. routeEditPage checks
     * isInitialized before comparing, so an unassigned node never counts as an edit.
     */
    lateinit var nleNode: NLENode
    /**
     * Holds the most recent dialog from showLoadingDialog. A preview event dismisses it, and so
     * does routeEditPage once a bundle is ready; a later showLoadingDialog replaces the reference.
     */
    var loadingDialog: CreativeDialogWrapper? = null

    /**
     * Wires the mode buttons for whichever layout onCreateView inflated. It then subscribes, with
     * this scene as owner, to preview events, switch requests and player state events.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LevelGate has to give the same answer here as in onCreateView, because each branch looks
        // up ids from its own layout.
        if (LevelGate.isEnabled()) {
            // The photo button starts selected in photo creation mode, and the video button gets
            // the opposite state, so exactly one of them starts selected.
            requireViewById<TuxTextView>(R.id.ps9).apply {
                isSelected = editModel.isPhotoCreationMode()
                ViewUtils5.setOnClick(this) {
                    updateModeSelection(true)
                }
                photoModeButton = this
            }
            requireViewById<TuxTextView>(R.id.video_mode_btn).apply {
                isSelected = !editModel.isPhotoCreationMode()
                ViewUtils5.setOnClick(this) {
                    updateModeSelection(false)
                }
                videoModeButton = this
            }

            // When this setting reads 1, both buttons are hidden. The default of 0 leaves them
            // visible.
            val useSinglePageProp = SettingsManager2.getInstance()
                .getIntValue(31744, 0, "photo_autocut_remove_video_photo_toggle", true)
            if (useSinglePageProp == 1) {
                videoModeButton?.let { ViewUtils5.setVisibility(View.GONE, it) }
                photoModeButton?.let { ViewUtils5.setVisibility(View.GONE, it) }
            }
        } else {
            // The label text follows the current mode. The single button routes with no preset
            // bundle, so routeEditPage builds one and navigateToSwitchMode launches the other
            // editor with it.
            requireViewById<TextView>(R.id.x1p).apply {
                setText(if (editModel.isPhotoCreationMode()) R.string.i18 else R.string.i17)
            }
            requireViewById<View>(R.id.w7u).apply {
                ViewUtils5.setClickListener({
                    routeEditPage(null) { routeBundle ->
                        navigateToSwitchMode(null, routeBundle)
                    }
                }, this)
            }
        }
        // Any preview event closes the loading dialog, whatever its payload, so a dialog opened
        // during routing closes once the preview reports.
        previewApi.previewEvent().observe(
            this,
            {
                loadingDialog?.dismiss()
            }
        )
        // A true request runs the routing with a callback that does nothing. Bundle preparation,
        // pending state resets and dialog handling still happen, but nothing is launched from
        // here.
        imageModeSwitchApi.switchRequestEvent().LIZ(this) { b ->
            if (b) {
                routeEditPage(null) {}
            }
        }
        // Keeps the result of deepClone on the session's model as the baseline that routeEditPage
        // later compares with unorderEquals. The cast expects the session to be an NleVideoEditor.
        val draftSession = previewApi.editorSession().value
        if (draftSession != null) {
            nleNode = (draftSession as NleVideoEditor).model.deepClone()
        }
        // Each state event applies the bottom margin again, using the analytics plan in effect at
        // that moment.
        editorProApi?.stateEvent()?.LIZ(this) {
            updateBottomMargin()
        }
    }

    /**
     * Inflates one of two layouts, chosen by LevelGate. onActivityCreated and updateBottomMargin
     * look up views on the assumption that the gate value is the same.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (LevelGate.isEnabled()) {
            ViewUtils5.inflate(layoutInflater, R.layout.evf, viewGroup, false)
        } else {
            ViewUtils5.inflate(layoutInflater, R.layout.eve, viewGroup, false)
        }
    }

    /**
     * Reports the click with the size of the host scene's media list argument, which is 0 when the
     * host, its arguments or the list is missing. It then clears the recent sticker flag, raises
     * switchClickEvent and marks the chosen button selected. It does not route or launch a scene
     * itself.
     */
    fun updateModeSelection(isPhotoMode: Boolean) {
        switchingInProgress = true
        val model = editModel
        val clickPosition = SceneNavigationUtils.findHostScene(this)
            ?.argumentsSafely
            ?.getParcelableArrayList<Parcelable>("extra_image_model_media_list")
            ?.size ?: 0
        SwitchModeReporter.reportSwitchClick(clickPosition, model, "switch_button")
        // Logs the value that is written to needClear just below.
        CreativeLog.info(
            LogTags.STICKER,
            StringBuilderPool.toStringAndRecycle(
                StringBuilderPool.acquire()
                    .append("RecentUsedStickerDataRepo -> updateNeedClearStatus: needClear = ")
                    .append(false)
            )
        )
        RecentUsedStickerDataRepo.needClear = false
        // Setting true here notifies the switch click observers; any reaction to it happens
        // outside this method.
        imageModeSwitchApi.switchClickEvent().value = true

        photoModeButton?.isSelected = isPhotoMode
        videoModeButton?.isSelected = !isPhotoMode
        switchingInProgress = false
    }

    /**
     * In the gated layout the whole root view is moved; otherwise only the w7u button is. The
     * margin is base plus 68 dp for a full height plan or 20 dp otherwise, converted to px, minus
     * the reduction. For example, base 100, reduction 30 and 20 dp at density 2 give 100 + 40 - 30
     * = 110 px.
     */
    fun updateBottomMargin() {
        val buttonTarget = if (LevelGate.isEnabled()) {
            mView
        } else {
            mView.findViewById<View>(R.id.w7u)
        }
        // Only MarginLayoutParams carry a bottom margin; with any other params type the layout is
        // left untouched.
        val buttonParams = buttonTarget.layoutParams as? ViewGroup.MarginLayoutParams
        buttonParams?.let {
            val plan = TAnalyticsPlanProvider2.plan
            // With no plan, the margin stays as it is.
            if (plan != null) {
                if (plan.isFullHeightPlan()) {
                    buttonParams.bottomMargin =
                        TAnalyticsPlanProvider2.bottomMarginBase() +
                                DimensionUtils2.toInt(DpConverter2.toPx(68)) -
                                TAnalyticsPlanProvider2.bottomMarginReduction()
                } else {
                    buttonParams.bottomMargin =
                        TAnalyticsPlanProvider2.bottomMarginBase() +
                                DimensionUtils2.toInt(DpConverter2.toPx(20)) -
                                TAnalyticsPlanProvider2.bottomMarginReduction()
                }
                // The changed params are set back on the view so the new margin takes effect.
                ViewUtils5.applyLayoutParams(buttonTarget, buttonParams)
            }
        }
    }

    /**
     * Picks the direction from the current mode: photo creation mode launches the video editor,
     * and any other mode launches the image editor. Before either launch it stores
     * imageEditPageData in TemplateEditCopier, sets switchingMode and resets the edit description
     * mob model. The bundle is changed in place and then passed to the launcher.
     */
    fun navigateToSwitchMode(payload: SwitchModePayload?, bundle: Bundle) {
        val image = editModel
        val stateSnapshot = imageEditPageData
        TemplateEditCopier.templateCache = stateSnapshot
        TemplateEditCopier.switchingMode = true
        image.creativeModel.commonMobModel.editDescMobModel = EditDescMobModel(0)
        if (image.isPhotoCreationMode()) {
            // On leaving image editing, stores that the image edit page is not entered. It also
            // flags the collage show state for restore when the collage expand flag is not stored
            // as true.
            ImageEditEntryKeva.kevaLazy.value.storeBoolean("enter_image_edit_page", false)
            if (!ImageEditConfig.kevaStoreLazy.value.getBoolean("image_collage_expand_keva", false)) {
                image.creativeModel.imageEditModel.needRestoreCollageShowState = true
            }
            // Marks the current state's model as entered from an image switch, and sets its audio
            // recorder index to -1 with the delete flag off.
            stateSnapshot.currentState()?.publishEditModel?.let { editModel2 ->
                editModel2.enterFromImageSwitch = true
                editModel2.veAudioRecorderParam?.apply {
                    setAudioRecordIndex(-1)
                    setNeedDel(false)
                }
            }
            // A payload goes into the bundle together with the pending state's live photo count,
            // or 0 when that is absent. Without a payload, the three payload keys are removed so
            // that keys left in a reused bundle do not reach the editor.
            if (payload != null) {
                payload.setLivePhotoCount(
                    stateSnapshot.pendingState?.publishEditModel?.imageAlbumData?.livePhotoCount ?: 0
                )
                ViewUtils5.putParcelable(bundle, EXTRA_SWITCH_MODE_PAYLOAD, payload)
                if (payload.shouldHideIntermediate()) {
                    bundle.putBoolean(EXTRA_SWITCH_MODE_HIDE_INTERMEDIATE, true)
                }
                // Only the AUTO_CUT_SELECTED payload type sets the auto cut key.
                if (payload.type == SwitchModePayloadType.AUTO_CUT_SELECTED) {
                    bundle.putBoolean(EXTRA_AUTO_CUT_OPEN, true)
                }
            } else {
                bundle.remove(EXTRA_SWITCH_MODE_PAYLOAD)
                bundle.remove(EXTRA_SWITCH_MODE_HIDE_INTERMEDIATE)
                bundle.remove(EXTRA_AUTO_CUT_OPEN)
            }
            // Tells the video editor that the launch came from image mode.
            bundle.putBoolean(KEY_FROM_IMAGE_MODE, true)
            EditSceneLauncher.launchVideoEdit(rootScene, bundle, true)
        } else {
            // On entering image editing, clears the child page flag on both the current model and
            // the pending state's model, and marks the pending model as entered from an image
            // switch.
            image.creativeModel.imageEditModel.isVideoChildPageFromImage = false
            stateSnapshot.pendingState?.publishEditModel?.enterFromImageSwitch = true
            stateSnapshot.pendingState?.publishEditModel?.creativeModel?.imageEditModel?.isVideoChildPageFromImage =
                false
            ImageEditEntryKeva.kevaLazy.value.storeBoolean("enter_image_edit_page", true)
            // The collage expand flag is stored as false only when the restore flag was set while
            // leaving image mode.
            if (image.creativeModel.imageEditModel.needRestoreCollageShowState) {
                ImageEditConfig.kevaStoreLazy.value.storeBoolean("image_collage_expand_keva", false)
            }
            // Handles the payload the same way as the other branch, but without the live photo
            // count or the auto cut key.
            if (payload != null) {
                ViewUtils5.putParcelable(bundle, EXTRA_SWITCH_MODE_PAYLOAD, payload)
                if (payload.shouldHideIntermediate()) {
                    bundle.putBoolean(EXTRA_SWITCH_MODE_HIDE_INTERMEDIATE, true)
                }
            } else {
                bundle.remove(EXTRA_SWITCH_MODE_PAYLOAD)
                bundle.remove(EXTRA_SWITCH_MODE_HIDE_INTERMEDIATE)
            }
            // Tells the image editor that the launch came from video mode.
            bundle.putBoolean(KEY_SWITCH_FROM_VIDEO_TO_IMAGE, true)
            EditSceneLauncher.launchImageEdit(rootScene, bundle, true)
        }
    }

    /**
     * Does nothing when the scene has no activity. The dialog cannot be cancelled with back and
     * shows no progress or message. It is kept in loadingDialog so routing code and preview events
     * can dismiss it, and the show is reported with the same number used to create it.
     */
    fun showLoadingDialog() {
        val activity = mActivity ?: return
        val dialog = LoadingDialogFactory.createLoadingDialog(
            activity,
            1114,
            CreativeLoadingDialogBuilder().apply {
                backCanCancel(false)
                showProgress(false)
                loadingMessage("")
            }
        ) as CreativeDialogWrapper
        dialog.show()
        loadingDialog = dialog
        EventReporter4.reportLoadingDialog(
            1114,
            ActionKind.SHOW,
            LoadingStyle.DUAL_BALL,
            DisplayMode6.CLOSE_VISIBLE
        )
    }

    /**
     * A given bundle is passed straight to block. Otherwise the bundle is built by a single photo
     * route (live or still), by a photo route without mv data, by a photo route with mv data, or
     * by a non-photo route. Some routes call block later from a callback. Others return without
     * calling it, after logging an error or when mv preparation reports an error.
     */
    fun routeEditPage(bundle: Bundle?, block: ((Bundle) -> Unit)) {
        if (bundle != null) {
            block(bundle)
        } else {
            // Wraps block so that every route delivers its bundle through one local function.
            val onBundleReady: (Bundle) -> Unit = { result -> block(result) }
            if (editModel.isPhotoCreationMode()) {
                // A single photo in the image edit framework is turned into video input, either as
                // a live photo pair through multi-edit or as one still segment.
                if (editModel.isSinglePhotoUsingImageEditFrameworkInImageEditingPage()) {
                    if (FeedFeatureGate.isEnabled()) {
                        // a single live photo is edited through multi-edit; otherwise fall back to the image framework
                        editModel.creativeModel.livePhotoModel?.enterToImageFramework = false
                        if (editModel.isLivePhotoEdit) {
                            val image = editModel.imageAlbumData?.imageList
                            // Only an album of exactly one image takes the live path. Any other
                            // case falls through to the still image route below.
                            if (image != null && image.size == 1) {
                                val image = editModel.imageAlbumData?.imageList?.firstOrNull()
                                if (image != null) {
                                    // Takes copyBundle of the edit bundle, or of a new Bundle when
                                    // there is none, and a deepCopy of the creative model. On that
                                    // deepCopy it then clears the mv data, the NLE data and, for
                                    // camera albums, the cover bitmap.
                                    var bundle = (imageModeSwitchApi.editBundle() ?: Bundle()).copyBundle()
                                    val livePhotoModel = editModel.creativeModel.deepCopy()
                                    livePhotoModel.mvModel.apply {
                                        mvCreateVideoData = null
                                        isPhotoMvMode = false
                                    }
                                    livePhotoModel.nleInfoModel.apply {
                                        nleData = null
                                        nleModel = null
                                    }
                                    if (editModel.isCameraPhotoAlbum()) {
                                        livePhotoModel.editModel.singleImageCoverBitmapData = null
                                    }
                                    // Pending state is dropped here before building, and again
                                    // after the model is put into the bundle.
                                    imageEditPageData.updatePendingState(null)
                                    // The canvas is fixed at 1080 by 1920, both on the model and
                                    // as bundle extras.
                                    livePhotoModel.publishModel.videoCanvasWidth = 1080
                                    livePhotoModel.publishModel.videoCanvasHeight = 1920
                                    bundle.putInt("extra_video_canvas_width", 1080)
                                    bundle.putInt("extra_video_canvas_height", 1920)
                                    livePhotoModel.livePhotoModel =
                                        editModel.creativeModel.livePhotoModel?.cloneLivePhotoModel()
                                    livePhotoModel.livePhotoModel?.enterToImageFramework = false
                                    // Builds two media entries: the still photo under its system
                                    // id, and the live clip under a random UUID. The clip needs
                                    // both srcLiveInfo and its path; without them the live path is
                                    // skipped.
                                    val photoMedia = MediaModel(image.systemId).apply {
                                        setFilePath(image.srcImageInfo.path)
                                        width = image.srcImageInfo.width
                                        height = image.srcImageInfo.height
                                        aigcInfo = image.aigcInfo
                                    }
                                    val liveMedia = MediaModel(UUID.randomUUID().toString())
                                    val liveInfo = image.srcLiveInfo
                                    val livePath = liveInfo?.path
                                    if (liveInfo != null && livePath != null) {
                                        liveMedia.apply {
                                            setFilePath(livePath)
                                            width = liveInfo.width
                                            height = liveInfo.height
                                            duration = liveInfo.srcDuration
                                            type = 4
                                        }
                                        val mediaModels = listOfNotNull(
                                            photoMedia,
                                            liveMedia
                                        )
                                        if (mediaModels.isNotEmpty()) {
                                            // Builds preview info for the segments with -1 for
                                            // both long array values, then derives the multi-edit
                                            // record data from its video list. The origin record
                                            // is cloneData of the current one, or null when no
                                            // record data was produced.
                                            val previewInfo =
                                                EditPreviewBuilder2.buildPreviewInfo(
                                                    true,
                                                    livePhotoModel.workspace
                                                        ?: WorkspaceFactory3.create(livePhotoModel.creativeInfo),
                                                    mediaModels.map {
                                                        VideoSegment(it)
                                                    },
                                                    longArrayOf(-1, -1)
                                                )
                                            val recordData =
                                                MultiEditRecordDataFactory.fromVideoList(previewInfo.videoList)
                                            livePhotoModel.editModel.multiEditVideoStatusRecordData =
                                                MultiEditVideoStatusRecordData().apply {
                                                    curMultiEditVideoRecordData = recordData
                                                    originMultiEditRecordData = recordData?.cloneData()
                                                }
                                            livePhotoModel.editModel.editPreviewInfo = previewInfo
                                            livePhotoModel.albumModel.apply {
                                                // The album counts describe one photo plus one
                                                // video.
                                                photoCount = 1
                                                videoCount = 1
                                            }
                                            livePhotoModel.importModel.isFastImport = true
                                            // The preview mode comes from the live info and
                                            // defaults to LIVE_PHOTO.
                                            livePhotoModel.livePhotoModel?.previewMode =
                                                image.srcLiveInfo?.livePhotoPreviewMode
                                                    ?: LivePhotoPreviewMode.LIVE_PHOTO
                                            livePhotoModel.creationTypeModel.videoEditorType = 10
                                            CreativeModelUtils.putCreativeModelIntoBundle(
                                                bundle,
                                                livePhotoModel
                                            )
                                            // Dismisses any open dialog and delivers the bundle,
                                            // then returns so the still image route below is not
                                            // also taken.
                                            imageEditPageData.updatePendingState(null)
                                            loadingDialog?.dismiss()
                                            onBundleReady(bundle)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the live photo path did not finish, so the still image
                        // route below uses the image framework.
                        editModel.creativeModel.livePhotoModel?.enterToImageFramework = true
                    }
                    // The still image route starts from copyBundle of the edit bundle and reads
                    // its creative model. With FeedFeatureGate on, it also clears the multi-edit
                    // record data and the preview info.
                    var bundle = (imageModeSwitchApi.editBundle() ?: Bundle()).copyBundle()
                    var creativeModel = CreativeModelUtils.getCreativeModel(bundle)
                    if (FeedFeatureGate.isEnabled()) {
                        creativeModel.editModel.multiEditVideoStatusRecordData = null
                        creativeModel.editModel.editPreviewInfo = null
                    }
                    creativeModel.mvModel.apply {
                        mvCreateVideoData = null
                        isPhotoMvMode = false
                    }
                    if (editModel.isCameraPhotoAlbum()) {
                        creativeModel.editModel.singleImageCoverBitmapData = null
                    }
                    imageEditPageData.updatePendingState(null)
                    // When the current model has an image list, that list replaces the one in the
                    // bundle's model.
                    editModel.creativeModel.imageAlbumModel?.imageList?.let {
                        creativeModel.imageAlbumModel?.imageList = it
                    }
                    // ListProtector.get reads index 0 of the image list. When that gives no image,
                    // control reaches the error log below and returns without calling block.
                    editModel.creativeModel.imageAlbumModel?.let { imageAlbumModel ->
                        val image = imageAlbumModel.imageList?.let { ListProtector.get(it, 0) }
                        if (image != null) {
                            creativeModel.stickerModel.removeStickers(StickerType.TEXT)
                            creativeModel.nleInfoModel.apply {
                                this.nleData = null
                                this.nleModel = null
                            }
                            // create single segment to render to video
                            val videoFileInfo = VideoFileInfo(
                                1080, 1920, 10000L,
                                -100,
                                0,
                                -1,
                                -1,
                                -1,
                                -100
                            )
                            // The segment has an empty path. The image reaches the editor through
                            // canvasVideoData.sourceInfo, along with the first image's aigc info,
                            // shared model and green screen model.
                            val editVideoSegment =
                                EditVideoSegment("", null, videoFileInfo)
                            creativeModel.canvasVideoData = CanvasVideoData().apply {
                                this.setCanvasType(0)
                                this.sourceInfo = arrayOf(image.srcImageInfo.path).toMutableList()
                                this.aigcInfo = imageAlbumModel.imageList?.firstOrNull()?.aigcInfo
                                this.imageVideoSharedModel =
                                    imageAlbumModel.imageList?.firstOrNull()?.imageVideoSharedModel
                                this.newGreenScreenEffectModel =
                                    imageAlbumModel.imageList?.firstOrNull()?.cameraPhotoInfo?.newGreenScreenEffectModel
                            }
                            // Preview info is built from that one segment at 1080 by 1920, the
                            // same size set on the publish model below.
                            creativeModel.editModel.editPreviewInfo =
                                EditPreviewBuilder(1080, 1920, 12).build(editVideoSegment)
                            creativeModel.creationTypeModel.videoEditorType = 11
                            creativeModel.publishModel.videoCanvasWidth = 1080
                            creativeModel.publishModel.videoCanvasHeight = 1920
                            CreativeModelUtils.putCreativeModelIntoBundle(bundle, creativeModel)
                            // Dismisses the dialog, delivers the bundle and returns. The error log
                            // below runs only when no first image was found.
                            loadingDialog?.dismiss()
                            onBundleReady(bundle)
                            return
                        }
                    }
                    ErrorReporter22.logError("ImageSwitchModeScene editModel.imageList[0] is null when isSinglePhotoUsingImageEditFrameworkInImageEditingPage")
                    return
                }

                // In photo mode without mv data, the images become a sequence of image segments
                // that share a total duration of 10000. This route needs root scene arguments and
                // a non-empty image list; without them it logs an error and does not call block.
                if (editModel.mvCreateVideoData == null) {
                    val arguments = rootScene.argumentsSafely
                    val imageList = editModel.creativeModel.imageAlbumModel?.imageList
                    if (arguments != null && !imageList.isNullOrEmpty()) {
                        val imagePaths = imageList
                            .map { it.srcImageInfo.path }
                            .toMutableList()

                        // Each image gets an equal share through integer division, so 3 images
                        // give 10000 / 3 = 3333 each and the segments add up to 9999. Each cut
                        // info runs from 0 to the full share.
                        val segments = imageList
                            .map { image ->
                                val videoFileInfo = VideoFileInfo(
                                    image.srcImageInfo.width,
                                    image.srcImageInfo.height,
                                    10000L / imageList.size,
                                    -100,
                                    0,
                                    -1,
                                    -1,
                                    -1,
                                    -100
                                )
                                EditVideoSegment(
                                    image.srcImageInfo.path,
                                    null,
                                    videoFileInfo
                                ).apply {
                                    this.image = true
                                    this.videoCutInfo = VideoCutInfo(
                                        0,
                                        this.videoFileInfo.duration,
                                        1F,
                                        0
                                    )
                                }
                            }

                            .toMutableList()

                        // The preview info uses the device screen size, not the sizes of the
                        // images.
                        val editPreviewInfo = EditPreviewInfo(
                            segments,
                            DeviceUtils.screenWidth,
                            DeviceUtils.screenHeight,
                            0L,
                            0L,
                            ""
                        )
                        // canvas extra with a per-image share of 10000
                        val canvasExtra = imageEditPageData.currentState()?.publishEditModel?.canvasVideoData?.extra?.let {
                            // Copies the current state's canvas extra with its type, size and top
                            // margin kept and the new per-image share set. When there is none, a
                            // default extra is built with the same share.
                            it.copy(it.type, it.width, it.height, it.surfaceTopMargin, 10000 / imageList.size)
                        } ?: CanvasExtra(
                            0,
                            0,
                            0,
                            0,
                            10000 / imageList.size,
                            0.15F,
                            20.0F,
                            false,
                            CanvasGestureConfig(true, true, true, true, false, 2, false, false, false),
                            null,
                            1.0F,
                            0L,
                            0
                        )

                        // The bundle's creative model and the current state's model get the same
                        // reset: text stickers removed, NLE data cleared, and sources, canvas
                        // extra and preview info replaced. A null model is skipped.
                        listOf(imageModeSwitchApi.editBundle()?.let {
                            CreativeModelUtils.getCreativeModel(it)
                        }, imageEditPageData.currentState()?.publishEditModel?.creativeModel)
                            .forEach { creativeModel ->
                                creativeModel?.let {
                                    // Remove origin stickers
                                    it.stickerModel.removeStickers(StickerType.TEXT)
                                    // Reset nle data
                                    it.nleInfoModel.apply {
                                        this.nleData = null
                                        this.nleModel = null
                                    }
                                    // Reset canvasVideoData
                                    it.canvasVideoData?.sourceInfo =
                                        imagePaths
                                    it.canvasVideoData?.extra =
                                        canvasExtra
                                    // Reset editPreviewInfo
                                    it.editModel.editPreviewInfo =
                                        editPreviewInfo
                                }
                            }
                        // Delivers the edit bundle itself, or an empty Bundle when there is none.
                        loadingDialog?.dismiss()
                        onBundleReady(imageModeSwitchApi.editBundle() ?: Bundle())
                        return
                    }
                    ErrorReporter22.logError("ImageSwitchModeScene editModel.bundle or imageList is null")
                    return
                }
                // In photo mode with mv data, the dialog is shown unless this setting reads 1.
                val photoAutoCutRemoveSinglePageProp =
                    SettingsManager2.getInstance()
                        .getIntValue(31744, 0, "photo_autocut_remove_video_photo_toggle", true)
                if (photoAutoCutRemoveSinglePageProp != 1) {
                    showLoadingDialog()
                }

                // When the selection differs from the current state's selection (list equality),
                // the source selection is reset to the current one. Pending state is then dropped,
                // and the bundle is reloaded from the root arguments with an empty callback.
                val previousSelectMediaList =
                    imageEditPageData.currentState()?.publishEditModel?.mvCreateVideoData?.selectMediaList
                val mvCreateVideoData = requireNotNull(editModel.mvCreateVideoData)
                if (previousSelectMediaList != mvCreateVideoData.selectMediaList) {
                    mvCreateVideoData.srcSelectMediaList.apply {
                        clear()
                        addAll(mvCreateVideoData.selectMediaList)
                    }
                    imageEditPageData.updatePendingState(null)
                    rootScene.argumentsSafely
                        ?.let {
                            imageModeSwitchApi.reloadBundle(it) {

                            }
                        }
                }

                // Prepares the mv video asynchronously. The dialog is dismissed in either outcome,
                // but block runs only when no error is reported.
                LiveEdit.prepareMvVideo(editModel.creativeInfo, mvCreateVideoData) { error ->
                    loadingDialog?.dismiss()
                    if (error == null) {
                        onBundleReady(imageModeSwitchApi.editBundle() ?: Bundle())
                    }
                }
                return
            }

            // In the non-photo route, any of three signals marks edits for TemplateEditCopier: the
            // exit helper reports edits, the live editor model differs from the nleNode baseline
            // regardless of order, or an unsaved draft exists. A null service or session counts as
            // false.
            TemplateEditCopier.hasEditChanges = editExitHelper?.hasEdited() == true ||
                previewApi.editorSession().value?.let {
                    ::nleNode.isInitialized && !nleNode.unorderEquals((it as NleVideoEditor).model)
                } == true ||
                editAutoSaveDraftApi?.hasUnsavedDraft() == true
            // With no pending state, the dialog is shown and edit data is built from the draft dir
            // and the host scene's media list. block then runs from the initEditData callback.
            if (imageEditPageData.pendingState == null) {
                showLoadingDialog()
                // maybe first init, we should init data manually
                val draftDir = CreativeFileResolver.resolveDraftDir(editModel.creativeInfo)
                CreativeFileResolver.prepareDraftDir(editModel.creativeInfo)
                AspectHelper.initEditData(
                    draftDir,
                    null,
                    SceneNavigationUtils.findHostScene(this@ImageSwitchModeScene2)?.argumentsSafely?.getParcelableArrayList(
                        "extra_image_model_media_list"
                    )
                ) {
                    onBundleReady(imageModeSwitchApi.editBundle() ?: Bundle())
                }
                return
            }
            imageEditPageData.pendingState?.let { state ->
                // carry the mv model over when the bundle's creative model has no mv data
                var originCreativeModel = imageModeSwitchApi.editBundle()?.let {
                    CreativeModelUtils.getCreativeModel(it)
                }
                if (originCreativeModel?.mvModel?.mvCreateVideoData == null) {
                    val mvModel = state.publishEditModel.creativeModel.mvModel
                    // The pending mv model moves into the bundle's model only when that model
                    // exists, lacks mv data, and the pending model has it. canvasVideoData is then
                    // cleared and the model is written back into the bundle.
                    if (mvModel.mvCreateVideoData != null && originCreativeModel != null) {
                        originCreativeModel.mvModel = mvModel
                        originCreativeModel.canvasVideoData = null
                        imageModeSwitchApi.editBundle()?.let { bundle ->
                            CreativeModelUtils.putCreativeModelIntoBundle(bundle, originCreativeModel)
                        }
                    }
                }
                // special handle ai live photo model
                imageEditPageData.pendingState?.publishEditModel?.creativeModel?.let {
                    (editModel.aILivePhotoModel.apply {
                        updateStates { }
                        // The current edit model's AI live photo model gets the VIDEO_TO_IMAGE
                        // switch style and is then assigned to the pending model.
                        switchFromImageModel = AILivePhotoSwitchFromImageModel(EditSwitchStyle.VIDEO_TO_IMAGE)
                    }).apply {
                        it.aiLivePhotoModel = this
                    }
                }
            }
            // The images waiting to be compiled default to an empty map, and an empty map delivers
            // the bundle at once. Otherwise the dialog is shown and block runs after the
            // background render. If the pending state or its album data is null at that point,
            // block is not called.
            val needCompileImages = imageEditPageData.pendingState?.publishEditModel?.imageAlbumData?.needCompileImages ?: hashMapOf()
            if (needCompileImages.isEmpty()) {
                onBundleReady(imageModeSwitchApi.editBundle() ?: Bundle())
            } else {
                showLoadingDialog()
                imageEditPageData.pendingState?.let {
                    it.publishEditModel.imageAlbumData?.let { imageAlbumData ->
                        MediaEditDataBuilder.runInBackground(
                            it.publishEditModel.creativeInfo,
                            it.publishEditModel.creativeModel,
                            imageAlbumData,
                            needCompileImages
                        ) {
                            // render new images completed
                            onBundleReady(imageModeSwitchApi.editBundle() ?: Bundle())
                        }
                    }
                }
            }
        }
    }

    /**
     * Resyncs the button selection with the model's current mode when the scene resumes. Null
     * buttons in the ungated layout are skipped.
     */
    override fun onResume() {
        super.onResume()
        val isPhotoMode = editModel.isPhotoCreationMode()
        photoModeButton?.isSelected = isPhotoMode
        videoModeButton?.isSelected = !isPhotoMode
    }

    /**
     * Bundle keys that navigateToSwitchMode writes or removes before launching the next editor.
     */
    companion object {
        const val EXTRA_SWITCH_MODE_PAYLOAD = "switch_mode_payload"
        const val EXTRA_SWITCH_MODE_HIDE_INTERMEDIATE = "switch_mode_hide_intermediate"
        const val EXTRA_AUTO_CUT_OPEN = "auto_cut_open"
        const val KEY_FROM_IMAGE_MODE = "from_image_mode"
        const val KEY_SWITCH_FROM_VIDEO_TO_IMAGE = "switch_mode_from_video_to_image"
    }
}
