/*
 * Places a meme-song text sticker into an NLE editor model and keeps it in sync. On construction
 * it finds a slot by the model's uuid, or makes a new track and slot. It fills the slot with a
 * text-sticker segment built from the model's lyric, font, color, animation and timestamps, and
 * turns the sticker's pixel position into slot transforms. It then stores the resulting slot uuid
 * back in the model. Attaching waits until the container is laid out, and a visibility live state
 * drives detach and attach. updateStickerSlot rebuilds the segment and swaps the slot only when
 * its content changed, so the uuid held here and in memeModel must follow every swap.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLEStyRecognizedWord
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecInt
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.vesdk.VESize

class MemeSongTextStickerPresenter(
    private val editorHost: StickerEditorHost?,
    private val videoSize: VESize,
    private val memeModel: ObservableState<MemeSongTextStickerModel>,
    stickerState: ObservableState<BaseStickerModel>,
    private val lifecycleOwner: LifecycleOwner,
    private val container: FrameLayout,
    val params: HashMap<String, String>
) : app.ui.BaseStickerPresenter(editorHost, videoSize, stickerState, lifecycleOwner, container) {

    /**
     * Falls back to a new editor from EditorFactory when editorHost or its editor is null; the
     * slot then lives only in that editor.
     */
    private val nleEditor: NLEEditor =
        editorHost?.getEditor() ?: EditorFactory.createEditor()

    override fun getPriority(): Int = zOrderBase

    private val zOrderBase = 2000

    /**
     * With a laid-out container the slot is rebuilt and the base attach runs at once; otherwise
     * both wait for the first layout change.
     */
    override fun attach() {
        // 容器尚未布局时，等布局完成后再继续
        if (!container.isLaidOut) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes it one-shot, so later layout changes
                    // neither rebuild the slot nor attach again.
                    container.removeOnLayoutChangeListener(this)
                    updateStickerSlot()
                    // The labeled super is needed because a plain super inside the anonymous
                    // object would refer to the listener's own supertype.
                    super@MemeSongTextStickerPresenter.attach()
                }
            })
            return
        }
        updateStickerSlot()
        super.attach()
    }

    init {
        val baseStickerModel = memeModel.value.baseStickerModel
        val nleModel = nleEditor.LJIIIIZZ()
        var targetTrack = NLETrack()
        var targetSlot = NLETrackSlot()
        var isNewTrack = true
        // An empty uuid keeps the fresh track and slot. Otherwise every slot of every track is
        // compared, and the break ends only the current track's inner loop.
        if (memeModel.value.uuid.isNotEmpty()) {
            for (track in nleModel.tracks) {
                for (slot in track.LJIILLIIL()) {
                    if (slot.uuid == memeModel.value.uuid) {
                        isNewTrack = false
                        targetTrack = track
                        targetSlot = slot
                        break
                    }
                }
            }
        }
        targetTrack.setEnable(true)
        targetTrack.setExtra("StickerTrackType", "TEXT")
        targetTrack.setExtra("track_type", "sticker")
        targetTrack.LJJI(TrackType.STICKER)
        targetSlot.startTime = baseStickerModel.startTime.toLong()
        // The slot starts at the sticker's startTime but ends at nleModel.maxTargetEnd, not at the
        // sticker's own endTime.
        targetSlot.endTime = nleModel.maxTargetEnd
        val textSticker = buildTextSticker()
        targetSlot.LJJIZ(textSticker)
        // Dividing by half the video width maps pixels to editor units: translateX 180 on a
        // 720-wide video gives 0.5.
        targetSlot.transformX = 2 * baseStickerModel.translateX / videoSize.width
        // Y is negated, so a downward client offset becomes negative: translateY 320 on a
        // 1280-high video gives -0.5.
        targetSlot.transformY = -2 * baseStickerModel.translateY / videoSize.height
        // Rotation is flipped and reduced with Kotlin %, which keeps the dividend's sign: rotation
        // 450 gives -90.
        targetSlot.rotation = -baseStickerModel.rotation % 360
        "\nclientX=${baseStickerModel.translateX}, clientY=${baseStickerModel.translateY}," +
                "\nnleX=${targetSlot.transformX}, nleY=${targetSlot.transformY}"
        var slotUuid: String
        val allTextTracks = nleModel.getTextTracks()
        // Only a track still on layer 0 is given a layer, and a reused track that is the only text
        // track keeps layer 0. Otherwise the track goes one above the highest text-track layer:
        // layers 0 and 3 give 4, and no text tracks give 0. The list is read before addTrack, so a
        // new track is not counted.
        if (targetTrack.layer == 0 && (isNewTrack || allTextTracks.size != 1)) {
            targetTrack.layer = allTextTracks.map { it.layer }.maxOrNull()?.plus(1) ?: 0
        }
        // A new slot is attached to its new track and the track is added to the model. An existing
        // slot is replaced by a deep clone that already carries the values set above. The uuid
        // comes from whichever slot ends up in the track.
        if (isNewTrack) {
            targetTrack.LIZIZ(targetSlot)
            nleEditor.LJIIIIZZ().addTrack(targetTrack)
            slotUuid = targetSlot.uuid
        } else {
            val clonedSlot = NLETrackSlot.LJIIL(targetSlot.deepClone(true))
            targetTrack.LJIL(targetSlot)
            targetTrack.LIZIZ(clonedSlot)
            slotUuid = clonedSlot.uuid
        }
        // Stored here and in memeModel so that updateStickerSlot, and any later presenter for the
        // same model, looks up this slot.
        uuid = slotUuid
        refreshEditor(nleEditor)
        memeModel.value.uuid = uuid
        bindLiveStates()
        // The MemeSongVisibleProperty live state is observed with lifecycleOwner at STARTED. False
        // detaches; true goes through attach, which rebuilds the slot before attaching.
        memeModel.getLiveState(MemeSongVisibleProperty).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { visible ->
            if (!visible) {
                detach()
            } else {
                attach()
            }
        }
        // Attaches once at construction whatever the visibility value is; with an unlaid container
        // this still waits for layout.
        attach()
    }

    /**
     * Builds a new segment from the current memeModel.value on every call, so callers install or
     * compare it without sharing one instance.
     */
    fun buildTextSticker(): NLESegmentTextSticker {

        fun buildLyricRichText(lyric: String, appLang: String, scale: Float): NLETextRichContent {
            val fontModel = memeModel.value.fontModel
            val phoneDpi = DpConverter.dpToPx(2)
            val multiColorText = TextStickerUtils.parseRichContentList(appLang)

            val defaultTypefaceWeight = 700.0f
            val defaultTailColor = arrayListOf(0.0f, 0.0f, 1.0f, 1.0f)
            val defaultTailColorRandom = arrayListOf(0.0f, 0.0f, 1.0f, 1.0f)
            val defaultFlowerBorderPic = arrayListOf(0.0f, 0.0f, 1.0f, 1.0f)
            val defaultAdaptiveStrokeParams = arrayListOf(0.5f, 0.7f, 1.0f, 0.8f)

            // Every positional style field takes a fixed default, and only richTextData is
            // replaced below. Two entries scale inversely with fontModel.fontSize: fontSize 24
            // gives 12/24 = 0.5 and 6/24 = 0.25.
            val biReaderText = NLETextRichContent(
                2,
                "",
                NleRichText(
                    content = "",
                    fontPath = null,
                    blankSentenceArray = null,
                    textSize = 48.0f,
                    bold = false,
                    shadowAlpha = 0.0f,
                    shadowOffset = null,
                    shadowColor = null,
                    strokeThicknessArray = arrayListOf(0.0f, 0.0f),
                    strokeColorAlpha = 0.2f,
                    strokeColorRGB = null,
                    colorTable = null
                ),
                0,
                0,
                true,
                arrayListOf(0.0f, 0.0f, 0.0f, 1.0f),
                true,
                phoneDpi,
                true,
                true,
                arrayListOf(12.0f / fontModel.fontSize, 6.0f / fontModel.fontSize),
                arrayListOf(0.0f, 0.0f),
                0.0f,
                0,
                0.04f,
                0.15f,
                0.18f,
                0.0f,
                0.0f,
                defaultTypefaceWeight,
                arrayListOf(-1.0f, -1.0f),
                1,
                254,
                multiColorText,
                false,
                "...",
                "",
                false,
                false,
                defaultTailColor,
                defaultTailColorRandom,
                defaultFlowerBorderPic,
                false,
                1.0f,
                defaultAdaptiveStrokeParams,
                true,
                false
            )

            // rich text
            biReaderText.richTextData = NleRichText(
                content = lyric,
                fontPath = Pair(
                    fontModel.fontResId,
                    fontModel.localPath
                ),
                blankSentenceArray = null,
                textSize = DensityUtils.dpScale(fontModel.fontSize) * scale,
                bold = false,
                shadowAlpha = 0.0f,
                shadowOffset = null,
                shadowColor = null,
                strokeThicknessArray = ArrayList<Float>(2).apply {
                    this.add(0.0f)
                    this.add(0.0f)
                },
                strokeColorAlpha = 0.2f,
                strokeColorRGB = null,
                colorTable = null
            )
            // richText is still unset here; the caller derives it from richTextData after updating
            // the color.
            return biReaderText
        }

        // Pairs the lyric lines with start and end times in milliseconds, written to the native
        // word object through direct JNI setters.
        fun buildRecognizedWord(): NLEStyRecognizedWord {
            val word = NLEStyRecognizedWord()
            val lyrics = VecString(memeModel.value.lyrics)
            NLEEditorJniJNI.NLEStyRecognizedWord_setText(word.LIZ, word, VecString.LJ(lyrics), lyrics)
            val startTimeVec = VecInt()
            val endTimeVec = VecInt()
            for (timeStamp in memeModel.value.timeStamps) {
                // 时间戳转为毫秒
                startTimeVec.LIZJ(((ListProtector.get(timeStamp, 0) as Number).toDouble() * 1000).toInt())
                endTimeVec.LIZJ(((ListProtector.get(timeStamp, 1) as Number).toDouble() * 1000).toInt())
            }
            NLEEditorJniJNI.NLEStyRecognizedWord_setStartTime(word.LIZ, word, startTimeVec.LL, startTimeVec)
            NLEEditorJniJNI.NLEStyRecognizedWord_setEndTime(word.LIZ, word, endTimeVec.LL, endTimeVec)
            return word
        }

        // Combines the animation resource path, the song length, a true flag and the recognized
        // words into the sticker animation.
        fun buildFxStyle(): NLEStyStickerAnim {
            val anim = NLEStyStickerAnim()
            val resource = NLEResourceNode()
            resource.LJIIIIZZ(memeModel.value.animationPath)
            anim.LJI(resource)
            // songDuration is in seconds here, so 15 becomes 15000.
            anim.LJII(memeModel.value.songDuration * 1000) // 转成ms
            anim.LJIIIIZZ(true)
            val recognizedWord = buildRecognizedWord()
            NLEEditorJniJNI.NLEStyStickerAnim_setRecognizedWord(anim.LIZ, anim, recognizedWord.LIZ, recognizedWord)
            return anim
        }

        val nleStickerSegment = NLESegmentTextSticker().apply {
            LJIILL()
            val model = memeModel.value
            // 以720宽度为基准，按贴纸容器宽度换算字号缩放
            val scale = 720f / model.baseStickerModel.containerWidth * 0.24f

            // scale is 720 / containerWidth * 0.24, so a 1080-wide container gives 0.16 and a
            // 720-wide one gives 0.24; it multiplies the dp-scaled font size. A missing
            // appLanguage becomes an empty string.
            val richContent = buildLyricRichText(
                lyric = model.textStr,
                appLang = params["appLanguage"].orEmpty(),
                scale = scale
            ).also { content ->
                content.updateColor(1, model.color)

                // rich text
                content.richText = content.richTextData.toLabelStr()
            }

            // The rich content goes in as JSON and the plain text separately. updateStickerSlot
            // compares whole segments through LJIIJJI().
            this.LJIILLIIL(richContent.toJsonStr())
            this.LJIILJJIL(memeModel.value.textStr)
            this.LJII(buildFxStyle())
        }
        return nleStickerSegment
    }

    /**
     * Searches every track for the slot holding the current uuid and replaces it only if the
     * rebuilt segment differs.
     */
    fun updateStickerSlot() {
        nleEditor.LJIIIIZZ().tracks.forEach { track ->
            val slot = track.LJIILLIIL()
                .firstOrNull { it.uuid == uuid }
            if (slot != null) {
                // The slot's present segment is wrapped so it can be compared with a freshly built
                // one.
                val prevTextSticker = NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                val newTextSticker = buildTextSticker()
                // Equal results leave the model and editor untouched, so repeated attaches without
                // content changes do not swap slots.
                if (newTextSticker.LJIIJJI() != prevTextSticker.LJIIJJI()) {
                    // 内容变化时，用新的slot替换旧slot
                    val tempCopySlot = NLETrackSlot.LJIIL(slot.deepClone(true))
                    tempCopySlot.LJJIZ(newTextSticker)
                    track.LJIL(slot)
                    track.LIZIZ(tempCopySlot)
                    refreshEditor(nleEditor)
                    // Both the presenter and memeModel take the clone's uuid. Because forEach goes
                    // on, later tracks are searched with this new uuid.
                    uuid = tempCopySlot.uuid
                    memeModel.value.uuid = uuid
                }
            }
        }
    }
}
