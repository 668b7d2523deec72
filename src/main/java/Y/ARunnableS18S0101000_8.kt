/*
 * Runs one of twelve deferred UI actions chosen by `type` (0 to 11), each casting `target` to its
 * own class and using `index` as a position, size or forwarded value. Any other `type` makes run()
 * do nothing. Each action sits between TraceLogger begin and end markers, inside a catch that
 * rethrows any Throwable that ExceptionFilter does not report as handled. Types 3 and 7 scroll a
 * caption or subtitle list and then post a fresh instance with type 1 or 8, so one edit spans two
 * runs. focusCaptionItem and loadOnThisDayData hold the longer bodies for types 8 and 11.
 */
package Y

import app.ui.AddYoursStickerEditHolder
import app.ui.ButtonDimenTokens
import app.ui.CaptionAdapter
import app.ui.CaptionEditAdapter
import app.ui.CaptionItemViewHolder
import app.ui.CategoryFragment
import app.ui.EditTextViewHolder
import app.ui.ExceptionFilter
import app.ui.PublishEditHelper3
import app.ui.StringBuilderUtils
import app.ui.SubtitleEditAdapter
import app.ui.TabLayout4
import app.ui.TextLayoutHelper2
import app.ui.TextStickerFragment
import app.ui.TextStickerPresenter9
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.TtsPanelView
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.gamora.editorpro.tts.EditRepeatMusicPlayer
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS4S0000001_8
import kotlin.jvm.internal.AwS98S0201000_8

/**
 * `index` and `target` are mutable but `type` is fixed. Casting `target` to the wrong class for
 * the chosen `type` throws ClassCastException inside the try, which is then filtered like any
 * other failure.
 */
class ARunnableS18S0101000_8(
    @JvmField var index: Int,
    @JvmField var target: Any?,
    // Selects which posted action run() performs.
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                TraceLogger.begin("EditRepeatMusicPlayer@ad3f.buildRepeatRunnable$1");
                try {
                    with(target as EditRepeatMusicPlayer) {
                        // With no mediaPlayer nothing happens. Otherwise playback is paused first
                        // if it is running, and then restarted from `index`.
                        if (mediaPlayer != null) {
                            if (mediaPlayer!!.isPlaying) {
                                mediaPlayer!!.pause()
                            }
                            playFrom(index)
                        }
                    }
                } catch (finish: Throwable) {
                    // Every branch repeats this pattern. A Throwable accepted by
                    // ExceptionFilter.isHandled is swallowed and the end marker still runs; any
                    // other Throwable is rethrown.
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("EditRepeatMusicPlayer@ad3f.buildRepeatRunnable$1");
            }
            1 -> {
                TraceLogger.begin("SubtitleEditAdapter@f76b.requestFocusAtPos$1");
                try {
                    with(target as SubtitleEditAdapter) {
                        // The holder is null when that position has no bound view, for example
                        // when it is scrolled off screen, and then nothing is focused.
                        val findViewHolderForAdapterPosition = recyclerView?.findViewHolderForAdapterPosition(index)
                        if (findViewHolderForAdapterPosition is EditTextViewHolder) {
                            findViewHolderForAdapterPosition.editText?.let {
                                it.requestFocus()
                                // Focus goes to the EditText first, and then the input manager is
                                // asked to show the keyboard for that same view.
                                model.inputManager.showSoftInput(it, 1)
                            }
                        }
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("SubtitleEditAdapter@f76b.requestFocusAtPos$1");
            }
            2 -> {
                TraceLogger.begin("SubtitleAdapter@e35a.requestFocusAtPos$1");
                try {
                    with(target as CaptionAdapter) {
                        val findViewHolderForAdapterPosition = recyclerView?.findViewHolderForAdapterPosition(index)
                        if (findViewHolderForAdapterPosition is CaptionItemViewHolder) {
                            // Only the row's root view is focused. Unlike type 1, no keyboard is
                            // requested.
                            findViewHolderForAdapterPosition.rootView?.requestFocus()
                        }
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("SubtitleAdapter@e35a.requestFocusAtPos$1");
            }
            3 -> {
                TraceLogger.begin("SubtitleEditAdapter@f76b.mergeSentences$2");
                try {
                    with(target as SubtitleEditAdapter) {
                        // Selection suppression is cleared before the scroll and the posted focus
                        // step.
                        suppressSelection = false
                        val layoutManager = layoutManager
                        if (layoutManager != null) {
                            // The row to reveal is the one before `index`, so index 5 gives
                            // position 4.
                            val coerceAtMost = (index - 1)
                            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                            // The list scrolls only when that row is not fully visible. With a
                            // fully visible range of 0..3, position 4 lies past the end and
                            // scrollToPosition(4) runs; with a range of 2..6 the list stays put.
                            if (findFirstCompletelyVisibleItemPosition > coerceAtMost || coerceAtMost > findLastCompletelyVisibleItemPosition) {
                                layoutManager.scrollToPosition(coerceAtMost)
                            }
                        }
                        recyclerView?.let {
                            // Focusing is posted to the RecyclerView instead of being done inline,
                            // handing index - 1 to type 1 so the same row that was just revealed
                            // gets focus. If recyclerView is null, no focus step follows, although
                            // the scroll may already have happened.
                            HandlerHook.viewPost(it, ARunnableS18S0101000_8(index - 1, this, 1))
                        }
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("SubtitleEditAdapter@f76b.mergeSentences$2");
            }
            4 -> {
                TraceLogger.begin("AddYoursEditViewItem@a7cd.wrapStickerText$1");
                try {
                    with(target as AddYoursStickerEditHolder) {
                        // `index` plus a dimension token is divided by the edit view's width. For
                        // example, 300 + 60 over a width of 400 gives 0.9.
                        val ratio = (index + ButtonDimenTokens.getDimenToken498()) / editView.width.toFloat()
                        // The sticker update is posted only when the content fits. A ratio of
                        // exactly 1 still posts, while 1.2 (a width of 300 in the example) skips
                        // the update.
                        if (!(ratio > 1)) {
                            presenter.stickerPresenter.postStickerUpdate(AwS4S0000001_8(ratio, 2), true)
                        }
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("AddYoursEditViewItem@a7cd.wrapStickerText$1");
            }
            5 -> {
                TraceLogger.begin("TTSPanelColumnView@49d6.setContentLayoutHeight$1");
                try {
                    // The existing layout params object is read, its height is set to `index`, and
                    // the same object is handed back through ViewUtils5.setLayoutParams instead of
                    // relying on the in-place change alone.
                    val layoutParams = with(target as TtsPanelView) {
                        contentLayout.layoutParams
                    }
                    with(layoutParams) {
                        height = index
                    }
                    with(target as TtsPanelView) {
                        ViewUtils5.setLayoutParams(contentLayout, layoutParams)
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("TTSPanelColumnView@49d6.setContentLayoutHeight$1");
            }
            6 -> {
                TraceLogger.begin("VideoTransitionPanelScene@c966.selectIndex$1");
                try {
                    with(target as CategoryFragment) {
                        // The tab is switched only while the page view is attached to a parent and
                        // the fragment is visible; otherwise the posted selection is dropped.
                        if (categoryPageView?.parent != null && isVisible) {
                            categoryPageView?.resourceMultiTab?.findViewById<TabLayout4>(R.id.o5s)?.let {
                                // The tab at `index` is looked up in the TabLayout4 found by id
                                // inside resourceMultiTab and then selected.
                                it.selectTab(it.getTabAt(index))
                            }
                        }
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("VideoTransitionPanelScene@c966.selectIndex$1");
            }
            7 -> {
                TraceLogger.begin("CaptionEditAdapter@d1d5.mergeSentences$2");
                try {
                    with(target as CaptionEditAdapter) {
                        suppressSelection = false
                        val layoutManager = layoutManager
                        if (layoutManager != null) {
                            // Same logic as type 3, but for CaptionEditAdapter. It chains into
                            // type 8, so focus goes through focusCaptionItem.
                            val coerceAtMost = (index - 1)
                            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                            if (findFirstCompletelyVisibleItemPosition > coerceAtMost || coerceAtMost > findLastCompletelyVisibleItemPosition) {
                                layoutManager.scrollToPosition(coerceAtMost)
                            }
                        }
                        recyclerView?.let {
                            HandlerHook.viewPost(it, ARunnableS18S0101000_8(index - 1, this, 8))
                        }
                    }
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("CaptionEditAdapter@d1d5.mergeSentences$2");
            }
            8 -> {
                TraceLogger.begin("CaptionEditAdapter@d1d5.requestFocusAtPos$1");
                try {
                    focusCaptionItem()
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("CaptionEditAdapter@d1d5.requestFocusAtPos$1");
            }
            9 -> {
                TraceLogger.begin("TextModeEditStickerController@5d9d.keyBoardHide\$action$1");
                try {
                    // The keyboard is hidden for `index` before Unit is posted to the view model's
                    // value holder, so observers are notified only after the hide call.
                    TextStickerPresenter9.hideKeyboardAt(target as TextStickerPresenter9, index)
                    (target as TextStickerPresenter9).getViewModel().getValueHolder().postValue(Unit)
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("TextModeEditStickerController@5d9d.keyBoardHide\$action$1");
            }
            10 -> {
                TraceLogger.begin("TextModeEditStickerController@5d9d.keyBoardShow\$action$1");
                try {
                    // Unlike type 9, showing the keyboard posts nothing to the view model.
                    TextStickerPresenter9.showKeyboardAt(target as TextStickerPresenter9, index)
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("TextModeEditStickerController@5d9d.keyBoardShow\$action$1");
            }
            11 -> {
                TraceLogger.begin("EditTextStickerScene@bc67.loadOnThisDay$1");
                try {
                    // A null mActivity inside this call throws IllegalArgumentException, which
                    // then passes through ExceptionFilter.
                    loadOnThisDayData()
                } catch (finish: Throwable) {
                    if (!ExceptionFilter.isHandled(finish)) {
                        throw finish
                    }
                }
                TraceLogger.end("EditTextStickerScene@bc67.loadOnThisDay$1");
            }
        }
    }

    /**
     * Prefixes the default Object text with `type`, for example
     * "3_Y.ARunnableS18S0101000_8@1b2c3d", so instances of different types can be told apart.
     */
    override fun toString(): String = "${type}_${super.toString()}"

    /**
     * Runs the type 8 action. Called directly, it gets no trace markers and no ExceptionFilter
     * handling.
     */
    fun focusCaptionItem() {
        with(target as CaptionEditAdapter) {
            val findViewHolderForAdapterPosition = recyclerView?.findViewHolderForAdapterPosition(index)
            // Only an EditTextViewHolder with a non-null editText gets focus; a missing or
            // different holder is ignored.
            if (findViewHolderForAdapterPosition is EditTextViewHolder) {
                findViewHolderForAdapterPosition.editText?.let {
                    val pos = index
                    // Logs the position before focusing.
                    ToolsLog.info(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("InlineCaptionTextFragment -> CaptionEditAdapter -> requestFocusAtPos: requestFocus fmc pos ")
                                .append(pos)
                        )
                    )
                    it.requestFocus()
                    // After the EditText takes focus itself, focusController is told about it.
                    // Unlike type 1, no soft input call is made here.
                    focusController.requestFocusOn(it)
                }
            }
        }
    }

    /**
     * Builds a TextLayoutHelper2 from the on-this-day createTime, the fragment's activity and its
     * view model, then shows it with a callback chosen by mode. Every branch throws
     * IllegalArgumentException if mActivity is null.
     */
    fun loadOnThisDayData() {
        when {
            // Photo creation mode is checked first, so it wins whatever forwardType holds.
            with(target as TextStickerFragment) {
                PublishEditHelper3.isPhotoCreationMode(editModel)
            } -> {
                val createTime = with(target as TextStickerFragment) {
                    editModel.creativeModel.onThisDayData.createTime
                }
                val textLayoutHelper = TextLayoutHelper2(
                    createTime,
                    with(target as TextStickerFragment) {
                        mActivity
                    } ?: throw IllegalArgumentException("Required value was null."),
                    with(target as TextStickerFragment) {
                        viewModel
                    },
                )
                // Only this branch passes `index` on, together with the fragment and the helper
                // that was just built.
                textLayoutHelper.show(AwS98S0201000_8(target as TextStickerFragment, index, textLayoutHelper, 3))
            }
            // Outside photo mode, a forwardType other than 3 or 2 lands here and the callback gets
            // 219.
            with(target as TextStickerFragment) {
                editModel.creativeModel.onThisDayData.forwardType != 3
            } && with(target as TextStickerFragment) {
                editModel.creativeModel.onThisDayData.forwardType != 2
            } -> {
                val createTime = with(target as TextStickerFragment) {
                    editModel.creativeModel.onThisDayData.createTime
                }
                val textLayoutHelper = TextLayoutHelper2(
                    createTime,
                    with(target as TextStickerFragment) {
                        mActivity
                    } ?: throw IllegalArgumentException("Required value was null."),
                    with(target as TextStickerFragment) {
                        viewModel
                    },
                )
                textLayoutHelper.show(AwS367S0200000_8(target as TextStickerFragment, textLayoutHelper, 219))
            }
            else -> {
                // Reached only outside photo mode when forwardType is 3 or 2. It differs from the
                // branch above only in the value 218.
                val createTime = with(target as TextStickerFragment) {
                    editModel.creativeModel.onThisDayData.createTime
                }
                val textLayoutHelper = TextLayoutHelper2(
                    createTime,
                    with(target as TextStickerFragment) {
                        mActivity
                    } ?: throw IllegalArgumentException("Required value was null."),
                    with(target as TextStickerFragment) {
                        viewModel
                    },
                )
                textLayoutHelper.show(AwS367S0200000_8(target as TextStickerFragment, textLayoutHelper, 218))
            }
        }
    }
}
