/*
 * Binds one playbook step row in the editor: a title input, a description input, an optional
 * condition row, an optional alert switch, and a task area. The task area shows a custom view, an
 * icon with name and parameters, or an add-task prompt. bind casts the untyped item and hands it
 * to bindItem, which refills every view on each call because the holder is reused across rows.
 * User actions go back through the listener, mostly as editStepNode or editStepCondition calls
 * that carry inputTitle and the bound item. The focus highlight depends on both inputs and is
 * recomputed by updateFocusVisibility.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class PlaybookEditorViewHolder2(
    view: View,
    val listener: PlaybookEventListener,
) : EoyBaseViewHolder<PlaybookEditorStepItem>(view) {
    val focusTaskView = view.findViewById<View>(R.id.geu)
    val inputTitle = view.findViewById<IconEditView>(R.id.gg5)
    val inputDesc = view.findViewById<MaxLengthEditView>(R.id.z1t)
    val addTaskPlaceHolder = view.findViewById<ViewGroup>(R.id.ei_)
    val taskIcon = view.findViewById<LiveIconView>(R.id.l58)
    val taskName = view.findViewById<TextView>(R.id.zo0)
    val taskParams = view.findViewById<TextView>(R.id.ynr)
    val descImg = view.findViewById<ImageView>(R.id.kyy)
    val taskDescImg = view.findViewById<ImageView>(R.id.kz0)
    val taskIconBg = view.findViewById<ImageView>(R.id.kus)
    val taskContainer = view.findViewById<FrameLayout>(R.id.q5k)
    val addTaskIcon = view.findViewById<LiveIconView>(R.id.q5l)
    val addTaskText = view.findViewById<TextView>(R.id.q5m)
    val conditionContainer = view.findViewById<LinearLayout>(R.id.vfr)
    val conditionText = view.findViewById<ScalableTextView>(R.id.vft)
    val alertContainer = view.findViewById<LinearLayout>(R.id.vfu)
    val alertSwitchContainer = view.findViewById<FrameLayout>(R.id.vfw)
    val alertSwitch: CheckableView = view.findViewById(R.id.vfv)

    // Falls back to the plain formatted text when the colored spans cannot be built.
    val addTaskMsg: CharSequence = try {
        SpannableStringBuilder().also { builder ->
            builder.append(getStringFormatted(R.string.w9m, ""))
            val normalSpan = ForegroundColorSpan(
                getThemedColor(
                    R.attr.esh,
                    view.context
                )
            )
            // The first span covers exactly [0, startAction), so only the formatted w9m text gets
            // the normal color.
            val startAction = builder.length
            // A failed span is swallowed, so the builder still returns its text and the second
            // span is still attempted.
            try {
                builder.setSpan(
                    normalSpan,
                    0,
                    startAction,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (ignore: Throwable) {
            }
            // startProtocol and endProtocol bracket only the appended w9v text, so the action
            // color never spills onto the first part.
            val startProtocol = builder.length
            builder.append(getStringResource(R.string.w9v))
            val actionSpan = ForegroundColorSpan(getThemedColor(R.attr.esn, view.context))
            val endProtocol = builder.length
            try {
                builder.setSpan(
                    actionSpan,
                    startProtocol,
                    endProtocol,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (ignore: Throwable) {
            }
        }
    } catch (e: Throwable) {
        // Here w9v is passed as the format argument instead of being appended, so the text follows
        // w9m's placeholder position and has no colors.
        getStringFormatted(R.string.w9m, getStringResource(R.string.w9v))
    }

    /**
     * The highlight is visible while either editor's inner EditText has focus. A missing EditText
     * counts as unfocused through isTrue.
     */
    fun updateFocusVisibility() {
        focusTaskView.visibleOrGone =
            inputTitle.editText?.hasFocus().isTrue() || inputDesc.editText?.hasFocus()
                .isTrue()
    }

    /**
     * This is an unchecked cast, so an item of any other type throws ClassCastException.
     */
    override fun bind(position: Int, item: Any?) {
        bindItem(item as PlaybookEditorStepItem, position)
    }

    fun bindItem(item: PlaybookEditorStepItem, position: Int) {
        // The container is hidden first so a custom view from the previous row bound here does not
        // linger. Only the custom-view branch shows it again.
        taskContainer?.hide()
        inputTitle.apply {
            maxLengthText?.text = 100.toString()
            // The filters are replaced, not added to, on each bind. The 100-character LengthFilter
            // matches the limit shown in maxLengthText.
            editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100), FixedLimitInputFilter(this))
            updateVisibility(editText?.hasFocus() ?: false)
            val hint = getStringResource(R.string.wkk)
            editText?.hint = hint
            updateVisibility(editText?.hasFocus() ?: false)
            val title = item.playbookStep.stepTitle.orEmpty()
            // The text is rewritten only when it differs from the step title. Rebinding a row
            // whose text already matches leaves the editable and its cursor untouched.
            if (editText?.let {
                    getProtectedEditable(
                        it,
                        ApiCallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b",
                            null
                        )
                    )
                }.toString() != title
            ) {
                editText?.let {
                    // clear followed by append replaces the content inside the same Editable
                    // object rather than setting a new text.
                    getProtectedEditable(
                        it,
                        ApiCallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b",
                            null
                        )
                    )
                }?.clear()
                editText?.let {
                    getProtectedEditable(
                        it,
                        ApiCallToken(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b",
                            null
                        )
                    )
                }?.append(title)
            }
            // The counter shows the editable's length, for example "5" for the title "Hello", and
            // "0" when there is no EditText.
            countView?.text = (editText?.let {
                getProtectedEditable(
                    it,
                    ApiCallToken(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVT0skDfdYqrRfCjtOSLn+0VDW0b",
                        null
                    )
                )
            }?.length ?: 0).toString()
            updateVisibility(editText?.hasFocus() ?: false)
            // The focus, submit and clear callbacks capture this item and position, so they must
            // be reassigned on every bind. canClear is evaluated each time it is invoked, not
            // here.
            focusListener = PlaybookFocusReplyCallback(item, this@PlaybookEditorViewHolder2)
            submitListener = PlaybookSubmitAction(item, this@PlaybookEditorViewHolder2)
            canClear = { item.isClearable(position) }
            updateVisibility(editText?.hasFocus() ?: false)
        }
        inputDesc.apply {
            // The description is limited to 1000 characters with a visible counter.
            setMaxLength(1000)
            counterVisible = true
            updateVisibility(editText?.hasFocus().isTrue())
            setHint(getStringResource(R.string.w_2))
            setText(item.playbookStep.stepDescription.orEmpty())
            changeListener = PlaybookScrollReplyCallback(this@PlaybookEditorViewHolder2, item, position)
        }
        val autoRunEnable = PlaybookAutoRunTypeSetting.enable()
        val step = item.playbookStep
        // A condition can be set when the step has no node, or a single node of a supported type.
        val conditionEnable = step != null && (step.conditionList.isEmpty()
                || !PlaybookConditionUtils.conditionUnsupportedTypes.contains(ListProtector.get(step.conditionList, 0).type)
                && step.conditionList.size == 1)
        // The condition row needs the auto-run setting, an allowed condition, and an autoRunMode
        // other than "auto". Tapping it opens the condition editor anchored on inputTitle.
        if (autoRunEnable && conditionEnable
            && item.playbookStep.autoRunMode != "auto"
        ) {
            applyVisibility(View.VISIBLE, conditionContainer)
            conditionText.text =
                PlaybookConditionUtils.conditionSummary(item.playbookStep, false)
            conditionContainer.setClickListener {
                listener.editStepCondition(inputTitle, item)
            }
        } else {
            conditionContainer.hide()
        }
        // The alert area is considered only when FeatureFlags78 is on and the step has exactly one
        // condition, since the list is non-empty and has at most one entry.
        if (FeatureFlags78.enabled && item.playbookStep.conditionList.isNotEmpty()
            && item.playbookStep.conditionList.size <= 1
        ) {
            val rule = ListProtector.get(item.playbookStep.conditionList, 0).rule
            // The alert is shown when the first condition's rule does not report it as enabled and
            // auto-run is allowed. The switch then mirrors whether autoRunMode is "auto".
            if (!(rule?.checkConditionEnable(ListProtector.get(item.playbookStep.conditionList, 0), true)).orFalse()
                && PlaybookAutoRunTypeSetting.enable()
            ) {
                applyVisibility(View.VISIBLE, alertContainer)
                alertSwitch.setChecked(item.playbookStep.autoRunMode == "auto")
                // Taps are throttled to one per 500 ms and always report onAlertSwitch with false.
                setThrottledClick(500L, alertSwitchContainer) {
                    listener.onAlertSwitch(item, false)
                }
            } else {
                // Both hide branches also uncheck the switch, so a reused holder never keeps the
                // previous row's state.
                alertContainer.hide()
                alertSwitch.setChecked(false)
            }
        } else {
            alertContainer.hide()
            alertSwitch.setChecked(false)
        }
        // Focus visibility is refreshed after both editors have been rebound.
        updateFocusVisibility()
        val task = item.extraModel?.playbookTask
        if (task != null) {
            // A task exists, so the add prompt is hidden. descImg instead opens the node editor
            // with the flags (false, true).
            addTaskIcon.visibleOrGone = false
            addTaskText.visibleOrGone = false
            descImg.visibleOrGone = true
            setThrottledClick(500L, descImg) { listener.editStepNode(inputTitle, item, false, true) }
            val uiConfig = task.uiConfig
            // The uiConfig factory is invoked with the task and context. A non-null view takes the
            // place of the icon, name and parameter layout.
            val customView = task.uiConfig.customView?.invoke(task, itemView.context)
            if (customView != null) {
                // Old children are removed before the new view is added, so repeated binds do not
                // stack custom views.
                taskContainer?.clearChildren()
                taskContainer?.let { applyVisibility(View.VISIBLE, it) }
                taskContainer?.addView(customView)
                taskContainer?.let {
                    setThrottledClick(500L, it) {
                        listener.editStepNode(inputTitle, item, false, true)
                    }
                }
                taskName?.hide()
                taskIcon?.hide()
                taskIconBg.hide()
                taskParams?.hide()
                // Returning early skips the icon, parameter and image setup, and the
                // addTaskPlaceHolder click assignment below.
                return
            }
            taskContainer?.hide()
            taskName?.let { applyVisibility(View.VISIBLE, it) }
            taskIcon?.let { applyVisibility(View.VISIBLE, it) }
            applyVisibility(View.VISIBLE, taskIconBg)
            taskParams?.let { applyVisibility(View.VISIBLE, it) }
            taskName.visibleOrGone = true
            // The icon is resolved as a theme attribute for IconType4.ATTR, otherwise iconValue is
            // used directly.
            if (uiConfig.iconResourceType == IconType4.ATTR) {
                taskIcon.setIconAttr(uiConfig.iconValue)
            } else {
                taskIcon.setIcon(uiConfig.iconValue)
            }
            taskName.text = uiConfig.name
            if (uiConfig.paramStrList.isEmpty()) {
                taskParams.visibleOrGone = false
            } else {
                taskParams.visibleOrGone = true
                val paramString = SpannableStringBuilder()
                // Parameters are joined with " · " between entries, so ["A", "B", "C"] becomes "A
                // · B · C".
                uiConfig.paramStrList.forEachIndexed { index, value ->
                    if (index != 0) paramString.append(" · ")
                    paramString.append(value)
                }
                taskParams.text = paramString
            }
            // Any failure while choosing or loading the image is only logged, and the views keep
            // whatever visibility was set before the throw.
            try {
                val imgUrl = uiConfig.customIconImage
                val file = imgUrl?.localFile
                var iconImageShown = false
                // With a custom image, the image view replaces the icon and its background. A
                // local file is preferred, and its placeholder uses the image's color.
                if (imgUrl != null) {
                    taskDescImg.visibleOrGone = true
                    taskIconBg.visibleOrGone = false
                    taskIcon.visibleOrGone = false
                    val bgColor = imgUrl.color
                    if (file?.exists().isTrue()) {
                        ImageLoader2.newBuilder()
                            .withFile(file)
                            .apply {
                                placeHolderDrawable = ColorDrawable(bgColor)
                                withAspectRatio(12.dp)
                                scaleTypeOverride = true
                                scaleType = ImageView.ScaleType.FIT_START
                                into(taskDescImg)
                            }
                        iconImageShown = true
                    } else {
                        // With no file but a getter, the row counts as showing the image even
                        // before the getter delivers a model.
                        val imageGetter = imgUrl.imageUrlsGetter
                        if (imageGetter != null) {
                            // No local file: the image is loaded once it has been fetched.
                            imageGetter.invoke { imageModel ->
                                ImageLoader2.newBuilder()
                                    .withModel(imageModel)
                                    .apply {
                                        placeHolderDrawable = ColorDrawable(bgColor)
                                        withAspectRatio(12.dp)
                                        into(taskDescImg)
                                    }
                            }
                            iconImageShown = true
                        }
                    }
                }
                // If there is no custom image, or no file and no getter, the plain icon is
                // restored over a background from extraModel's color, or white when that color is
                // null.
                if (!iconImageShown) {
                    taskDescImg.visibleOrGone = false
                    taskIconBg.visibleOrGone = true
                    taskIconBg.setBackgroundColor(item.extraModel?.color ?: Color.WHITE)
                    taskIcon.visibleOrGone = true
                }
            } catch (e: Throwable) {
                loge("Editor_PlaybookEditorTaskViewHolder", "setDescImgFail, throwableMessage=" + e.message)
            }
            // In this branch the placeholder opens the node editor with (true, true), the same
            // flags as the no-task prompt.
            setThrottledClick(500L, addTaskPlaceHolder) {
                listener.editStepNode(
                    inputTitle,
                    item,
                    true,
                    true
                )
            }
        } else {
            // With no task, only the add prompt and its colored addTaskMsg stay visible, and every
            // task view is hidden.
            addTaskIcon.visibleOrGone = true
            addTaskText.visibleOrGone = true
            addTaskText.text = addTaskMsg
            taskParams.visibleOrGone = false
            taskDescImg.visibleOrGone = false
            taskIconBg.visibleOrGone = false
            taskIcon.visibleOrGone = false
            taskName.visibleOrGone = false
            descImg.visibleOrGone = false
            setThrottledClick(500L, addTaskPlaceHolder) {
                listener.editStepNode(inputTitle, item, true, true)
            }
        }
    }
}
