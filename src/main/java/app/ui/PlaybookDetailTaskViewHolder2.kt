/*
 * Binds one playbook task row in a list. bind looks up the child views and picks the row
 * background, then either embeds a view supplied by the task or fills the standard icon, title,
 * subtitle and condition layout. The enable value of the task's uiConfig chooses the branch, and
 * bindContent chooses between a default icon and a custom image loaded from a file or from URLs
 * fetched through a callback. The subtitle view's tag holds a composite key, so URL results that
 * arrive after the row was rebound are ignored. loadDescImage holds the sizing and scale rules
 * shared by the image loads, and applyDimmed sets the shared alpha.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.makeCompositeKey
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.ss.android.ugc.tiktok.lite.R

class PlaybookDetailTaskViewHolder2(view: View, val listener: TaskActionListener) :
    EoyBaseViewHolder<PlaybookDetailTaskModel>(view) {

    companion object {
        /**
         * Sizes from DimensionUtils2.dp: cardImageSize is the resize height in loadDescImage, and
         * cardImageSmallSize is the base avatar size in bindContent.
         */
        val cardImageSize = DimensionUtils2.dp(72)
        val cardImageSmallSize = DimensionUtils2.dp(48)
    }

    /**
     * These view references are looked up again on every bind, so they stay null until the first
     * bind call.
     */
    var primaryContainer: ConstraintLayout? = null
    var secondaryContainer: ConstraintLayout? = null
    var customViewContainer: FrameLayout? = null
    var iconView: LiveIconView? = null
    var avatarView: AvatarImageView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var conditionTextView: TextView? = null
    var conditionIconView: LiveIconView? = null
    var badgeImage: ImageView? = null
    /**
     * Builder obtained through LazyFactory; each image load in this class starts from its value.
     */
    val imageLoaderLazy: LazyValue<ImageLoadBuilder> = LazyFactory.create { ImageLoadBuilder() }

    /**
     * The cast is unchecked, so model must be a PlaybookDetailTaskModel; the click listeners
     * capture the task from this bind.
     */
    override fun bind(position: Int, model: Any?) {
        val task = model as PlaybookDetailTaskModel
        primaryContainer = itemView.findViewById(R.id.q5_)
        secondaryContainer = itemView.findViewById(R.id.q5g)
        primaryContainer.bindClickListener {
            listener.onPrimaryTap(task)
        }
        secondaryContainer.bindClickListener {
            listener.onSecondaryTap(task)
        }
        customViewContainer = itemView.findViewById(R.id.q5c)
        iconView = itemView.findViewById(R.id.q5e)
        avatarView = itemView.findViewById(R.id.q5a)
        badgeImage = itemView.findViewById(R.id.q5b)
        titleView = itemView.findViewById(R.id.q5h)
        subtitleView = itemView.findViewById(R.id.q5d)
        conditionIconView = itemView.findViewById(R.id.q5f)
        conditionTextView = itemView.findViewById(R.id.q4v)
        val playbookTask = task.playbookTask
        // The last row (index + 1 == count, e.g. index 2 of count 3) gets its own pair of
        // backgrounds, and the highlight flag picks within each pair.
        if (task.index + 1 == task.count) {
            if (task.isHighLightRunning) {
                itemView.setBackgroundResource(R.drawable.f3h)
            } else {
                itemView.setBackgroundResource(R.drawable.f3g)
            }
        } else {
            if (task.isHighLightRunning) {
                itemView.setBackgroundResource(R.drawable.f3j)
            } else {
                itemView.setBackgroundResource(R.drawable.f3i)
            }
        }
        // Old custom children are removed first, so a recycled row never keeps views from a
        // previous task.
        customViewContainer?.clearChildren()
        // A non-null view from customView replaces the whole standard layout, and the early return
        // skips status handling and the composite-key tag.
        val view = playbookTask.uiConfig.customView?.invoke(playbookTask, itemView.context)
        if (view != null) {
            customViewContainer?.updateVisibility(0)
            customViewContainer?.addView(view)
            iconView?.hide()
            avatarView?.hide()
            badgeImage?.updateVisibility(4)
            titleView?.hide()
            subtitleView?.hide()
            conditionIconView?.hide()
            return
        }
        customViewContainer?.hide()
        iconView?.updateVisibility(0)
        avatarView?.updateVisibility(0)
        titleView?.updateVisibility(0)
        subtitleView?.updateVisibility(0)
        conditionIconView?.updateVisibility(0)
        // This overrides the visibility just set, so the condition icon shows only when
        // canReadyToStart holds.
        conditionIconView.setVisibleOrGone(playbookTask.uiConfig.canReadyToStart)
        // The URL callback in bindContent compares against this key to drop results meant for an
        // earlier task in this recycled row.
        subtitleView?.tag = playbookTask.uiConfig.customIconImage?.run { makeCompositeKey(resourceId, backupResourceId) ?: "" }
        val item = playbookTask
        // Only enable values 0, 2, 8 and 4 are handled; any other value binds no title, subtitle
        // or icon content.
        when (item.uiConfig.enable) {
            0 -> {
                bindContent(item, task, 0)
                applyDimmed(false)
            }

            // Shows a fixed title and icon in place of the task's own content; if the drawable is
            // not a GradientDrawable, the icon background becomes null.
            2, 8 -> {
                titleView?.text = ResourceUtils4.getStringResource(R.string.wa9)
                applyDimmed(false)
                subtitleView?.hide()
                iconView?.setIconAttr(R.attr.d6j)
                val drawable = DrawableUtils3.getDrawable(itemView.context, R.drawable.e3x)
                if (drawable is GradientDrawable) {
                    drawable.setColor(ThemeAttrResolver2.resolveAttr(R.attr.eqx, itemView.context) ?: Color.TRANSPARENT)
                }
                iconView?.background = drawable as? GradientDrawable
                conditionIconView?.hide()
            }

            // Same content as case 0 but dimmed; passing 4 as status forces the default icon in
            // bindContent.
            4 -> {
                bindContent(item, task, 4)
                applyDimmed(true)
                conditionIconView?.hide()
            }
        }
    }

    /**
     * Dims the icon, avatar and title to 0.35 alpha or restores them to 1.0; the subtitle's alpha
     * is set separately in bindContent.
     */
    fun applyDimmed(dimmed: Boolean) {
        if (dimmed) {
            iconView?.setIconAlpha(0.35f)
            avatarView?.setAvatarAlpha(0.35f)
            titleView?.setTextAlpha(0.35f)
        } else {
            iconView?.setIconAlpha(1.0f)
            avatarView?.setAvatarAlpha(1.0f)
            titleView?.setTextAlpha(1.0f)
        }
    }

    /**
     * status is only compared with 0, so any other value, such as the 4 passed for enable 4, keeps
     * a custom image from showing.
     */
    fun bindContent(
        playbookTask: PlaybookTask,
        task: PlaybookDetailTaskModel,
        status: Int
    ) {
        titleView?.text = playbookTask.uiConfig.name
        val textView = subtitleView
        // An empty paramStrList hides the subtitle; otherwise the entries are joined with a middle
        // dot, e.g. ["3 min", "2 rounds"] becomes "3 min · 2 rounds".
        if (playbookTask.uiConfig.paramStrList.isEmpty()) {
            textView.setVisibleOrGone(false)
        } else {
            val subtitleAlpha = if (playbookTask.uiConfig.enable == 0) 1.0f else 0.35f
            textView?.setTextAlpha(subtitleAlpha)
            textView.setVisibleOrGone(true)
            val joinToString = playbookTask.uiConfig.paramStrList.joinToString(" · ")
            textView?.text = joinToString
            // The special text colour applies only when the joined text equals that string
            // resource, the entity is a NoticeboardEntity and the theme attribute resolves.
            if (joinToString == ResourceUtils4.getStringResource(R.string.nqq) && playbookTask.playEntity is NoticeboardEntity) {
                ThemeAttrResolver2.resolveAttr(R.attr.esk, itemView.context)?.let {
                    textView?.setTextColor(it)
                }
            }
        }
        val customImageV22 = playbookTask.uiConfig.customIconImage
        // Default icon unless a custom image is available and status is 0
        val condition = customImageV22 == null ||
                (customImageV22.imageUrlsGetter == null && !customImageV22.file?.exists().isTrue) ||
                status != 0
        var drawable2: GradientDrawable? = null
        // A custom image counts as available when it has a URL getter or an existing file; for
        // example, an image whose only source is a missing file still falls back to the default
        // icon.
        if (condition) {
            iconView?.updateVisibility(0)
            avatarView?.hide()
            badgeImage?.updateVisibility(4)
            val iconView1 = iconView
            if (playbookTask.uiConfig.iconResourceType == IconResourceType.ATTR) {
                iconView1?.setIconAttr(playbookTask.uiConfig.iconValue)
            } else {
                iconView1?.setIcon(playbookTask.uiConfig.iconValue)
            }
            // The background is used only when the drawable is a GradientDrawable, tinted with the
            // task color; otherwise the icon background is cleared to null.
            val drawable = DrawableUtils3.getDrawable(itemView.context, R.drawable.e3s)
            if (drawable is GradientDrawable) {
                drawable2 = drawable
            }
            drawable2?.setColor(task.color)
            iconView?.background = drawable2
        } else {
            iconView?.updateVisibility(4)
            avatarView?.updateVisibility(0)
            // Any throwable from this branch is logged and swallowed, so the condition text below
            // is still bound.
            try {
                val uiConfig = playbookTask.uiConfig
                val customImage = uiConfig.customIconImage
                if (customImage != null) {
                    val file = customImage.file
                    val colorRes = customImage.colorRes
                    avatarView?.setAvatarAlpha(if (uiConfig.enable == 0) 1.0f else 0.35f)
                    // A scale strictly between 0 and 1 shrinks the avatar and shows the badge,
                    // e.g. 0.5 gives round(cardImageSmallSize * 0.5); a scale of 0, below 0 or 1
                    // and above keeps the full size.
                    val resourceId = if (customImage.scale < 1.0f && customImage.scale > 0.0f) {
                        badgeImage?.updateVisibility(0)
                        RoundingUtils.roundToInt(cardImageSmallSize * customImage.scale)
                    } else {
                        badgeImage?.updateVisibility(4)
                        cardImageSmallSize
                    }
                    avatarView?.setSize(resourceId, resourceId)
                    // An existing local file takes priority, and URL fetching starts only when
                    // there is no such file.
                    if (file?.exists().isTrue) {
                        val loadWithFile = imageLoaderLazy.value.loadWithFile(file)
                        loadWithFile.withAspectRatio(DpConverter2.dpToPx(8).toFloat())
                        loadDescImage(loadWithFile, colorRes, customImage)
                        loadWithFile.scaleTypeOverride = true
                        loadWithFile.into(avatarView)
                    } else {
                        // Without a file, a zero colorRes hides the avatar until URLs arrive;
                        // otherwise a rounded colour square of cardImageSmallSize is drawn into a
                        // bitmap as a placeholder, aligned to the start of the layout direction.
                        if (colorRes != 0) {
                            val gradientDrawable = GradientDrawable()
                            gradientDrawable.shape = 0
                            gradientDrawable.cornerRadius = DpConverter2.dpToPx(8).toFloat()
                            gradientDrawable.setColor(ThemeUtils2.resolveThemeColor(colorRes, itemView))
                            gradientDrawable.setBounds(0, 0, cardImageSmallSize, cardImageSmallSize)
                            val drawableToBitmap = DrawableBitmapUtils.drawableToBitmap(
                                gradientDrawable,
                                cardImageSmallSize,
                                cardImageSmallSize,
                                null as Bitmap.Config?
                            )
                            avatarView?.setImageBitmap(drawableToBitmap)
                            avatarView?.scaleType = if (itemView.context.isRtl())
                                ImageView.ScaleType.FIT_END
                            else
                                ImageView.ScaleType.FIT_START
                        } else {
                            avatarView?.updateVisibility(4)
                        }
                        // The callback may run after this row has been rebound, so a result is
                        // applied only while its key still matches the subtitle tag set in bind.
                        customImage.imageUrlsGetter?.invoke { backupKey, realKey, urls ->
                            if (subtitleView?.tag as? String == makeCompositeKey(backupKey, realKey)) {
                                if (urls.isNotEmpty()) {
                                    avatarView.setVisibleOrGone(true)
                                    val loader = imageLoaderLazy.value.loadWithUrls(urls)
                                    loadDescImage(loader, colorRes, customImage)
                                    loader.scaleTypeOverride = true
                                    loader.into(avatarView)
                                } else {
                                    avatarView.setVisibleOrGone(false)
                                }
                            }
                        }
                    }
                } else {
                    avatarView.setVisibleOrGone(false)
                }
            } catch (th: Throwable) {
                Logger26.error(
                    "PlaybookDetailTaskViewHolder",
                    "setCustomImageV2, throwableMessage=${th.message}"
                )
            }
        }
        // The condition text shows only when it is non-empty and PlaybookAutoRunTypeSetting is
        // enabled.
        val text = task.conditionText
        if (text.isNullOrEmpty() || !PlaybookAutoRunTypeSetting.enable()) {
            conditionTextView?.hide()
        } else {
            conditionTextView?.text = task.conditionText
            conditionTextView?.updateVisibility(0)
        }
    }

    /**
     * Applies shared settings to a builder before into() is called, and callers set
     * scaleTypeOverride afterwards. A zero backgroundColor adds no placeholder drawable.
     */
    fun loadDescImage(
        loader: ImageLoadBuilder,
        backgroundColor: Int,
        model: CustomIconImageModel
    ) {
        if (backgroundColor != 0) {
            loader.withDrawable(ColorDrawable(ThemeUtils2.resolveThemeColor(backgroundColor, itemView)))
        }
        // A positive aspectRatio resizes the image to cardImageSize high and round(cardImageSize *
        // ratio) wide with center crop, e.g. ratio 1.5 gives a width 1.5 times the height;
        // otherwise the image fits to the start side, which is FIT_END in RTL.
        if (model.aspectRatio > 0.0f) {
            Logger26.debug(
                "PlaybookDetailTaskViewHolder",
                "loadDesc: ratio${model.aspectRatio} height:$cardImageSize"
            )
            loader.withResize(
                RoundingUtils.roundToInt(cardImageSize.toFloat() * model.aspectRatio),
                cardImageSize
            )
            loader.withScaleType(ImageView.ScaleType.CENTER_CROP)
        } else {
            loader.withScaleType(
                if (itemView.context.isRtl()) {
                    ImageView.ScaleType.FIT_END
                } else {
                    ImageView.ScaleType.FIT_START
                }
            )
        }
    }

}
