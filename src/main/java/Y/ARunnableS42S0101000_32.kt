/*
 * Packs twenty-five separate UI tasks into one Runnable: kind picks the task, position carries its
 * integer argument and target is the object it acts on. run() passes control by kind to top-level
 * functions, and each function casts target to a different type. A caller must therefore pair
 * every kind with the matching target type. Most functions wrap their work in TraceLogger
 * begin/end labels and drop throwables that ExceptionFilter.isRecoverable accepts. The two
 * music-preview ticks repost this same instance to keep polling the player, and
 * highlightSelectionItem posts a new instance of kind 20.
 */
package Y

import app.ui.AIPlaygroundPromptActions
import app.ui.AIPlaygroundPromptScene
import app.ui.AnimatedScrollView
import app.ui.CenterSelectionScene
import app.ui.CountdownMediaPlayer
import app.ui.CountdownScene2
import app.ui.CountdownScene3
import app.ui.EffectPanelView3
import app.ui.EmptyList2
import app.ui.ExceptionFilter
import app.ui.LiveStatusView
import app.ui.LiveStatusViewHelper
import app.ui.LyricAdapter
import app.ui.LyricStickerEffectFragment
import app.ui.MusicPreviewScene
import app.ui.ProgressCallback15
import app.ui.ScenePresenter
import app.ui.StringBuilderUtils
import app.ui.TextInputHandler2
import app.ui.ToastBuilder3
import app.ui.ToastHelper5
import app.ui.ToastHolder2
import app.ui.TraceLogger
import app.ui.VoiceChangeActions
import app.ui.VoiceChangePanel2
import app.ui.VoiceFilterPanel
import app.ui.ListUtils17
import app.ui.ViewPreDrawOrDetachListener
import app.ui.ViewUtils5
import app.ui.contextOf

import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.cutmusic.RepeatMusicPlayer
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideSlipFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS41S0001000_32

/**
 * position and target are mutable, but kind is fixed at construction. The meaning of position
 * depends on kind: a list index, a progress value, a playback threshold, a repeat start, a layout
 * type, or a flag for choosing a toast text.
 */
class ARunnableS42S0101000_32(var position: Int, var target: Any?, val kind: Int) : Runnable {
    override fun toString(): String {
        // Prefixes the default Object string with the kind, so an instance of kind 3 prints as
        // "3_" followed by its class name and hash.
        return "${kind}_${super.toString()}";
    }

    // Dispatches to the action selected by kind.
    override fun run() {
        // Kinds 0 through 24 each map to one function; any other value makes run() do nothing.
        val type = kind
        if (type == 0) {
            onFreeze(this)
        } else if (type == 1) {
            showText(this)
        } else if (type == 2) {
            previewMusic(this)
        } else if (type == 3) {
            showSwitchCountDownToastFtc(this)
        } else if (type == 4) {
            previewCountdownMusic(this)
        } else if (type == 5) {
            showCountdownSwitchToast(this)
        } else if (type == 6) {
            buildRepeatRunnable(this)
        } else if (type == 7) {
            updateVoiceChangeProgress(this)
        } else if (type == 8) {
            updateAeVoiceChangeProgress(this)
        } else if (type == 9) {
            updateSvcProgress(this)
        } else if (type == 10) {
            updateBottomView(this)
        } else if (type == 11) {
            requestEffectA11yFocus(this)
        } else if (type == 12) {
            loadAdapterSelection(this)
        } else if (type == 13) {
            loadInspirationImage(this)
        } else if (type == 14) {
            loadInspirationText(this)
        } else if (type == 15) {
            refreshTextInspiration(this)
        } else if (type == 16) {
            handleAutoSelect(this)
        } else if (type == 17) {
            smoothScrollToItem(this)
        } else if (type == 18) {
            autoClickDefaultApplyItem(this)
        } else if (type == 19) {
            onItemClick(this)
        } else if (type == 20) {
            highlightSelectionText(this)
        } else if (type == 21) {
            highlightSelection(this)
        } else if (type == 22) {
            lowlightSelection(this)
        } else if (type == 23) {
            notifyCallback(this)
        } else if (type == 24) {
            setAttributesLayoutType(this)
        }
    }

    /**
     * Uses the handler's focusedIndex as the text count and consumes it. Only position 1 enables
     * the toast path. For example, focusedIndex 0 with position 1 shows the toast, but
     * focusedIndex 0 with position 2 calls setMaxTextCount(0).
     */
    fun applyMaxTextCount() {
        val handler = target as TextInputHandler2
        val count = handler.focusedIndex
        // The reset happens before either branch, so the index is cleared even when the toast path
        // returns early.
        handler.focusedIndex = 0
        val current = target as TextInputHandler2
        // count is read before focusedIndex is reset to 0. A count of zero or less with
        // position 1 shows a toast and leaves the max text count untouched.
        if (count <= 0 && position == 1) {
            ToastBuilder3.makeText(
                ToastHolder2.defaultBuilder,
                current.activity,
                current.activity.resources.getString(R.string.qvi)
            ).show()
            return
        }
        // When the handler has no view, nothing is applied, but focusedIndex has already been set
        // to 0.
        current.view?.apply {
            setMaxTextCount(count)
        }
    }

    /**
     * One polling tick of the music preview. If the scene is released or the player is not
     * playing, the method returns without reposting, which ends the loop. Once the player reaches
     * the position threshold, the player is stopped and the scene released. For example, with
     * position 5000, a currentPosition of 5020 stops playback, while 4000 updates the wave and
     * reposts.
     */
    fun tickMusicPreview() {
        if ((target as MusicPreviewScene).isReleased) return
        if (!(target as MusicPreviewScene).player.isPlaying) return
        val currentPosition = (target as MusicPreviewScene).player.currentPosition
        if (currentPosition >= position) {
            (target as MusicPreviewScene).player.stop()
            (target as MusicPreviewScene).release()
            return
        }
        (target as MusicPreviewScene).sceneHolder?.let {
            (it.scene.findSceneByTag("count_down") as CountdownScene3?)?.let {
                it.waveView.setProgress(currentPosition)
            }
        }
        // Posting this same instance back to the scene's handler keeps the tick running; every
        // early return above ends it.
        ViewUtils5.postRunnable((target as MusicPreviewScene).handler, this)
    }

    /**
     * Works like tickMusicPreview, but for CountdownMediaPlayer, and it moves the volumeTapsView
     * of a CountdownScene2 instead of a wave view.
     */
    fun tickCountdownPreview() {
        if ((target as CountdownMediaPlayer).isReleased) return
        if (!(target as CountdownMediaPlayer).player.isPlaying) return
        val currentPosition = (target as CountdownMediaPlayer).player.currentPosition
        if (currentPosition >= position) {
            (target as CountdownMediaPlayer).player.stop()
            (target as CountdownMediaPlayer).release()
            return
        }
        (target as CountdownMediaPlayer).sceneHolder?.let {
            (it.scene.findSceneByTag("count_down") as CountdownScene2?)?.let {
                it.volumeTapsView.setProgress(currentPosition)
            }
        }
        ViewUtils5.postRunnable((target as CountdownMediaPlayer).handler, this)
    }

    /**
     * Creates the scene's poller toast helper lazily from the scene's context. If no context is
     * available, it returns without showing anything. The text argument is 3 when position is 3
     * and 10 for any other position, so position 5 produces 10.
     */
    fun showCountDownToast() {
        if ((target as CountdownScene2).poller == null) {
            val context = (target as CountdownScene2).contextOf() ?: return
            (target as CountdownScene2).poller = ToastHelper5(context)
        }
        (target as CountdownScene2).poller?.let {
            it.show(0, 2000, (target as CountdownScene2).getString(
                R.string.fgc,
                if (position == 3) 3 else 10
            ))
        }
    }

    /**
     * Selects the inspiration and clears loading before calling the onInspirationSelected
     * listener, so the listener runs after the scene already shows the selection. The listener
     * receives the image list through ListUtils17.toList, the position and EmptyList2.
     */
    fun showInspirationImage() {
        val scene = target as AIPlaygroundPromptScene;
        scene.selectInspiration(position);
        scene.setLoading(false);
        (scene.getActions() as AIPlaygroundPromptActions).onInspirationSelected
            .invoke(ListUtils17.toList(scene.getPromptViewModel().state.imageList), position, EmptyList2);
    }

    /**
     * Marks the item at position as selected and refreshes that one adapter row. It then queues
     * kind 20 on titleView, so the title text changes in a later pass of that view's message queue
     * rather than in this call.
     */
    fun highlightSelectionItem() {
        (target as CenterSelectionScene).items?.let { ListProtector.get(it, position) }?.isSelected = true;
        val scene = target as CenterSelectionScene;
        scene.adapter.notifyItemChanged(position);
        val current = target as CenterSelectionScene
        // The new runnable reuses this position and scene, so highlightSelectionText reads the
        // same item.
        HandlerHook.viewPost(current.titleView, ARunnableS42S0101000_32(position, current, 20));
    }
}

/**
 * Has no try/catch, so any throwable from onStateChanged leaves run() unhandled. The TraceLogger
 * labels bracket only the callback.
 */
fun onFreeze(self: ARunnableS42S0101000_32) {
    val callback = self.target as ProgressCallback15
    val position = self.position
    TraceLogger.begin("AdjustPercentBar@3327.setOnLevelChangeListener\$1\$onFreeze\$1L")
    callback.onStateChanged((position))
    TraceLogger.end("AdjustPercentBar@3327.setOnLevelChangeListener\$1\$onFreeze\$1L")
}

/**
 * Runs applyMaxTextCount inside a trace span.
 */
fun showText(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("DiyTextModule@7b9e.showText\$1")
    try {
        self.applyMaxTextCount()
    } catch (e: Throwable) {
        // A throwable that isRecoverable rejects is rethrown, and the end label below is then not
        // written. A recoverable throwable is dropped and tracing ends normally. The same pattern
        // repeats in the functions below.
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("DiyTextModule@7b9e.showText\$1")
}

/**
 * Runs one music-preview tick. Because the tick reposts this object, each later tick gets its own
 * begin/end span.
 */
fun previewMusic(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("FTCCountdownMusicPreview@b912.previewMusic\$1")
    try {
        self.tickMusicPreview()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("FTCCountdownMusicPreview@b912.previewMusic\$1")
}

/**
 * Mirrors showCountDownToast on a CountdownScene3, but creates the toast helper from mActivity and
 * stores it in progressPresenter.
 */
fun showSwitchCountDownToastFtc(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("FTCCountdownScene@5596.showSwitchCountDownToast\$1")
    try {
        if ((self.target as CountdownScene3).progressPresenter == null) {
            // Without an activity no toast is created, so nothing is shown below.
            (self.target as CountdownScene3).mActivity?.let { activity ->
                (self.target as CountdownScene3).progressPresenter = ToastHelper5(activity)
            }
        }
        (self.target as CountdownScene3).progressPresenter?.apply {
            // As in showCountDownToast, position 3 selects the argument 3 and every other position
            // selects 10.
            this.show(0, 2000, (self.target as CountdownScene3).getString(
                R.string.fgc,
                if (self.position == 3) 3 else 10
            ))
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("FTCCountdownScene@5596.showSwitchCountDownToast\$1")
}

/**
 * Runs one countdown-preview tick. Each repost of this object is traced separately.
 */
fun previewCountdownMusic(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("CountdownMusicPreview@6db6.previewMusic\$1")
    try {
        self.tickCountdownPreview()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("CountdownMusicPreview@6db6.previewMusic\$1")
}

/**
 * Runs showCountDownToast inside a trace span.
 */
fun showCountdownSwitchToast(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("CountdownScene@5c50.showSwitchCountDownToast\$1")
    try {
        self.showCountDownToast()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("CountdownScene@5c50.showSwitchCountDownToast\$1")
}

/**
 * Does nothing when the player has no mediaPlayer. Otherwise it pauses playback if it is running,
 * increments the repeat count when repeatState exists (2 becomes 3), and restarts with playRepeat
 * from position up to repeatEnd.
 */
fun buildRepeatRunnable(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("RepeatMusicPlayer@854f.buildRepeatRunnable\$1")
    try {
        (self.target as RepeatMusicPlayer).mediaPlayer?.let { mediaPlayer ->
            if (mediaPlayer.isPlaying) {
                (self.target as RepeatMusicPlayer).mediaPlayer!!.pause()
            }
            val player = self.target as RepeatMusicPlayer
            player.repeatState?.let { it.repeatCount += 1 }
            player.playRepeat(
                self.position,
                player.repeatEnd
            )
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("RepeatMusicPlayer@854f.buildRepeatRunnable\$1")
}

/**
 * Writes position into the panel's voice progress first, then sends that progress's toState() to
 * onProgressChanged. Reversing the order would report the old value.
 */
fun updateVoiceChangeProgress(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("VoiceChangeScene@ebfa.voiceChangeProgress\$uiAction\$1")
    try {
        (self.target as VoiceChangePanel2).getVoiceProgress().progress = self.position
        ((self.target as VoiceChangePanel2).getActions() as VoiceChangeActions).onProgressChanged
            .invoke((self.target as VoiceChangePanel2).getVoiceProgress().toState())
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("VoiceChangeScene@ebfa.voiceChangeProgress\$uiAction\$1")
}

/**
 * Same order as updateVoiceChangeProgress, but the state goes to the panel's vm state through
 * updateProgress instead of an action listener.
 */
fun updateAeVoiceChangeProgress(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("AEVoiceChangeScene@c6de.voiceChangeProgress\$uiAction\$1")
    try {
        (self.target as VoiceFilterPanel).getAeVoiceProgress().progress = self.position
        (self.target as VoiceFilterPanel).getVmState()
            .updateProgress((self.target as VoiceFilterPanel).getAeVoiceProgress().toState())
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("AEVoiceChangeScene@c6de.voiceChangeProgress\$uiAction\$1")
}

/**
 * A progress of 0 first sets progressState to 0 and then always sends an update. For example,
 * progress 40 is dropped while progressState is -1 but sent when it is 5. A negative progress is
 * always sent and leaves progressState unchanged.
 */
fun updateSvcProgress(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("SVCBottomAndPanelAndPanelUISlotComponent@c18f.updateProgress\$2")
    try {
        val progress = self.position
        val presenter = self.target as SlideSlipVoiceChangePresenter
        if (progress == 0) {
            presenter.progressState = 0
        }
        // A positive progress is skipped while the state is still -1.
        if (progress <= 0 || presenter.progressState != -1) {
            // position and the constant 31 are passed as given to the state object.
            presenter.updateState(AwS41S0001000_32(progress, 31));
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("SVCBottomAndPanelAndPanelUISlotComponent@c18f.updateProgress\$2")
}

/**
 * Smooth-scrolls the fragment's recycler view to position.
 */
fun updateBottomView(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("SVCBottomAndPanelUISlotScene@854b.updateBottomView\$1")
    try {
        (self.target as VoiceChangeSlideSlipFragment).recyclerView.smoothScrollToPosition(self.position)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("SVCBottomAndPanelUISlotScene@854b.updateBottomView\$1")
}

/**
 * Finds the view group whose tag is built as "position:" plus the position (position 4 gives
 * "position:4"), then its child with id kme, and sends accessibility event type 8 from that child.
 * If either view is not found, nothing is sent.
 */
fun requestEffectA11yFocus(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("EditEffectPanelView@6a50.requestEffectA11yFocus\$1")
    try {
        (self.target as EffectPanelView3).panelView.findViewWithTag<ViewGroup>(StringBuilderUtils.build(
            StringBuilderUtils.obtain()
                .append("position:")
                .append(self.position)
        ))?.findViewById<View>(R.id.kme)?.sendAccessibilityEvent(8)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("EditEffectPanelView@6a50.requestEffectA11yFocus\$1")
}

/**
 * Smooth-scrolls the scene's linear recycler view to position.
 */
fun loadAdapterSelection(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("AIPlaygroundPromptScene@573b.loadAdapterSelection\$1")
    try {
        (self.target as AIPlaygroundPromptScene).getLinearRecyclerView()
            .smoothScrollToPosition(self.position)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("AIPlaygroundPromptScene@573b.loadAdapterSelection\$1")
}

/**
 * Runs showInspirationImage inside a trace span.
 */
fun loadInspirationImage(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("AIPlaygroundPromptScene@573b.loadInspirationImage\$1")
    try {
        self.showInspirationImage()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("AIPlaygroundPromptScene@573b.loadInspirationImage\$1")
}

/**
 * Does no selection now. It builds an ARunnableS37S0201000_32 of kind 6 from the flex recycler
 * view, the scene and the position, and registers it through
 * ViewPreDrawOrDetachListener.awaitPreDraw on that recycler view.
 */
fun loadInspirationText(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("AIPlaygroundPromptScene@573b.loadInspirationText\$1")
    try {
        val recyclerView = (self.target as AIPlaygroundPromptScene).getFlexRecyclerView()
        val scene = self.target as AIPlaygroundPromptScene
        ViewPreDrawOrDetachListener.awaitPreDraw(
            recyclerView,
            ARunnableS37S0201000_32(recyclerView, scene, self.position, 6)
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("AIPlaygroundPromptScene@573b.loadInspirationText\$1")
}

/**
 * Unlike loadInspirationText, it selects the inspiration immediately and then registers a kind 7
 * runnable with the same arguments on the flex recycler view.
 */
fun refreshTextInspiration(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("AIPlaygroundPromptScene@573b.refreshTextInspiration\$1")
    try {
        (self.target as AIPlaygroundPromptScene).selectInspiration(self.position)
        val recyclerView = (self.target as AIPlaygroundPromptScene).getFlexRecyclerView()
        val scene = self.target as AIPlaygroundPromptScene
        ViewPreDrawOrDetachListener.awaitPreDraw(
            recyclerView,
            ARunnableS37S0201000_32(recyclerView, scene, self.position, 7)
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("AIPlaygroundPromptScene@573b.refreshTextInspiration\$1")
}

/**
 * Jumps to position without animation, then posts a follow-up runnable on the same recycler view
 * so it runs after the jump is queued. If the fragment has no recycler view, both steps are
 * skipped.
 */
fun handleAutoSelect(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("LyricStickerEffectScene@b672.handleAutoSelect\$1")
    try {
        (self.target as LyricStickerEffectFragment).getEffectRecyclerView()
            ?.scrollToPosition(self.position)
        (self.target as LyricStickerEffectFragment).getEffectRecyclerView()?.let {
            HandlerHook.viewPost(it, ARunnableS117S0100000_32(self.target as LyricStickerEffectFragment, 147))
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("LyricStickerEffectScene@b672.handleAutoSelect\$1")
}

/**
 * The scroll target in x is position times itemWidth, so position 3 with itemWidth 200 scrolls to
 * 600. The time and index are recorded as soon as the scroll starts, not when it finishes.
 */
fun smoothScrollToItem(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("SlideSwitchLayout@16ac.smoothScrollToItem\$1")
    try {
        (self.target as AnimatedScrollView).smoothScrollTo(self.position * AnimatedScrollView.itemWidth, 0)
        (self.target as AnimatedScrollView).lastScrollTime = System.currentTimeMillis()
        (self.target as AnimatedScrollView).currentIndex = self.position
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("SlideSwitchLayout@16ac.smoothScrollToItem\$1")
}

/**
 * Smooth-scrolls the adapter's recycler view to position; when that view is null, nothing happens.
 */
fun autoClickDefaultApplyItem(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("LyricStickerEffectAdapter@5798.autoClickDefaultApplyItem\$1")
    try {
        (self.target as LyricAdapter).recyclerView?.smoothScrollToPosition(self.position)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("LyricStickerEffectAdapter@5798.autoClickDefaultApplyItem\$1")
}

/**
 * Scrolls only while the recycler view still has a parent, which avoids scrolling a view already
 * taken out of its layout.
 */
fun onItemClick(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("CenterSelectionView@80dd.<init>\$2\$onItemClick\$1")
    try {
        if ((self.target as CenterSelectionScene).recyclerView.parent != null) {
            (self.target as CenterSelectionScene).recyclerView.smoothScrollToPosition(self.position)
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("CenterSelectionView@80dd.<init>\$2\$onItemClick\$1")
}

/**
 * Sets the title to the effect name of the item at position. When items, the item or its effect is
 * null, the title text is set to null.
 */
fun highlightSelectionText(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("CenterSelectionView@80dd.highlightSelection\$1\$1")
    try {
        (self.target as CenterSelectionScene).titleView.text =
            (self.target as CenterSelectionScene).items?.let { ListProtector.get(it, self.position) }?.effect?.name
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("CenterSelectionView@80dd.highlightSelection\$1\$1")
}

/**
 * Runs highlightSelectionItem inside a trace span.
 */
fun highlightSelection(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("CenterSelectionView@80dd.highlightSelection\$1")
    try {
        self.highlightSelectionItem()
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("CenterSelectionView@80dd.highlightSelection\$1")
}

/**
 * Reverses the selected flag and refreshes the row under the same parent guard as onItemClick.
 * Unlike highlighting, it leaves the title text unchanged.
 */
fun lowlightSelection(self: ARunnableS42S0101000_32) {
    TraceLogger.begin("CenterSelectionView@80dd.lowlightSelection\$1")
    try {
        if ((self.target as CenterSelectionScene).recyclerView.parent != null) {
            (self.target as CenterSelectionScene).items?.let { ListProtector.get(it, self.position) }?.isSelected = false
            (self.target as CenterSelectionScene).adapter.notifyItemChanged(self.position)
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
    TraceLogger.end("CenterSelectionView@80dd.lowlightSelection\$1")
}

/**
 * The only task without tracing. A null callback makes it do nothing.
 */
fun notifyCallback(self: ARunnableS42S0101000_32) {
    try {
        (self.target as ScenePresenter).callback?.onPositionChanged(self.position)
    } catch (e: Throwable) {
        if (!ExceptionFilter.isRecoverable(e)) {
            throw e
        }
    }
}

/**
 * Has no try/catch, so a failed cast or call propagates out of run(). position is used directly as
 * the layout type.
 */
fun setAttributesLayoutType(self: ARunnableS42S0101000_32) {
    val helper = self.target as LiveStatusViewHelper
    val position = self.position
    TraceLogger.begin("StatusViewStyleableHelper@f964.setAttributes\$1L");
    (helper.view as LiveStatusView).setLayoutType(position)
    TraceLogger.end("StatusViewStyleableHelper@f964.setAttributes\$1L");
}
