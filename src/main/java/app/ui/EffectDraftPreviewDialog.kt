/*
 * Shows a preview dialog for a chosen effect, taking its icon and name from either the draft
 * effect or the mobile effect of the selection. onCreate first binds the cover, card and
 * background views, then loads the icon and styles the background. It then builds the nav bar and
 * finally inflates an editable title field into the section card. The icon Uri is also pushed into
 * the shared view model's iconLiveData, and an observer reloads the cover whenever that value
 * changes.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * effectInfo picks the source, and its type ordinal selects draftEffect or mobileEffect. viewModel
 * is shared with the observer so the cover follows later icon changes.
 */
class EffectDraftPreviewDialog(context: Context, val effectInfo: DraftEffectSelection, val callback: EffectUpdateListener2, val viewModel: EffectDraftSubmissionListViewModel) : SharePanelController5(context, 0) {

    /**
     * Kept as a named property so the cover's click lambda can reach the constructor context.
     */
    val hostContext = context

    var coverView: CoverImageView? = null

    var sectionCard: SectionCardView? = null
    var backgroundContainer: FrameLayout? = null

    /**
     * iconFilePath and iconPath are both set to the same icon path in onCreate and stay null if
     * the selected effect is missing.
     */
    var iconFilePath: String? = null

    var effectName: String? = null

    /**
     * Holds the same value as effectName, assigned together when the title is shown.
     */
    var effectTitle: String? = null

    var iconPath: String? = null

    /**
     * Filled only inside showEffectTitle, from the inflated holder, so it stays null until a title
     * field has been built.
     */
    var subtitleView: SearchEditText? = null

    var hintTextView: TuxTextView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        coverView = findViewById(R.id.giu)
        sectionCard = findViewById(R.id.ght)
        backgroundContainer = findViewById(R.id.gh3)
        // The cover reference is read once into a local so both icon branches target the same
        // view.
        val coverView2 = coverView
        // Ordinal 0 uses draftEffect and 1 uses mobileEffect. Any other ordinal, or a null effect,
        // leaves the icon fields null and loads nothing into the cover.
        when (effectInfo.type.ordinal) {
            0 -> {
                val draftEffect = effectInfo.draftEffect
                if (draftEffect != null) {
                    iconFilePath = draftEffect.iconFilePath
                    iconPath = iconFilePath
                    val file = LocalFile(draftEffect.iconFilePath)
                    // The value is set before the observer is registered below. Because LiveData
                    // hands its current value to a new active observer, the cover can receive this
                    // Uri a second time through the observer.
                    viewModel.iconLiveData.value = Uri.fromFile(file)
                    val imageRequest = ImageRequestFactory.create(file)
                    imageRequest.requestListener = ScaleType2.FIT_CENTER
                    imageRequest.target = coverView2
                    ViewUtils2.submit(imageRequest)
                }
            }
            1 -> {
                val mobileEffect = effectInfo.mobileEffect
                if (mobileEffect != null) {
                    iconFilePath = mobileEffect.iconFilePath
                    iconPath = iconFilePath
                    val file2 = LocalFile(mobileEffect.iconFilePath)
                    viewModel.iconLiveData.value = Uri.fromFile(file2)
                    val imageRequest2 = ImageRequestFactory.create(file2)
                    imageRequest2.requestListener = ScaleType2.FIT_CENTER
                    imageRequest2.target = coverView2
                    ViewUtils2.submit(imageRequest2)
                }
            }
        }
        // Runs only when the container exists. It draws rounded 15dp corners and a 1dp-based
        // stroke, with both colors taken from theme attributes.
        backgroundContainer?.background = backgroundContainer?.context?.let { context ->
            BackgroundBuilder().apply {
                backgroundColorRes = R.attr.zd
                cornerRadius = DpConverter2.dp(15)
                strokeWidth = DimensionUtils2.dp(DpConverter2.dp(1))
                strokeColorRes = R.attr.bw
            }.build(context)
        }
        // Tapping the cover opens the edit dialog with the host context.
        coverView?.let { ViewUtils2.bindClickListener(it, { CheckoutUtils10.showEditDialog(this@EffectDraftPreviewDialog.hostContext, 61) }) }
        setupNavBar()
        // Same ordinal choice as above. A null effect leaves effectName null and skips the title
        // row entirely.
        when (effectInfo.type.ordinal) {
            0 -> {
                val draftEffect = effectInfo.draftEffect
                if (draftEffect != null) {
                    effectName = draftEffect.effectName
                    effectTitle = effectName
                    showEffectTitle(draftEffect.effectName)
                }
            }
            1 -> {
                val mobileEffect = effectInfo.mobileEffect
                if (mobileEffect != null) {
                    effectName = mobileEffect.effectName
                    effectTitle = effectName
                    showEffectTitle(mobileEffect.effectName)
                }
            }
        }
        // Observes only when a lifecycle owner can be found for the context. The coverView!!
        // throws if the cover id was not found in the layout.
        FollowStatusMapper.getLifecycleOwner(context)?.let {
            viewModel.iconLiveData.observe(it, { uri: Uri? ->
                ATSettingsServiceI.getIESApi().load(uri, coverView!!)
            })
        }
    }

    /**
     * Adds a single tick action that dismisses the dialog. If the nav bar id is missing, the safe
     * call skips all setup.
     */
    fun setupNavBar() {
        val navBar = findViewById<TuxNavBar?>(R.id.gb4)
        navBar?.setNavActions(NavActionGroup().apply {
            title = SheetTitle().apply {
                text = ResourceUtils5.getStringRes(R.string.hz2)
            }
            setActions(arrayOf<NavAction>(NavIconAction().apply {
                initDefaults()
                iconSpec = IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_tick_fill_small
                    tintAttr = R.attr.a0r
                }
                setClickAction { this@EffectDraftPreviewDialog.dismiss() }
                enabled = true
            }))
            visible = true
        })
    }

    /**
     * The inflated root is cast with as?, so a layout whose root is not an EditTextHolder3
     * silently shows no title field. The title is set before the text watcher is added, so the
     * initial text is not reported to it.
     */
    fun showEffectTitle(str: String) {
        val editTextHolder = ViewUtils2.inflate(
            R.layout.d8i, ViewUtils2.wrapContext(this.context), null
        ) as? EditTextHolder3
        editTextHolder?.apply {
            setTitle(str)
            // Both the input's line count and the max lines are pinned to 1, keeping the name on a
            // single line.
            inputView.setLines(1)
            setMaxLines(1)
            reset()
            setEditable(true)
            setHint(ResourceUtils5.getStringRes(R.string.i7l))
            hintTextView = TuxTextView(context, null, 6, 0)
            subtitleView = findViewById(R.id.gdk)
            subtitleView?.textAlignment = 5
            addTextWatcher(EditTextWatcher3(this@EffectDraftPreviewDialog, this, 2))
            // The holder becomes the card's content field. A null sectionCard leaves the editor
            // unattached.
            sectionCard?.setContentFieldView(this)
            sectionCard?.setTitleText(ResourceUtils5.getStringRes(R.string.ido))
        }
    }
}
