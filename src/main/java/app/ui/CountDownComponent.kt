/*
 * Shows a countdown label for the lucky-box component type and logs how long it stayed on screen.
 * The init block converts the component data into an AnoleCountDownModel and hands it to a
 * CountDownAnimationHelper, which drives the label through listeners wired in bindView: slot text,
 * visibility and term changes. Start events start the helper, and pause or stop events stop it.
 * Appearing resumes the helper and stamps startTime; disappearing or detaching detaches it and
 * logs the elapsed time.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.nativecountdownlabel.AnoleCountDownModel
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.FeedBottomLabelLayout
import com.ss.android.ugc.tiktok.lite.R

class CountDownComponent(model: AnoleComponentModel, adModel: AnoleAdModel, componentContext: ComponentContext, context: Context) : AnoleComponentBase(model, adModel, componentContext, context) {

    var labelLayout: FeedBottomLabelLayout? = null
    /**
     * Set on appear and cleared after logging, so a disappear followed by detach logs the duration
     * only once.
     */
    var startTime: Long? = null
    val debouncer = CountDownAnimationHelper()
    private val countDownLoggerHolder = lazy { BubbleDurationLogger(adModel) }
    var countDownModel: AnoleCountDownModel? = null

    init {
        // Round-trips the data through JSON to convert it; on failure countDownModel stays null
        // and the helper is not given a model.
        runCatching {
            FeGsonUtils.fromJson(
                FeGsonUtils.toJson(model.data),
                AnoleCountDownModel::class.java
            )
        }.onSuccess {
            countDownModel = it
            debouncer.countDownModel = it
        }.onFailure {
            countDownModel = null
        }
    }

    override fun shouldHandle(): Boolean {
        // Handles only the lucky-box countdown type.
        return TextUtils.equals(ComponentType.LUCKY_BOX_COUNT_DOWN.type, componentModel.type)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDetach() {
        super.onDetach()
        debouncer.detach()
        startTime?.let {
            countDownLoggerHolder.value.logDuration(componentModel, System.currentTimeMillis() - it)
            startTime = null
        }
    }

    override val isReady: ReadyStatus
        get() = ReadyStatus(true, "")

    override fun isInteractive() = false

    override fun onEvent(event: ComponentEvent) {
        if (event is CountDownEvent) {
            when (event) {
                CountDownStart -> debouncer.start()
                // Pause and stop only stop the helper; startTime is untouched, so the logged
                // duration still runs until disappear or detach.
                CountDownPause, CountDownStop -> debouncer.stop()
                else -> Unit
            }
        }
    }


    override fun onAppear(model: AnoleComponentAppearModel) {
        super.onAppear(model)
        debouncer.resume()
        startTime = System.currentTimeMillis()
    }

    override fun onDisappear(model: AnoleComponentAppearModel) {
        super.onDisappear(model)
        debouncer.detach()
        startTime?.let {
            countDownLoggerHolder.value.logDuration(componentModel, System.currentTimeMillis() - it)
            startTime = null
        }
    }

    override fun bindView(parent: ViewGroup, callback: IComponentCallback) {
        super.bindView(parent, callback)
        val ctx = parent.context ?: return
        val layout = FeedBottomLabelLayout(ctx).apply {
            // Label width is capped at the screen width minus 112 dp.
            val maxWidth = ViewUtils.getScreenWidth(ctx) - 112.dpToPx()
            bindLabel(
                ctx,
                run {
                    // Chooses the initial label text: the template formatted with 0, or the
                    // waiting text if waiting is supported and that text is longer. Any missing
                    // field or format error gives "". Example: template "%ds" gives "0s"; with
                    // waiting text "Waiting" and supportWaiting true, "Waiting" is longer and
                    // wins.
                    val todoTemplate = countDownModel?.templateContent ?: return@run ""
                    val waitTemplate = countDownModel?.waitingContent ?: return@run ""
                    val supportWaiting = countDownModel?.supportWaiting ?: return@run ""
                    runCatching {
                        todoTemplate.format(0)
                    }.getOrNull()
                        ?.let {
                            if (supportWaiting && waitTemplate.length > it.length) {
                                waitTemplate
                            } else {
                                it
                            }
                        } ?: ""
                },
                maxWidth,
                null,
                null,
                null,
            )
            // This custom styling applies only when the bottom-label experiment is off.
            if (!BottomLabelExp.isBottomLabelEnabled()) {
                tagTextViewOrNull?.apply {
                    setTextColorRes(R.attr.e5)
                    setTuxFont(92)
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 2.dp()
                        setColor(AttrColorUtils.resolveColor(R.attr.e9, this@CountDownComponent.context))
                    }
                }
            }
            // The tag text and the scroll view are both set to WRAP_CONTENT width.
            tagTextViewOrNull?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.layoutParams = layoutParams
            }
            scrollViewOrNull?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.layoutParams = layoutParams
            }
            // The tag text starts empty; digit updates go to slotLayout through
            // onSlotUpdateListener.
            tagTextView.text = ""
        }
        cardSize = CardSize(-2.0, -2.0)
        labelLayout = layout
        // Each listener reads labelLayout when called, so it does nothing while labelLayout is
        // null; isInvisible hides the label without freeing its space.
        debouncer.onSlotUpdateListener = { num -> labelLayout?.slotLayout?.updateText(num) }
        debouncer.onVisibilityChangeListener = { isVisible -> labelLayout?.isInvisible = !isVisible }
        debouncer.onTermChangeListener = { logCounterChange() }
        view = labelLayout
    }

}
