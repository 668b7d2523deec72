/*
 * Drives a RecyclerView list of task, stage, reward and separator rows. setItems fills itemList,
 * getItemViewType maps each element's class to a view type from 1 to 5 (0 otherwise),
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Creating a type-1
 * holder adds a GrowthTaskTimerEntry to the shared GrowthTaskDataUtil.timerHolders. Binding a
 * type-1 row writes the shared GrowthTaskDataUtil.timeFormatPattern before it formats time. Stage
 * and progress rows hand part of their text work to ExecutorHolder's executor, and progress rows
 * log a show event through the holder's data channel on each bind.
 */
package app.ui

import Y.RewardClaimListener
import Y.TaskProgressRunnable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS228S0300000_17
import kotlin.jvm.internal.AwS41S0301000_17
import webcast.data.AnchorTaskGuideInfoItem

/**
 * Takes an optional DataChannel, which is handed to the holders of view types 1, 3 and 4. Items
 * live in itemList, but every read inside the adapter goes through getItems, which returns a copy.
 */
class GrowthTaskAdapter(dataChannel: DataChannel?) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list, cleared and refilled in place by setItems; the list object itself is never
     * replaced.
     */
    val itemList: MutableList<GrowthListItem>
    /**
     * May be null; it is passed unchanged to GrowthTaskViewHolder, GrowthTaskProgressViewHolder
     * and GrowthTaskTimeViewHolder.
     */
    val dataChannel: DataChannel?

    init {
        // Created once in init, so setItems can clear and refill the same list.
        itemList = ArrayList<GrowthListItem>()
        this.dataChannel = dataChannel
    }

    /**
     * Copies the given elements in order after clearing; duplicates are kept, and an empty list
     * leaves the adapter with zero items.
     */
    fun setItems(items: List<GrowthListItem>) {
        itemList.clear()
        itemList.addAll(items)
    }

    /**
     * Counts a fresh copy from getItems, so the result equals itemList's size at the time of the
     * call.
     */
    public override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * Out-of-range positions return 0 before ListProtector.get is reached; with 5 items, position
     * 5 gives type 0, which onCreateViewHolder turns into an empty footer view.
     */
    public override fun getItemViewType(position: Int): Int {
        if (getItems().size <= position) return 0

        // The first matching class decides the type. These numbers must stay in step with the when
        // branches in onCreateViewHolder and the holder checks in onBindViewHolder.
        val item = ListProtector.get(getItems(), position)
        if (item is GrowthTaskListItem) {
            return 1
        } else if (item is GrowthRewardListItem) {
            return 2
        } else if (item is GrowthTaskItem) {
            return 3
        } else if (item is GrowthRewardItem) {
            return 4
        } else if (item is GrowthSeparatorItem) {
            return 5
        } else {
            // Any other element class, or a null returned by ListProtector.get, fails every is
            // check and maps to 0.
            return 0
        }
    }

    /**
     * Dispatches first on the holder's class, then on the item's class. When they disagree, for
     * example a GrowthStageViewHolder receiving a GrowthTaskItem, nothing is bound and the holder
     * keeps its previous content.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(getItems(), position)
        if (holder is GrowthTaskViewHolder) {
            val taskHolder = holder

            if (item is GrowthTaskListItem) {
                val taskListItem = item

                // Padding is reset to zero when topPadding is 0 because holders are reused, and an
                // earlier item's top padding would otherwise stay on the row.
                val topPadding = taskListItem.topPadding
                if (topPadding != 0) {
                    taskHolder.itemView.setPadding(0, topPadding, 0, 0)
                } else {
                    taskHolder.itemView.setPadding(0, 0, 0, 0)
                }

                // Set title based on task item
                val taskItem = taskListItem.taskItem
                // When taskItem is null, the title, icon and count keep what an earlier bind left.
                // The remaining-time line below is still updated, using 0 as the expire time.
                if (taskItem != null) {
                    val taskTitle: String?
                    val titleRewardInfo = taskItem.taskRewardInfo

                    // Status 3 takes precedence over any reward info. The show events further down
                    // also treat status 3 as finished.
                    if (taskItem.taskStatus == 3) {
                        // Completed task
                        taskTitle = DisplayUtils3.getStringResource(R.string.uef)
                    } else if (titleRewardInfo != null && titleRewardInfo.type > 0) {
                        // Task with reward

                        taskTitle = DisplayUtils3.getStringResource(R.string.uee)
                            .replace(
                                "{rewards}",
                                taskItem.taskRewardInfo?.lowercaseTitle ?: "flares",
                                false
                            )
                    } else {
                        // Default task
                        taskTitle = DisplayUtils3.getStringResource(R.string.ued)
                    }

                    // In the reward template, the {rewards} placeholder is matched
                    // case-sensitively (ignoreCase is false). The reward's lowercaseTitle is
                    // inserted, or the literal flares when that title is null.
                    taskHolder.titleView.setText(taskTitle)

                    val rewardInfo = taskItem.taskRewardInfo
                    // Uses the same type > 0 test as the title branch, so the title and the
                    // icon/count views agree on whether a reward is shown.
                    if (rewardInfo != null && rewardInfo.type > 0) {
                        // Display reward icon and count
                        GoneExtKt.setVisible(taskHolder.iconView)
                        GoneExtKt.setVisible(taskHolder.timeView)
                        // The icon is loaded from the reward's icon URL into iconView.
                        ImageLoader2.newRequest().setUrl(taskItem.taskRewardInfo?.icon)
                            .into(taskHolder.iconView)
                        // The count reads x followed by num; for example, num 3 shows x3.
                        taskHolder.timeView.setText(
                            StringBuilderUtils.buildText(
                                StringBuilderUtils.newBuilder().append('x').append(
                                    taskItem.taskRewardInfo?.num
                                )
                            )
                        )
                    } else {
                        // Both views are hidden together, so a reused row does not keep an earlier
                        // reward's icon or count.
                        GoneExtKt.setGone(taskHolder.iconView)
                        GoneExtKt.setGone(taskHolder.timeView)
                    }
                }

                // Format and display remaining time
                GrowthTaskDataUtil.timeFormatPattern = DisplayUtils3.getStringResource(R.string.uea)
                // formatRemainingTime reads its pattern from the shared timeFormatPattern field
                // set just above, not from an argument. A null taskItem or a missing expire time
                // is formatted as 0.
                taskHolder.remainingTimeView.setText(
                    GrowthTaskDataUtil.formatRemainingTime(
                        taskListItem.taskItem?.taskExpireTime ?: 0L
                    )
                )
                // Remember the bound item
                taskHolder.boundItem = taskListItem
            }
        } else if (holder is GrowthStageViewHolder) {
            val stageHolder = holder

            if (item is GrowthRewardListItem) {
                val rewardListItem = item

                // Padding is reset to zero for the same reuse reason as in task rows.
                val topPadding = rewardListItem.topPadding
                if (topPadding != 0) {
                    stageHolder.itemView.setPadding(0, topPadding, 0, 0)
                } else {
                    stageHolder.itemView.setPadding(0, 0, 0, 0)
                }

                // Set progress text
                val progressText = SpannableStringBuilder()
                // Builds text such as 3/10 from progressValue and totalValue; the slash then
                // splits it into two colored runs.
                progressText.append(
                    StringBuilderUtils.buildText(
                        StringBuilderUtils.newBuilder().append(rewardListItem.progressValue).append('/')
                            .append(rewardListItem.totalValue)
                    )
                )

                // Find the index of "/" character
                val slashIndex =
                    progressText.indexOf("/", 0, false)
                // A slash at index 0 would leave an empty first run, so coloring needs slashIndex
                // > 0. For 3/10, slashIndex is 1: c78 colors the 3 and c79 colors /10.
                if (slashIndex > 0 && slashIndex < progressText.length) {
                    // Apply first color
                    val firstColor: Int = ThemeUtils.resolveThemeColor(
                        R.attr.c78,
                        stageHolder.itemView.getContext()
                    )
                    val colorSpan1 = ForegroundColorSpan(firstColor)
                    // A failing setSpan is swallowed, so a bad range leaves the text uncolored
                    // instead of failing the bind.
                    try {
                        progressText.setSpan(colorSpan1, 0, slashIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (ignore: Throwable) {
                    }

                    // Apply second color
                    val secondColor: Int = ThemeUtils.resolveThemeColor(
                        R.attr.c79,
                        stageHolder.itemView.getContext()
                    )
                    val colorSpan2 = ForegroundColorSpan(secondColor)
                    try {
                        // The second span starts at the slash itself, so the slash takes the
                        // second color.
                        progressText.setSpan(
                            colorSpan2,
                            slashIndex,
                            progressText.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (ignore: Throwable) {
                    }
                }
                stageHolder.progressTextView.setText(progressText)

                // Set progress bar values
                stageHolder.progressBar.setMax(rewardListItem.totalValue)
                // The max is set before the progress, so ProgressBar checks the new progress
                // against the new total rather than the previous row's total.
                stageHolder.progressBar.setProgress(rewardListItem.progressValue)

                // Set title text with placeholder replacement
                val titleText = SpannableStringBuilder()
                val subTitleTemplate: String

                // The template chosen here is also handed to ProgressTextRunnable below, together
                // with the %@ index found in it.
                if (rewardListItem.isRewardsClaimed) {
                    subTitleTemplate = DisplayUtils3.getStringResource(R.string.o6c)
                } else {
                    subTitleTemplate = DisplayUtils3.getStringResource(R.string.o6d)
                }

                // Find placeholder index
                val placeholderIndex = IntHolder()
                // IntHolder boxes the index so the same object can be passed to
                // ProgressTextRunnable. indexOf returns -1 when %@ is absent.
                placeholderIndex.element =
                    subTitleTemplate.indexOf("%@", 0, false)
                titleText.append(subTitleTemplate)

                // Insert progress icon
                val progressIcon = SpannableStringBuilder()
                // U+FFFC is the object replacement character, a single-character slot. Replacing
                // the two characters of %@ with it makes the text one character shorter.
                progressIcon.append('\ufffc')
                // If %@ starts at index 5, characters 5 and 6 are replaced by the single U+FFFC at
                // index 5.
                titleText.replace(
                    placeholderIndex.element,
                    placeholderIndex.element + 2, progressIcon
                )

                // Calculate progress value for placeholder
                val remainingValue =
                    rewardListItem.totalValue - rewardListItem.progressValue
                val claimableCount = rewardListItem.claimableCount
                val formattedTitle: String

                // The unclaimed template gets one argument, remainingValue; totalValue 10 and
                // progressValue 3 give 7. The claimed template also gets claimableCount + 1, so a
                // claimableCount of 2 fills the second slot with 3.
                if (!rewardListItem.isRewardsClaimed) {
                    formattedTitle = ViewUtils5.formatArgs(
                        titleText.toString(),
                        *arrayOf<Any?>(remainingValue)
                    )
                } else {
                    formattedTitle = ViewUtils5.formatArgs(
                        titleText.toString(), *arrayOf<Any?>(remainingValue, claimableCount + 1)
                    )
                }

                // Clearing and appending reuses the same builder object that ProgressTextRunnable
                // receives below, so the runnable sees the formatted text rather than the raw
                // template. Any spans the builder held are dropped.
                titleText.clear()
                titleText.append(formattedTitle)
                stageHolder.titleView.setText(titleText)

                // Process text in background
                ExecutorHolder.getExecutor()
                    .submit(ProgressTextRunnable(subTitleTemplate, placeholderIndex, titleText, stageHolder))

                // Set reward icon and count
                if (rewardListItem.rewardList.size > 0) {
                    // Only the first reward is shown; further entries in rewardList are not
                    // displayed.
                    GoneExtKt.setVisible(stageHolder.rewardIconView)
                    GoneExtKt.setVisible(stageHolder.rewardCountView)

                    ImageLoader2.newRequest().setUrl(
                        ListProtector.get(rewardListItem.rewardList, 0).icon
                    ).into(stageHolder.rewardIconView)
                    // The count reads x followed by the first reward's num, such as x2.
                    stageHolder.rewardCountView.setText(
                        StringBuilder().append("x").append(
                            ListProtector.get(rewardListItem.rewardList, 0).num
                        )
                    )
                    // Both branches return, which ends the bind for stage rows.
                    return
                } else {
                    GoneExtKt.setGone(stageHolder.rewardIconView)
                    GoneExtKt.setGone(stageHolder.rewardCountView)
                    // An empty rewardList hides both views, so a reused row does not show an
                    // earlier reward.
                    return
                }
            }
        } else if (holder is GrowthTaskProgressViewHolder) {
            val progressHolder = holder

            if (item is GrowthTaskItem) {
                val progressTaskItem = item

                // With no progress data, the whole display block is skipped, but the show event
                // below is still logged with task_progress 0.
                val taskProgress = progressTaskItem.progress
                if (taskProgress != null) {
                    // Two spaces follow the target description. The sub-target icon below is
                    // placed on the last of these spaces.
                    val spannable = SpannableStringBuilder(
                        StringBuilderUtils.buildText(
                            StringBuilderUtils.newBuilder().append(taskProgress.taskTargetDes)
                                .append("  ")
                        )
                    )
                    // taskType is compared by reference (===) with the type constants.
                    if (progressTaskItem.taskType === AnchorGrowTaskType.INSTANCE_TASK_TYPE) {
                        // INSTANCE task type
                        progressHolder.applyProgressSpans(
                            spannable, taskProgress, spannable.length
                        )
                        // For the instance type, the text is set once and colored with c77. No
                        // sub-target icon or reward badge is built.
                        progressHolder.taskTextView.setText(spannable)
                        progressHolder.taskTextView.setTextColor(
                            ThemeUtils.resolveThemeColor(
                                R.attr.c77,
                                progressHolder.context
                            )
                        )
                    } else {
                        // Other task type
                        val spannableBuilder = SpannableStringBuilder(spannable)
                        // The progress spans are applied to a copy, and that copy is what the view
                        // shows. Later changes to spannable, such as the icon, the click span and
                        // the extra spaces, are not in the copy; they reach TaskProgressRunnable
                        // through spannable.
                        progressHolder.applyProgressSpans(
                            spannableBuilder,
                            taskProgress,
                            spannable.length
                        )
                        progressHolder.taskTextView.setText(spannableBuilder)

                        // Sub-target icon
                        val taskTotalLength = spannable.length
                        // risBolder stays empty unless an ImageSpan is built below. Empty or
                        // filled, it is passed to the AwS41S0301000_17 object.
                        val risBolder = ObjectHolder<ImageSpan>()
                        // Runs only for a non-empty subTargetDes. When the drawable cannot be
                        // resolved, nothing is added, not even the extra spaces.
                        if (taskProgress.subTargetDes.length > 0 && true) {
                            // Task has sub-objective description
                            val some: Drawable? =
                                ThemeUtils.resolveThemeDrawable(R.attr.dqm, progressHolder.context)
                            if (some != null) {
                                DrawableTintUtils.applyTint(
                                    some, ThemeUtils.resolveThemeColor(R.attr.c78, progressHolder.context)
                                )
                                // The bounds are set to a 12dp square because an ImageSpan draws
                                // its drawable at the drawable's bounds.
                                val realSize = DisplayUtils3.dpToPx(12f).toInt()
                                some.setBounds(0, 0, realSize, realSize)
                                // ALIGN_CENTER exists only from API 29; older versions use
                                // ImageSpan's default alignment.
                                val imageSpan = if (Build.VERSION.SDK_INT >= 29)
                                    ImageSpan(some, ImageSpan.ALIGN_CENTER)
                                else
                                    ImageSpan(some)
                                risBolder.element = imageSpan
                                val flag: Int
                                // The icon covers the final character, which is the second
                                // trailing space.
                                val start = spannable.length - 1
                                val length = spannable.length
                                flag = 17
                                try {
                                    spannable.setSpan(imageSpan, start, length, flag)
                                } catch (ignore: Throwable) {
                                }
                                val progressClickSpan = ProgressClickSpan(
                                    taskProgress, progressHolder, 0
                                )
                                val flag2: Int
                                // The click span covers the same last character as the icon, so a
                                // tap on the icon reaches ProgressClickSpan.
                                val start2: Int = spannable.length - 1
                                val length2 = spannable.length
                                flag2 = 17
                                try {
                                    spannable.setSpan(
                                        progressClickSpan, start2, length2, flag2
                                    )
                                } catch (ignore: Throwable) {
                                }

                                // The icon replaces an existing character, so the length is
                                // unchanged until this append. After it, spannable.length is
                                // taskTotalLength + 2.
                                spannable.append("  ")
                            }
                        }

                        // Task reward points
                        val rewardNum = (progressTaskItem.rewardInfo?.rewardCount).toString()

                        // Create reward container
                        val rewardLayout = LinearLayout(progressHolder.context)
                        // Builds a small horizontal badge in code on every bind: a number text
                        // view followed by a coin icon. Its number, rewardNum, is the literal text
                        // null when rewardInfo is null, because toString on a null receiver
                        // returns that.
                        ViewUtils5.applyLayoutParams(
                            rewardLayout,
                            LinearLayout.LayoutParams(-2, -2)
                        )
                        rewardLayout.setOrientation(LinearLayout.HORIZONTAL)
                        rewardLayout.setBackground(
                            DrawableUtils3.getDrawable(
                                rewardLayout.context,
                                R.drawable.dy9
                            )
                        )
                        // Adds 2dp of horizontal padding on each side of the badge.
                        val paddingH = DisplayUtils3.dpToPx(2f).toInt()
                        rewardLayout.setPadding(paddingH, 0, paddingH, 0)
                        rewardLayout.setGravity(16)

                        // Reward points text
                        val rewardTextView = ScalableTextView(progressHolder.context, null)
                        // Margins of 1.5dp on the right and 0.5dp at the bottom separate the
                        // number from the icon.
                        val textParams = LinearLayout.LayoutParams(-2, -2)
                        textParams.setMargins(
                            0, 0, DisplayUtils3.dpToPx(1.5f).toInt(),
                            DisplayUtils3.dpToPx(0.5f).toInt()
                        )
                        ViewUtils5.applyMarginParams(rewardTextView, textParams)
                        rewardTextView.setTextColor(
                            ThemeUtils.resolveThemeColor(
                                R.attr.c78,
                                rewardTextView.context
                            )
                        )
                        rewardTextView.setText(rewardNum)
                        rewardTextView.setGravity(17)
                        rewardTextView.applyStyle(R.style.a7y)
                        rewardTextView.setTextSize(2, 12f)

                        // Reward coin icon
                        val rewardIcon = AutoRtlImageView(progressHolder.context)
                        // The icon is a 13dp square, and FIT_XY stretches the image to fill it.
                        val iconSize = DisplayUtils3.dpToPx(13f).toInt()
                        val iconParams = LinearLayout.LayoutParams(iconSize, iconSize)
                        ViewInitHelper.initView(rewardIcon)
                        rewardIcon.setLayoutParams(iconParams)
                        rewardIcon.setScaleType(ImageView.ScaleType.FIT_XY)
                        // The icon is tagged with the layout's toString value, which links it to
                        // this particular badge instance.
                        rewardIcon.setTag(rewardLayout.toString())

                        // Add views to reward layout
                        rewardLayout.addView(rewardTextView)
                        rewardLayout.addView(rewardIcon)

                        // flag3 carries the holder, spannable, risBolder and the length before the
                        // icon. It is submitted with the badge to TaskProgressRunnable, which runs
                        // on the shared executor rather than within this call.
                        val flag3 = AwS41S0301000_17(progressHolder, spannable, risBolder, taskTotalLength, 0)

                        ExecutorHolder.getExecutor().submit(
                            TaskProgressRunnable(
                                rewardLayout,
                                progressHolder, spannable, taskProgress, flag3, 2
                            )
                        )
                    }

                    // Task completion status
                    if (taskProgress.taskTargetFinished == taskProgress.taskTargetValue &&
                        progressTaskItem.taskType === AnchorGrowTaskType.GROWTH_TASK_TYPE
                    ) {
                        // Task completed
                        ViewUtils5.setVisibilityState(progressHolder.tickIconView, View.VISIBLE)
                        // The completed view shows only for growth tasks whose finished count
                        // equals the target, such as 5 of 5. Instance tasks always take the else
                        // branch, which hides the tick, reward and coin.
                        ViewUtils5.setVisibilityFlag(progressHolder.rewardTextView, View.VISIBLE)
                        ViewUtils5.setVisibilityState(progressHolder.coinIconView, View.VISIBLE)
                        ViewUtils5.setVisibilityLevel(progressHolder.guideButton, View.GONE)

                        // Load coin icon
                        val coinIconUrl = ImageUrlProvider.getUrl(
                            "tiktok_live_broadcast_demand_5",
                            "ttlive_coin_icon.png"
                        )
                        // The coin and tick images come from fixed file names under the same
                        // ImageUrlProvider key.
                        ImageLoader9.loadImage(
                            progressHolder.coinIconView, coinIconUrl, null, true
                        )

                        // Set reward text
                        progressHolder.rewardTextView.setText(
                            (progressTaskItem.rewardInfo?.rewardCount).toString()
                        )

                        // Load tick icon
                        val tickIconUrl = ImageUrlProvider.getUrl(
                            "tiktok_live_broadcast_demand_5",
                            "ttlive_tick_tiny_fill.png"
                        )
                        ImageLoader9.loadImage(
                            progressHolder.tickIconView, tickIconUrl, null, true
                        )

                        // Set text color for completed task
                        val rewardIconColor = ThemeUtils.resolveThemeColor(
                            R.attr.c76,
                            progressHolder.context
                        )
                        // c76 colors the reward count in the finished state.
                        progressHolder.rewardTextView.setTextColor(rewardIconColor)
                    } else {
                        // Task not completed
                        ViewUtils5.setVisibilityState(progressHolder.tickIconView, View.GONE)
                        // The guide button is not changed here; the next block decides it.
                        ViewUtils5.setVisibilityFlag(progressHolder.rewardTextView, View.GONE)
                        ViewUtils5.setVisibilityState(progressHolder.coinIconView, View.GONE)
                    }

                    // Task guide button
                    val taskGuideInfo = taskProgress.taskGuideInfo
                    // The guide button shows only while the task is unfinished and guideInRoom is
                    // present. For example, 3 of 5 with guide info shows it, while 5 of 5 hides it
                    // even when guide info exists.
                    if (taskProgress.taskTargetFinished != taskProgress.taskTargetValue && (taskGuideInfo != null) && (taskGuideInfo.guideInRoom != null)) {
                        // Show guide button if incomplete and guide info is available
                        ViewUtils5.setVisibilityLevel(progressHolder.guideButton, View.VISIBLE)

                        // Set custom button text if available
                        val guideInRoom: AnchorTaskGuideInfoItem? =
                            taskProgress.taskGuideInfo?.guideInRoom
                        // guideInRoom is read again here. A null buttonText keeps the button's
                        // current text, which may come from an earlier bind.
                        if (guideInRoom != null) {
                            val guideText = guideInRoom.buttonText
                            if (guideText != null) {
                                // Then a click handler throttled to 500 ms is bound, and a task
                                // event is reported with false each time a bind shows the button.
                                progressHolder.guideButton.setText(guideText)
                            }
                        }

                        // Set click listener
                        GoneExtKt.setThrottledClick(
                            500L,
                            progressHolder.guideButton,
                            AwS228S0300000_17(
                                progressHolder, taskProgress, progressTaskItem, 3
                            )
                        )

                        // Report task event
                        GrowthEventReporter.reportTaskEvent(
                            progressHolder.dataChannel, progressTaskItem,
                            false
                        )
                    } else {
                        // Hide guide button if task completed or no guide info
                        ViewUtils5.setVisibilityLevel(progressHolder.guideButton, View.GONE)
                    }

                    // Show/hide action row based on button visibility
                    if (progressHolder.guideButton.getVisibility() != View.VISIBLE
                        && progressHolder.rewardTextView.getVisibility() != View.VISIBLE
                    ) {
                        // Hide action row if both buttons are hidden
                        ViewUtils5.applyVisibility(View.GONE, progressHolder.actionRow)
                    } else {
                        // Show action row if at least one button is visible
                        ViewUtils5.applyVisibility(View.VISIBLE, progressHolder.actionRow)
                    }
                }

                // Defaults shared by both events: an empty room id, and a progress of 0 when data
                // is missing.
                var roomId = ""
                var rawProgressValue = 0f

                // Report task show event
                if (progressTaskItem.taskType === AnchorGrowTaskType.INSTANCE_TASK_TYPE) {
                    val channel = progressHolder.dataChannel
                    if (taskProgress != null) {
                        val finished = taskProgress.taskTargetFinished.toFloat()
                        val target = taskProgress.taskTargetValue.toFloat()
                        // The ratio is computed only for a positive target and a non-negative
                        // finished count. 3 of 4 gives 0.75, finished above the target gives more
                        // than 1, and a target of 0 leaves 0 with no division.
                        if (target > 0f && finished >= 0f) {
                            rawProgressValue = finished / target
                        }
                    }
                    // Instance tasks log the time-limited show event and return, growth tasks log
                    // the growth-journey event, and any other type logs nothing.
                    val event = LiveEventFactory.createEvent("livesdk_time_limited_tasks_task_show")
                    event.setDataChannelLogs(channel)
                    // anchor_id is an empty string when the channel or its room is null.
                    val room1: Room? = channel?.cd0(RoomChannel::class.java) as Room?
                    event.putValue(if (room1 == null) "" else room1.ownerUserId, "anchor_id")
                    val idStr = GoneExtKt.getRoom(channel)?.idStr
                    if (idStr != null) {
                        roomId = idStr
                    }
                    event.putValue(roomId, "room_id")
                    event.putValue("realtime_live_center", "event_page")
                    event.putValue(progressTaskItem.taskId, "task_id")
                    event.putValue(
                        if (progressTaskItem.taskStatus != 3) "in_progress" else "finished",
                        "task_status"
                    )
                    event.putFloat(rawProgressValue, "task_progress")
                    event.eventLogger()
                    // Returning here keeps instance tasks from also reaching the growth event
                    // below.
                    return
                }

                // Report task event
                if (progressTaskItem.taskType === AnchorGrowTaskType.GROWTH_TASK_TYPE) {
                    val channel = progressHolder.dataChannel
                    if (taskProgress != null) {
                        val finished = taskProgress.taskTargetFinished.toFloat()
                        val target = taskProgress.taskTargetValue.toFloat()
                        if (target > 0f && finished >= 0f) {
                            rawProgressValue = finished / target
                        }
                    }
                    val event2 =
                        LiveEventFactory.createEvent("livesdk_growthjourney_task_show")
                    event2.setDataChannelLogs(channel)
                    val room1: Room? = channel?.cd0(RoomChannel::class.java) as Room?
                    event2.putValue(
                        if (room1 == null) "" else room1.ownerUserId,
                        "anchor_id"
                    )
                    // growth_stage and points_num appear only in the growth event. points_num
                    // becomes the text null when rewardInfo is null.
                    event2.putValue(
                        progressTaskItem.growthStage, "growth_stage"
                    )
                    val idStr = GoneExtKt.getRoom(channel)?.idStr
                    if (idStr != null) {
                        roomId = idStr
                    }
                    event2.putValue(roomId, "room_id")
                    event2.putValue("realtime_live_center", "event_page")
                    event2.putValue(progressTaskItem.taskId, "task_id")

                    event2.putValue(
                        if (progressTaskItem.taskStatus != 3) "in_progress" else "finished",
                        "task_status"
                    )

                    event2.putFloat(rawProgressValue, "task_progress")
                    event2.putValue(
                        (progressTaskItem.rewardInfo?.rewardCount).toString(), "points_num"
                    )
                    event2.eventLogger()
                    return
                }

                // Reached for task types that are neither instance nor growth.
                return
            }
        } else if (holder is GrowthTaskTimeViewHolder) {
            val timeHolder = holder

            if (item is GrowthRewardItem) {
                val rewardItem = item

                // Set padding based on position
                if (position == getItemCount() - 1) {
                    // The last row gets no bottom padding, and other reward rows get
                    // bottomPadding. With 6 items, position 5 is left unpadded.
                    timeHolder.itemView.setPadding(
                        0, 0, 0, 0
                    )
                } else {
                    timeHolder.itemView.setPadding(
                        0, 0, 0,
                        rewardItem.bottomPadding
                    )
                }

                // Load reward icon and set text
                val rewardInfo = rewardItem.rewardInfo
                // With no rewardInfo, the icon, texts and button keep earlier content, but the
                // reward event below is still reported.
                if (rewardInfo != null) {
                    ImageLoader2.newRequest().setUrl(
                        rewardInfo.icon
                    ).into(timeHolder.iconView)

                    // rewardTabType is compared with ==, unlike the === checks on taskType. For
                    // growth tabs, {num} is replaced with rewardCount; a count of 20 gives 20 in
                    // the text.
                    if (rewardItem.rewardTabType == AnchorGrowTaskType.GROWTH_TASK_TYPE) {
                        // Growth task type description
                        val template: String = DisplayUtils3.getStringResource(R.string.o6g)
                        val content = template.replace(
                            "{num}",
                            rewardItem.rewardCount.toString(),
                            false
                        )
                        // Other tabs show the reward's own desc, or the ueb string when desc is
                        // null.
                        timeHolder.descriptionView.setText(content)
                    } else {
                        // Default description

                        timeHolder.descriptionView.setText(
                            rewardItem.rewardInfo?.desc ?: DisplayUtils3.getStringResource(
                                R.string.ueb
                            )
                        )
                    }

                    // Set reward count
                    timeHolder.timeView.setText(
                        StringBuilder().append("x").append(
                            rewardInfo.num
                        )
                    )

                    // An unclaimed reward gets an enabled button with the o6h label; a claimed one
                    // gets a disabled button with the o6i label.
                    if (!rewardItem.isClaimed) {
                        timeHolder.claimButton.setEnabled(true)
                        timeHolder.claimButton.setText(DisplayUtils3.getStringResource(R.string.o6h))
                    } else {
                        timeHolder.claimButton.setEnabled(false)
                        timeHolder.claimButton.setText(DisplayUtils3.getStringResource(R.string.o6i))
                    }

                    // A new RewardClaimListener carrying this item and holder is bound on every
                    // bind, replacing the listener from the row's previous item.
                    ViewUtils5.bindClick(
                        timeHolder.claimButton,
                        RewardClaimListener(
                            rewardItem, timeHolder, 16
                        )
                    )
                }
                // Report reward event
                GrowthEventReporter.reportRewardEvent(
                    timeHolder.dataChannel, rewardItem, false, 1
                )

                // The reward event above is reported on every bind of a reward row.
                return
            }
        }
    }

    /**
     * Builds one holder per view type from getItemViewType. All holders are tagged with the parent
     * and checked for a stray parent before being returned.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            1 -> {
                // Inflated with attach set to false, so the view has no parent yet and
                // RecyclerView can add it itself.
                val taskView = ViewUtils5.inflate(
                    ViewUtils5.fromContext(parent.getContext()),
                    R.layout.gzj, parent, false
                )
                val taskHolder = GrowthTaskViewHolder(taskView, dataChannel)
                holder = taskHolder

                // Create and register timer entry
                val timerEntry = GrowthTaskTimerEntry(taskHolder)
                // Every type-1 holder created adds an entry to the shared timerHolders list;
                // nothing in this adapter removes entries.
                GrowthTaskDataUtil.timerHolders.add(timerEntry)
            }

            2 -> {
                val stageView = ViewUtils5.inflate(
                    ViewUtils5.fromContext(parent.getContext()),
                    R.layout.gzi, parent, false
                )
                holder = GrowthStageViewHolder(stageView)
            }

            3 -> {
                val progressView = ViewUtils5.inflate(
                    ViewUtils5.fromContext(parent.getContext()),
                    R.layout.h02, parent, false
                )
                holder = GrowthTaskProgressViewHolder(progressView, dataChannel)
            }

            4 -> {
                val claimView = ViewUtils5.inflate(
                    ViewUtils5.fromContext(parent.getContext()),
                    R.layout.gzq, parent, false
                )
                holder = GrowthTaskTimeViewHolder(claimView, dataChannel)
            }

            5 -> {
                // Separator line
                val separatorView: View = View(parent.getContext())
                val separatorParams = FrameLayout.LayoutParams(
                    -1,
                    DisplayUtils3.dpToPx(0.5f).toInt()
                )
                ViewUtils5.applyViewParams(separatorView, separatorParams)
                separatorView.setBackgroundColor(
                    ThemeUtils.resolveThemeColor(
                        R.attr.cb4,
                        separatorView.getContext()
                    )
                )

                // Container for separator
                val separatorContainer = FrameLayout(parent.getContext())
                val containerParams = FrameLayout.LayoutParams(-1, -2)
                // Gives 12dp left and right margins and 24dp below. At a density of 2, that is
                // 24px on each side and 48px at the bottom.
                val horizontalMargin = DisplayUtils3.dpToPx(12f).toInt()
                containerParams.setMargins(
                    horizontalMargin, 0, horizontalMargin,
                    horizontalMargin * 2
                )
                ViewUtils5.applyFrameParams(separatorContainer, containerParams)

                separatorContainer.addView(separatorView)
                // The separator row is held by GrowthHeaderViewHolder.
                holder = GrowthHeaderViewHolder(separatorContainer)
            }

            else -> {
                // Empty placeholder view
                val footerView = View(parent.getContext())
                // Type 0, and any number not handled above, gets a bare empty View.
                holder = GrowthFooterViewHolder(footerView)
            }
        }

        // Tagging with the parent's tag value is wrapped so that any failure is ignored and does
        // not stop holder creation.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (ignore: Throwable) {
        }
        // The xrv tag stores the parent's hashCode.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // Detach the item view if it already has a parent
            if (holder.itemView.getParent() != null) {
                // A view here should have no parent, since each inflate passed false for attach.
                // If one is found, it is reported and detached, because RecyclerView throws when
                // it adds a child that already has a parent.
                var enableCatch = true
                try {
                    SettingsManager.LIZLLL()
                    // If either SettingsManager call throws, enableCatch stays true, so detaching
                    // remains the default.
                    enableCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ignore: java.lang.Exception) {
                }
                if (enableCatch) {
                    ErrorReporter.report(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                                holder.javaClass.getName() + " parent " + parent.javaClass.getName() +
                                " viewType " + viewType
                    )
                    val parentView = holder.itemView.getParent() as ViewGroup?
                    if (parentView != null) {
                        ViewUtils5.detachFromParent(holder.itemView, parentView)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception in this check is reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ErrorLogger.log(e)
        }
        // Records the holder's class name in CrashContext just before returning.
        CrashContext.holderClassName = holder.javaClass.getName()
        return holder
    }

    /**
     * Returns a new ArrayList copy on every call, including each getItemCount call, so callers get
     * a snapshot that later setItems calls do not change.
     */
    public fun getItems(): List<GrowthListItem> {
        return ArrayList<GrowthListItem>(itemList)
    }

}
