/*
 * Shows a feed survey question either as a bottom sheet or as a modal dialog, depending on the
 * questionStyle inherited from the base card, and tracks whether a survey is on screen. showSurvey
 * reads feedSurvey, question and questionStyle, builds a list of option names, shows the chosen
 * container, reports the show and then sets shown. The shown flag ties the other methods together:
 * isShowing returns it, reportSurveyLeave checks it, and onDismiss clears it. Because this is an
 * object, the flag is shared by every caller in the process.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.survey.Option
import com.ss.android.ugc.tiktok.lite.R

object FeedSurveyPopup : BaseSurveyCard() {
    /**
     * Set to true at the end of both showSurvey paths and reset to false only in onDismiss within
     * this object.
     */
    var shown = false
    var selectedOption: Option? = null

    override fun inflateOverlay(
        vsSurvey: ViewStub?,
        context: Context,
        aweme: Aweme,
        popup: View,
        header: View,
        back: View,
        feedLayout: View,
        from2Sec: Boolean,
        holder: FloatCallbackHolder
    ) {
    }

    override fun isShowing(): Boolean = shown

    override fun onHide() {
    }

    /**
     * Posts DialogPauseRunnable through a new BPEAHandler only while a survey is marked shown, so
     * leaving with no survey shown posts nothing.
     */
    override fun reportSurveyLeave() {
        if (shown) {
            ViewUtils.postToHandler(BPEAHandler(), DialogPauseRunnable)
        }
    }

    /**
     * When style 6 lacks feedSurvey, question or options, control falls through to the dialog
     * path. The sheet path returns early, so a dialog is never shown as well. The sheet path
     * pauses playback at once, while the dialog path pauses only when its negative button is
     * pressed.
     */
    fun showSurvey(context: Context) {
        // Style 6 shows the survey in a Tux bottom sheet; otherwise, or without options, a dialog is used.
        if (questionStyle == 6) {
            val survey = feedSurvey
            if (survey != null) {
                val surveyQuestion = question
                if (surveyQuestion != null) {
                    val it = surveyQuestion.options
                    if (it != null) {
                        // Inflates with a themed context so the sheet layout resolves attributes
                        // from that style rather than from the caller's theme.
                        val choiceList = View.inflate(
                            ThemedContext(context, R.style.x2),
                            R.layout.bbi, null
                        )
                        // isPad returns an Int here, and only the value 1 counts as a tablet.
                        val isTablet = AbTestManager.INSTANCE.util.deviceInfo.isPad() == 1
                        val titleTextView = choiceList.findViewById<TuxTextView>(R.id.xdb)
                        titleTextView?.setText(surveyQuestion.title)
                        val list = choiceList.findViewById<ListView>(R.id.f3u)
                        // Names are added in option order, so an adapter position is also the
                        // index into the options list passed to ListItemClickListener.
                        val names = ArrayList<String>(it.size).apply {
                            it.forEach {
                                add(it.name)
                            }
                        }
                        list?.run {
                            this.adapter = ArrayAdapter(choiceList.context, R.layout.b8f, names)
                            // The dp value is converted to pixels and rounded; at density 3.0, 8
                            // dp gives 24 px.
                            dividerHeight = PixelUtils.round(DimenUtils.dp2pxF(8))
                        }
                        // Tux Sheet
                        val sheetBuilder = SheetBuilder(false, 0).apply {
                            sheet.LLJJJIL = false
                            sheet.LLILLIZIL = false
                            sheet.LLIZLLLIL =
                                ThemeAttrResolver.attrRes(R.attr.a0l, choiceList.context)
                            sheet.LLJILJIL = choiceList
                            sheet.LLJJJJLIIL = false
                            sheet.LLJJJJJIL = false
                            setState(1)
                        }
                        val sheet: BaseSheet = sheetBuilder.sheet
                        sheet.LLILL = DismissHandler

                        val close = choiceList.findViewById<TuxIconView>(R.id.dpo)
                        if (close != null) {
                            ViewUtils.setIconClickListener(close, View.OnClickListener { sheet.dismiss() })
                        }
                        // The non-null assertion requires this id to exist in the inflated layout.
                        // Without it, the method throws before the sheet is shown.
                        val send = choiceList.findViewById<SurveyButton>(R.id.vvi)!!
                        send.buttonVariant = ButtonVariant.FIVE_LEVEL.value
                        // The close icon and the send button only dismiss the sheet here;
                        // selection handling happens through the item click listener.
                        ViewUtils.setButtonClickListener(send, View.OnClickListener { sheet.dismiss() })

                        ViewUtils.setOnItemClickListener(
                            list,
                            ListItemClickListener(
                                send,
                                it,
                                list
                            )
                        )
                        // Keeps the layout's default button label when submitText is empty.
                        if (StringParser.isNotEmpty(survey.submitText)) {
                            send.text = survey.submitText
                        }

                        // On tablets the title is set to 480 dp wide. This branch asserts that the
                        // title view exists, unlike the earlier setText call, which tolerates its
                        // absence.
                        if (isTablet) {
                            val params = titleTextView!!.layoutParams
                            params.width = PixelUtils.round(DimenUtils.dp2pxF(480))
                            ViewUtils.setLayoutParams(titleTextView, params)
                        }

                        val activity = ActivityResolver.resolve(context)
                        if (activity != null) {
                            val fragmentManager = activity.supportFragmentManager
                            if (fragmentManager != null) {
                                sheetBuilder.sheet.show(fragmentManager, "feed_survey_tux_pop")
                            }
                        }
                        pausePlayer()
                        reportSurveyShow()
                        shown = true
                        return
                    }
                }
            }
        }

        // selectView stays null when question or its options are null. The dialog then carries
        // only the title text and the negative button.
        val selectView = question?.options?.let {
            OptionListView(context).apply {
                choiceMode = ListView.CHOICE_MODE_SINGLE
                // Captures the previous visibility so VisibilityAnimator receives both the old
                // value and the new VISIBLE value.
                val oldVisibility = this.visibility
                visibility = View.VISIBLE
                VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
                divider = null
                selector = ColorDrawable(Color.TRANSPARENT)
                setPadding(0, UIUtils.dip2Px(12f, context).toInt(), 0, 0)
                val names = ArrayList<String>(it.size).apply {
                    for (option in it) {
                        add(option.name)
                    }
                }
                val layoutId: Int
                // Style 5 uses spaced option rows.
                if (questionStyle == 5) {
                    dividerHeight = PixelUtils.round(DimenUtils.dp2pxF(8))
                    this.setPadding(
                        0,
                        PixelUtils.round(DimenUtils.dp2pxF(8)),
                        0,
                        0
                    )
                    layoutId = R.layout.b8g
                } else {
                    layoutId = R.layout.b8d
                }
                this.setAdapter(ArrayAdapter(context, layoutId, names))
                // The proxy wrapper is chosen once, from ItemClickProxyConfig.enabled at build
                // time; a later change to the flag does not affect this list.
                val listener: AdapterView.OnItemClickListener = SingleChoiceItemClickListener(
                    this,
                    it
                )
                this.setOnItemClickListener(
                    if (ItemClickProxyConfig.enabled) ProxyItemClickListener(listener) else listener
                )
            }
        }
        // setTuxFont(33) is applied first and then replaced by 103 for style 5, so the last call
        // wins.
        val messageView = TuxTextView(context, null, 6, 0).apply {
            setTuxFont(33)
            setTextColor(ThemeColorResolver.getColor(R.attr.a0r, context))
            text = question?.title
            this.gravity = Gravity.CENTER
            highlightColor = Color.TRANSPARENT
            if (questionStyle == 5) {
                setTuxFont(103)
            }
        }
        val builder = AlertDialogBuilder(context).apply {
            contentItem = ContentViewProvider(messageView)
            cancelable = false
            title = SurveyDialogTitle()
            setCloseAction { ad, _ ->
                ad.dismiss()
            }
        }
        // The list is attached to the builder before the buttons are configured and before
        // DialogShower is created.
        if (selectView != null) {
            ReportDialogPresenter.attachListView(builder, selectView)
        }
        // This is the only place in the dialog path that pauses playback.
        ButtonConfigurator.configure(builder) {
            setNegativeButton(context.getString(R.string.t5q)) { _, _ ->
                pausePlayer()
            }
        }
        val shower = DialogShower(builder)
        // optionListener is assigned only after the DialogShower exists, because
        // DialogOptionListener needs that instance.
        if (selectView != null) {
            selectView.optionListener = DialogOptionListener(shower)
        }
        // shown becomes true only after show() and reportSurveyShow have run.
        shower.show()
        reportSurveyShow()
        shown = true
    }

    override fun onPause() {
    }

    /**
     * Clearing the flag here makes isShowing return false and stops reportSurveyLeave from
     * posting.
     */
    override fun onDismiss() {
        shown = false
    }

    /**
     * JvmStatic exposes this as a static method to Java callers. It pauses only when
     * FlowStateManager reports that playback is active.
     */
    @JvmStatic
    fun pausePlayer() {
        if (FlowStateManager.get().isPlaying) {
            FlowStateManager.get().pause()
        }
    }
}
