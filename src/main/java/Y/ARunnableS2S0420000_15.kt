package Y

import android.graphics.Bitmap
import android.text.TextUtils
import app.ui.BooleanHolder
import app.ui.CoverHelperSingleton
import app.ui.CoverPathResolver
import app.ui.CoverSaver
import app.ui.EditRootScene
import app.ui.ExceptionFilter
import app.ui.FileUtils5
import app.ui.LifecycleViewHolder
import app.ui.LogModule3
import app.ui.PublishEditHelper2
import app.ui.PublishEditHelper3
import app.ui.PublishEditUtils
import app.ui.RoundedDrawable
import app.ui.SocialEditRootScene
import app.ui.StringParser
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.ViewRefresher
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15

public open class ARunnableS2S0420000_15(
	@JvmField public var l0: Any?,
	@JvmField public var l1: Any?,
	@JvmField public var l2: Any?,
	@JvmField public var z4: Boolean,
	@JvmField public var z5: Boolean,
	@JvmField public var l3: Any?,
	type: Int
) : Runnable {

	// Selects which of the task bodies run() executes.
	@JvmField public val `$t`: Int = type

	final override fun run() {
		when (this.`$t`) {
			0 -> `run$0`(this)
			1 -> `run$1`(this)
			2 -> `run$2`(this)
			else -> return
		}
	}

	public fun startCoverTask() {
		if ((this.l0 as BooleanHolder).element) {
			(this.l1 as EditRootScene).getEditorViewModel().prepare()
			(this.l0 as BooleanHolder).element = false
		}
		val scene = this.l1 as EditRootScene
		val task = this.l2 as Runnable?
		val context = scene.mEditModel
		val isFromDraft = context!!.mIsFromDraft
		val z4 = this.z4
		val z5 = this.z5
		scene.saveOrCompile(task, this.l3 as Runnable?, isFromDraft, z4, z5)
	}

	public fun applyCoverFrame() {
		val holder = this.l0 as LifecycleViewHolder?
		if (holder != null) {
			ToolsLog.log(LogModule3.MAIN, "MEMORY_LEAK", "SafeSimpleDraweeView getDraweeView")
			holder.delegate?.setImageDrawable(this.l1 as RoundedDrawable?)
		}
		ViewRefresher.refresh(this.l2 as VideoPublishEditModel?)
		val index = if (this.z4) 5 else 3
		if (PublishEditHelper3.hasCanvasVideo(this.l2 as VideoPublishEditModel?)) {
			val canvasCover = PublishEditHelper2.getCoverPathAndTime(this.l2 as VideoPublishEditModel?, false, null, true, index)
			if (canvasCover != null) {
				val model = this.l2 as VideoPublishEditModel?
				val cover = this.l3 as Bitmap?
				if (canvasCover.first.isNotEmpty()) {
					CoverHelperSingleton.applyCover(model, cover, index, canvasCover.first, null)
					model!!.creativeModel.publishPreviewModel.firstFramePath = canvasCover.first
				}
			}
		}
		if ((this.l2 as VideoPublishEditModel).multiEditVideoRecordData != null) {
			var data = (this.l2 as VideoPublishEditModel).multiEditVideoRecordData
			if (TextUtils.isEmpty(data?.coverImagePath)) {
				data = (this.l2 as VideoPublishEditModel).multiEditVideoRecordData
				data?.coverImagePath = CoverPathResolver.buildCoverPath((this.l2 as VideoPublishEditModel).creativeInfo)
			}
			if (this.z5) {
				val recordData = (this.l2 as VideoPublishEditModel).multiEditVideoRecordData
				recordData?.coverImagePath = CoverSaver.getCoverPath(this.l2 as VideoPublishEditModel, index)
			}
			val editModel = this.l2 as VideoPublishEditModel
			val cover = this.l3 as Bitmap?
			val currentRecordData = editModel.multiEditVideoRecordData
			val currentCoverPath = currentRecordData?.coverImagePath
			CoverHelperSingleton.applyCover(editModel, cover, index, currentCoverPath, null)
			val model = this.l2 as VideoPublishEditModel
			val preview = model.creativeModel.publishPreviewModel
			val previewRecordData = model.multiEditVideoRecordData
			preview.firstFramePath = previewRecordData?.coverImagePath ?: ""
			if (this.z5) {
				val coverModel = this.l2 as VideoPublishEditModel
				coverModel.videoCoverPath = CoverSaver.getCoverPath(coverModel, index)
			}
			val coverPath = (this.l2 as VideoPublishEditModel).videoCoverPath
			if (PublishEditUtils.isCoverEditable(this.l2 as VideoPublishEditModel?) && (this.l2 as VideoPublishEditModel?)?.creativeModel?.effectEntrancePosition == "edit_page_panel" && FileUtils5.isValidPath(coverPath)) {
				CoverHelperSingleton.applyCover(this.l2 as VideoPublishEditModel?, this.l3 as Bitmap?, index, coverPath, AFwS242S0000000_15.`get$arr$`(313))
			}
		} else {
			val regularCover = PublishEditHelper2.getCoverPathAndTime(this.l2 as VideoPublishEditModel?, false, null, true, index)
			val path = if (regularCover != null) regularCover.first else null
			if (PublishEditUtils.isCoverEditable(this.l2 as VideoPublishEditModel?) && StringParser.isNotEmpty(path)) {
				val model = this.l2 as VideoPublishEditModel?
				if (model == null || !PublishEditUtils.isEffectFromEditPanel(model)) {
					val editModel = this.l2 as VideoPublishEditModel?
					val cover = this.l3 as Bitmap?
					val coverPath = if (regularCover != null) regularCover.first else null
					val callback = AFwS242S0000000_15.`get$arr$`(314)
					CoverHelperSingleton.applyCover(editModel, cover, index, coverPath, callback)
					return
				}
			}
		}
	}

	public fun startSocialCoverTask() {
		if ((this.l0 as BooleanHolder).element) {
			(this.l1 as SocialEditRootScene).getEditorViewModel().prepare()
			(this.l0 as BooleanHolder).element = false
		}
		val scene = this.l1 as SocialEditRootScene
		val task = this.l2 as Runnable?
		val isFromDraft = scene.getEditModel().mIsFromDraft
		val z4 = this.z4
		val z5 = this.z5
		scene.saveOrCompile(task, this.l3 as Runnable?, isFromDraft, z4, z5)
	}

	override fun toString(): String {
		return this.`$t`.toString() + "_" + super.toString()
	}

	public companion object {
		@JvmStatic
		public fun `run$0`(runnable: ARunnableS2S0420000_15) {
			val tag = "EditRootScene@37d3.asyncExtraCoverIfNeeded\$task\$1"
			TraceLogger.begin(tag)
			try {
				runnable.startCoverTask()
			} catch (error: Throwable) {
				if (!ExceptionFilter.isIgnorable(error)) throw error
			}
			TraceLogger.end(tag)
		}

		@JvmStatic
		public fun `run$1`(runnable: ARunnableS2S0420000_15) {
			val tag = "ChooseCoverHelper@ec4.mergeCoverTextWithSaveOpt\$1"
			TraceLogger.begin(tag)
			try {
				runnable.applyCoverFrame()
			} catch (error: Throwable) {
				if (!ExceptionFilter.isIgnorable(error)) throw error
			}
			TraceLogger.end(tag)
		}

		@JvmStatic
		public fun `run$2`(runnable: ARunnableS2S0420000_15) {
			val tag = "SocialEditRootScene@8880.asyncExtraCoverIfNeeded\$task\$1"
			TraceLogger.begin(tag)
			try {
				runnable.startSocialCoverTask()
			} catch (error: Throwable) {
				if (!ExceptionFilter.isIgnorable(error)) throw error
			}
			TraceLogger.end(tag)
		}
	}
}
