/*
 * Binds a list of SortItem2 course videos into PcsCourseViewHolder rows, resolving the manage and
 * publish view models once from the ability host when the adapter is built. Each bind first asks
 * the publish ability to publish items that are not yet uploaded. It then fills title, duration
 * and cover and calls bindItemState to draw progress, failure or ready state from the item status
 * and any creation observer result. For items already published to a course it picks a badge from
 * uploadCode. handleUploadResult changes the item's status in place, so a later bindItemState
 * draws the new state, and onViewRecycled removes the publish listener keyed by the row's
 * creationId.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.pcs.course.model.CreatePcsAwemeResponse
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.IPcsCourseManageVmAbility
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.IPcsCoursePublishAbility
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoPublishVM
import com.ss.android.ugc.tiktok.lite.R

/**
 * abilityHost may be null; then both view models are null and every publish-ability lookup in this
 * adapter is skipped.
 */
class PcsCourseUploadAdapter(val context: Context, val abilityHost: AbilityHost?) : RecyclerAdapter() {

    /**
     * The shown code only reads this list; the item objects inside it are changed by
     * handleUploadResult, which rewrites their status.
     */
    var items: List<SortItem2> = mutableListOf()

    /**
     * Resolved once at construction, whereas onBindViewHolder and onViewRecycled look up the
     * publish ability again on each call.
     */
    val manageVm: PcsCourseManageVM? = abilityHost?.let {
        AbilityResolver.getAbility(it, IPcsCourseManageVmAbility::class.java, null)?.manageVM
    }

    val publishVm: PcsVideoPublishVM? = abilityHost?.let {
        AbilityResolver.getAbility(it, IPcsCoursePublishAbility::class.java, null)?.publishVM
    }

    override fun getItemCount() = items.size

    final override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = recyclerViewHolder as PcsCourseViewHolder
        val videoItem = ListProtector.get(items, i)
        // Not-yet-uploaded items request a publish under their creation id, with a null id passed
        // as an empty string; the callback reruns bindItemState on this holder for this item.
        if (videoItem.status.isUploaded().not()) {
            abilityHost?.let {
                AbilityResolver.getAbility(it, IPcsCoursePublishAbility::class.java, null)
                    ?.requestPublish(videoItem.creationId ?: "") {
                        holder.bindItemState(videoItem)
                    }
            }
        }

        holder.nameText.text = videoItem.title // 视频标题
        holder.durationText.text = videoItem.formatDuration() // 视频时长
        // Covers are loaded here only for uploaded items; for in-progress and failed items
        // bindItemState clears the cover instead.
        if (videoItem.status.isUploaded()) {
            videoItem.playerConfig?.also {
                CoverLoader.load(it, holder.coverView)
            }
        }
        holder.coverView.setOnClickListener { }
        // Runs on every bind, so a row scrolled back into view reports the show event again.
        PcsEventTracker.reportEditVideoItem(manageVm?.source, videoItem, "", "show")

        // Drawn before the badge switch below, which can then overwrite iconView and statusText
        // for published items; for them bindItemState itself only hides the progress views.
        holder.bindItemState(videoItem)
        // 已发布到课程时按审核状态展示角标
        if (videoItem.status == CourseUploadStatus.UPLOAD_SUCCESS_PUBLISHED_TO_COURSE) {
            holder.badgeView.setVisible()
            // uploadCode picks the badge: 0 hides it again, 1 and 5 set a fixed icon and text, 2
            // goes to bindCourseState, 3 may show the pending hint and 4 shows the mute group with
            // a link text; other values keep the visible badge as bindItemState left it. For
            // example, a PcsCourseUploadItem reports 2 once uploaded, so it takes the
            // bindCourseState branch with playable false.
            when (videoItem.uploadCode) {
                0 -> holder.badgeView.setGone()
                1 -> {
                    holder.iconView.run {
                        setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.ed1, holder.itemView.context))
                        setIconTintAttr(R.attr.ess)
                    }
                    holder.statusText.text = DisplayUtils3.getStringResource(R.string.xa1)
                }
                2 -> holder.bindCourseState(videoItem.playable)
                3 -> {
                    if (videoItem.playable) {
                        val pcsCourseHintPreference = SettingsHolder9.hintPreference
                        // Copies the stored map, or starts an empty one, so the entry can be
                        // changed and the whole map written back through the preference's value.
                        val nestedMap = pcsCourseHintPreference.value?.let { LinkedHashMap(it) } ?: LinkedHashMap()
                        // 每个视频只提示一次，提示后记录为 false
                        if (nestedMap[videoItem.getProgress(isUpLoadCourse = true).toString()] != false) {
                            // On later binds of the same video the pending state is not drawn
                            // again, so iconView and statusText keep what bindItemState drew.
                            holder.bindPendingState()
                            // Keyed by getProgress(true), which for a PcsCourseUploadItem is the
                            // server's course videoId once a response is stored and its random
                            // local id before that.
                            nestedMap[videoItem.getProgress(isUpLoadCourse = true).toString()] = false
                            pcsCourseHintPreference.value = nestedMap.toMap()
                        }
                    } else {
                        holder.bindPendingState()
                    }
                }
                4 -> {
                    holder.muteGroup.setVisible()
                    holder.iconView.run {
                        setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.ed1, holder.itemView.context))
                        setIconTintAttr(R.attr.ess)
                    }
                    val linkText = DisplayUtils3.getStringResource(R.string.x_p)
                    holder.statusText.setHighlightedLinkText(
                        text = linkText,
                        fullText = DisplayUtils3.getStringFormatted(R.string.x_o, linkText),
                        startIndex = 8,
                        highlightedColor = R.attr.esf,
                        textColor = R.attr.esi
                    ) { }
                }
                5 -> {
                    holder.iconView.run {
                        setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.dhz, holder.itemView.context))
                        setIconTintAttr(R.attr.esj)
                    }
                    holder.statusText.run {
                        text = DisplayUtils3.getStringResource(R.string.x9x)
                        setTextColor(ThemeAttributeResolver.getThemeColor(R.attr.esj, context))
                    }
                }
            }
        }

        // Runs after the badge switch, so isMute sets the final visibility of muteGroup even when
        // case 4 has made it visible.
        holder.muteGroup.setVisibility(if (videoItem.isMute) View.VISIBLE else View.GONE)

        if (videoItem.status.isUploaded()) {
            // A PcsCourseUploadItem reports playedCount 3 and height 0 once uploaded, so its rows
            // take the bindPublishAction branch.
            if (videoItem.playedCount == 2 || videoItem.height == 2) {
                holder.publishAction.setVisible()
                bindSecondaryAction(holder.publishAction, videoItem)
            } else {
                bindPublishAction(holder.publishAction, videoItem)
            }
        }

        // The manage view model decides the badge wrapper's visibility through the callback;
        // bindItemState makes the same call at its end.
        manageVm?.run { checkAndRecordVideo(videoItem) { holder.badgeWrapperView.visibility = it } }

        //debug
        if (SettingsProvider.get().getBoolean("pcs_course_video_status_setting", false, true) &&
            PcsVideoStatusDebug.enabled
        ) {
            // Shown only when both the settings flag and the debug switch are on; each label pairs
            // a review name with the item field this code reads for it, e.g. video_review shows
            // playedCount and cover_review shows width.
            holder.debugGroup.setVisible()
            holder.debugAidText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("aid:")
                    .append(videoItem.awemeData2?.aid)
            )
            holder.debugLabelStatusText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("label_status:")
                    .append(videoItem.uploadCode)
            )
            holder.debugVideoReviewText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("video_review:")
                    .append(videoItem.playedCount)
            )
            holder.debugAudioReviewText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("audio_review:")
                    .append(videoItem.bitrate)
            )
            holder.debugAudioResultText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("audio_result:")
                    .append(videoItem.height)
            )
            holder.debugConfirmAudioText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("need_confirm_audio:")
                    .append(videoItem.preloaded)
            )
            holder.debugCoverReviewText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("cover_review:")
                    .append(videoItem.width)
            )
            holder.debugTitleReviewText.text = StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("title_review:")
                    .append(videoItem.likeCount)
            )
        }
    }

    /**
     * Inflates a fresh row with attachToRoot false, then tags it with the parent's view-holder tag
     * and the parent's hash code.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder =
            PcsCourseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dk4, parent, false))
        // A failure while tagging is swallowed, so it cannot stop the holder from being created.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewHolderTagHelper.parentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // itemView 已挂在其它 parent 上时先移除，避免后续添加时崩溃
        try {
            if (holder.itemView.parent != null) {
                // Detaching is on by default; the settings lookup can turn it off, and if reading
                // settings throws, the default stays in force.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PcsCourseViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    (holder.itemView.parent as ViewGroup?)?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Errors while detaching are reported and logged instead of thrown, and the holder is
            // still returned.
            ExceptionMonitor.report(e)
            ExceptionLogger.log(e)
        }
        // Records the class name of the last created holder.
        ViewHolderCreateTracker.lastHolderName = PcsCourseViewHolder::class.java.name
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val e = holder.adapterPosition

        // 防止 adapterPosition 是 NO_POSITION 的异常情况
        if (e != RecyclerView.NO_POSITION && e < items.size) {
            // The size check also guards against a list that has shrunk since the row was bound.
            val data = ListProtector.get(items, e)
            // Removing by creation id pairs with the requestPublish made in onBindViewHolder for
            // items that were not yet uploaded; empty ids remove nothing.
            data.creationId?.takeIf { it.isNotEmpty() }?.let { creationId ->
                abilityHost?.let {
                    AbilityResolver.getAbility(it, IPcsCoursePublishAbility::class.java, null)
                        ?.removePublishListener(creationId)
                }
            }
        }
    }

    /**
     * If the item's creation observer already holds a result, handleUploadResult runs first and
     * may rewrite item.status, so the when below draws the updated state. For example, a
     * SuccessResult18 turns an in-progress item into UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE, and
     * the row is drawn as ready to publish.
     */
    fun PcsCourseViewHolder.bindItemState(item: SortItem2) {
        val creationObserver = if (publishVm != null) {
            publishVm.getCreationObserver(item.creationId)?.apply {
                result?.let { handleUploadResult(it, item) }
            }
        } else {
            null
        }

        when (item.status) {
            CourseUploadStatus.UPLOAD_IN_PROGRESS -> {
                this.progressView.setVisible()
                this.progressText.setVisible()
                // With no publish view model or no observer, progress falls back to 0F, so the bar
                // is set to zero without animation and the text is formatted with "0.0".
                this.progressView.setProgress(creationObserver?.progress ?: 0F, withAnim = false)
                this.progressText.text = DisplayUtils3.getStringFormatted(R.string.x_y, (creationObserver?.progress ?: 0F).toString())
                this.publishAction.setGone()
                this.durationText.setGone()
                //绘制封面
                if (item.playerConfig != null) {
                    // Clears both the bitmap and the URI so a recycled row does not keep showing
                    // the cover of the item it last held.
                    this.coverView.apply {
                        this.setImageBitmap(null)
                        this.setImageURI("")
                    }
                }
                this.iconView.run {
                    setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.dpr, itemView.context))
                    setIconTintAttr(R.attr.esi)
                }
                this.statusText.text = DisplayUtils3.getStringResource(R.string.x_r)
            }
            CourseUploadStatus.UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE -> {
                this.progressView.setGone()
                this.progressText.setGone()
                this.publishAction.setVisible()
                this.durationText.setVisible()
                //绘制封面
                item.playerConfig?.also {
                    CoverLoader.load(it, this.coverView)
                }
                //绘制审核状态
                bindCourseState(false)
                //绘制上架按钮
                bindPublishAction(this.publishAction, item)
            }
            // Published rows only lose the progress views here; their icon and text come from the
            // badge switch in onBindViewHolder.
            CourseUploadStatus.UPLOAD_SUCCESS_PUBLISHED_TO_COURSE -> {
                this.progressView.setGone()
                this.progressText.setGone()
            }
            CourseUploadStatus.UNKNOWN -> {
                this.progressView.setGone()
                this.progressText.setGone()
            }
            CourseUploadStatus.UPLOAD_FAILED -> {
                this.progressView.setGone()
                this.progressText.setGone()
                this.publishAction.setVisible()
                this.durationText.setVisible()
                //绘制封面
                if (item.playerConfig != null) {
                    this.coverView.apply {
                        this.setImageBitmap(null)
                        this.setImageURI("")
                    }
                }
                this.iconView.run {
                    setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.dht, itemView.context))
                    setIconTintAttr(R.attr.esj)
                }
                val linkText = DisplayUtils3.getStringResource(R.string.x_9)
                this.statusText.setHighlightedLinkText(
                    text = linkText,
                    fullText = DisplayUtils3.getStringFormatted(R.string.x_8, linkText),
                    startIndex = 8,
                    highlightedColor = R.attr.esf,
                    textColor = R.attr.esj
                ) { }
                // Failed rows reuse publishAction for the secondary icon; it was made visible just
                // above, since bindSecondaryAction does not change visibility.
                bindSecondaryAction(this.publishAction, item)
            }
        }

        manageVm?.checkAndRecordVideo(item) { this.badgeWrapperView.visibility = it }
    }

    /**
     * Makes the action visible, sets the publish icon and tint, and widens the tap area around the
     * icon.
     */
    fun bindPublishAction(iconView: LiveIconView, videoItem: SortItem2) {
        iconView.setVisible()
        iconView.setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.dh5, iconView.context))
        iconView.setIconTintAttr(R.attr.esh)
        TouchAreaHelper.expand(8, iconView)
        iconView.setOnClickListener { }
    }

    /**
     * Leaves visibility unchanged, so callers make the view visible first.
     */
    fun bindSecondaryAction(iconView: LiveIconView, videoItem: SortItem2) {
        iconView.setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.eeb, iconView.context))
        iconView.setIconTintAttr(R.attr.esh)
        iconView.setOnClickListener { }
    }

    fun PcsCourseViewHolder.bindPendingState() {
        iconView.run {
            setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.dhz, itemView.context))
            setIconTintAttr(R.attr.esj)
        }
        statusText.text = DisplayUtils3.getStringResource(R.string.xa2)
    }

    /**
     * Uses the same icon in both cases and picks the status text by playable.
     */
    fun PcsCourseViewHolder.bindCourseState(playable: Boolean) {
        iconView.run {
            setIcon(ThemeAttributeResolver.getThemeDrawable(R.attr.czw, itemView.context))
            setIconTintAttr(R.attr.esi)
        }
        statusText.text = DisplayUtils3.getStringResource(if (playable) R.string.xa4 else R.string.xa3)
    }

    /**
     * Changes the item in place. On success the status becomes
     * UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE, a PcsCourseUploadItem stores the response data that
     * its getProgress and awemeData2 later read, and the manage view model grays the item out. On
     * failure the status becomes UPLOAD_FAILED. Any other PublishCancelInfo leaves the item
     * unchanged.
     */
    fun handleUploadResult(
        result: PublishCancelInfo, item: SortItem2
    ) {
        when (result) {
            is SuccessResult18 -> {
                item.status = CourseUploadStatus.UPLOAD_SUCCESS_NOT_PUBLISHED_TO_COURSE
                // The safe cast gives null for any other response type, so responseData is then
                // cleared to null.
                val response = result.response as? CreatePcsAwemeResponse
                if (item is PcsCourseUploadItem) {
                    item.responseData = response?.data
                }
                //变灰
                manageVm?.grayOutForModeration(item)
            }
            is PublishFailure -> {
                item.status = CourseUploadStatus.UPLOAD_FAILED
            }
        }
    }
}
