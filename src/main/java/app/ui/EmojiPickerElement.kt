/*
 * Builds an emoji element whose resolution shows a bottom sheet of emojis and suspends until the
 * sheet resolves. resolveElement fetches the list from the pluggable EmojiRepository and fails on
 * a fetch error, a missing repository or an empty list. Otherwise it fills a seven-column grid and
 * shows the sheet. The close button resumes with null, cancelling the sheet cancels the coroutine,
 * and EmojiSelectionCallback gets the same continuation and sheet holder. A non-null emoji becomes
 * SelectedElementData tagged EMOJI_ALL with badgeCount.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.EmojiRepository
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.EmojiItemCell
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.suspendCancellableCoroutine

class EmojiPickerElement(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val badgeCount: Int?
) : BlurredBackgroundView(
    context
) {

    public override val layoutRes: Int = R.raw.icon_emoji_fill
    public override val mediaType: ContentType2 = ContentType2.EMOJI;
    /**
     * Computed once at construction and returned by isEnabled, so the element reports enabled only
     * if CoCreationSupport.isEnabled() was false at that moment.
     */
    private val dismissible = !CoCreationSupport.isEnabled()

    public override fun isEnabled(): Boolean {
        return dismissible
    }

    /**
     * Returns (data, null); a null emoji from the close button gives (null, null), while a
     * cancelled sheet makes this call throw CancellationException instead of returning.
     */
    public override suspend fun resolveElement(): Pair<SelectedElementData?, EntryPage?> =
        suspendCancellableCoroutine<Emoji?> { continuation ->
            val emojis = try {
                // A null service yields null here, which is reported below as a missing
                // repository; a MixStudioException from the fetch reaches the caller through the
                // continuation.
                pluggableSpi(EmojiRepository::class.java)?.getEmojiList()
            } catch (e: MixStudioException) {
                continuation.resumeWithException(e)
                return@suspendCancellableCoroutine
            }
            if (emojis == null) {
                continuation.resumeWithException(MixStudioException("Cannot find EmojiRepository"))
                return@suspendCancellableCoroutine
            }
            if (emojis.isEmpty()) {
                continuation.resumeWithException(MixStudioException("No emojis from server"))
                return@suspendCancellableCoroutine
            }
            // The holder is created before the listeners and read by them at click time; while its
            // element is still null, the close handler skips dismiss.
            val sheet = ObjectRef<TuxSheet>()
            val titleParams = NavActionGroup().also { group ->
                SheetTitle().apply {
                    text = context.getString(R.string.jyq)
                    type = "title"
                }.also { group.title = it }
                group.addHeaders(
                    NavIconAction().apply {
                        applyDefaults()
                        iconRes = R.raw.icon_x_mark_small
                        setClickListener {
                            // Close button: finish without a selection and hide the sheet
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                            sheet.element?.dismiss()
                        }
                    }
                )
            }
            val view = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(
                    CommentRecyclerView(context, null).apply {
                        itemAnimator = null
                        registerCellTypes(EmojiItemCell::class.java)
                        layoutManager =
                            GridLayoutManager(context, 7)
                        (adapter as PowerAdapter).LLLILZJ(
                            EmojiSelectionCallback(continuation, sheet),
                            EmojiSelectionCallback::class.java
                        )

                        // Each Emoji is wrapped in EmojiItem for the adapter; with 7 columns, 15
                        // emojis fill two full rows and leave one in a third.
                        state.setItems(emojis.map { item -> EmojiItem(item) }, null)
                    },
                    MarginParamsFactory.createMarginParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        DimenUtils3.toPx(DpConverter.toDp(IntWrapper.wrap(5))),
                        0, 0, 248
                    )
                )
            }

            // The sheet is shown inside apply and stored in the holder once apply returns; click
            // handlers read the holder later, when it is set.
            sheet.element = SheetBuilder2(false, 0).sheet
                .apply {
                    LLJJ = titleParams
                    LLJJI = null
                    LLJILJIL = view
                    LL = DialogInterface.OnCancelListener {
                        // This is guarded like the close button, so a continuation that is already
                        // completed is not cancelled again; cancelling makes resolveElement throw.
                        if (continuation.isActive) {
                            continuation.cancel()
                        }
                    }
                    show(fragmentManager, "EmojiPickerSheet")
                }
        }?.let {
            SelectedElementData(
                EmojiSelectElement(it),
                PromptSource.EMOJI_ALL, badgeCount, false
            )
        } to null

    public override fun onDetached() {
    }

    public override fun getBadgeCount() = badgeCount

    public override fun getPromptType() = PromptSource.EMOJI_ALL
}
