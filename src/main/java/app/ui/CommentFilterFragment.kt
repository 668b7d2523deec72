/*
 * Shows a three-option visibility picker as radio cells inside a rounded card, with a nav bar
 * holding a close icon. Once the activity is created, each section's radio accessory is wired to
 * send one fixed option through mobHook's onRadioChanged. The close icon runs the clicked action
 * of uiRequiredAction when one is present.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class CommentFilterFragment : BaseFragment2<AITheaterProfileVisibilityState, AITheaterProfileVisibilityAction>(), NavBarProvider {

    var sectionOneView: CellView? = null
    var sectionTwoView: CellView? = null
    var sectionThreeView: CellView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return LayoutInflateProxy.inflate(inflater, R.layout.fcw, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The card gets an attribute-resolved background, or 0 with no scene context, plus a 26f
        // corner radius; a missing card skips both.
        findViewById(R.id.rhs)?.let { rootCard ->
            val bg = sceneContext?.let { resolveAttr(R.attr.a0p, it) } ?: 0
            rootCard.setBackgroundColor(bg)
            rootCard.setCornerRadius(26f)
        }
        // A missing id leaves the field null, but a view of another type throws at the cast.
        sectionOneView = findViewById(R.id.rs1) as CellView?
        sectionTwoView = findViewById(R.id.i8v) as CellView?
        sectionThreeView = findViewById(R.id.r7d) as CellView?

        listFromArray(arrayOf(sectionOneView, sectionTwoView, sectionThreeView)).clearForeground()
        stateManager().stateFor(VisibilityStateKey.INSTANCE).observeWithState(this, Lifecycle.State.STARTED) { _ ->
        }
        // The second section sends PUBLIC and the first sends FRIENDS; each listener ignores its
        // checked argument and sends its option on every call.
        val radioOne = sectionTwoView?.accessory as? RadioCell
        radioOne?.setOnCheckedChangeListener { p1 -> mobHook?.onRadioChanged?.accept(PostCommentFromHomepageVisibilityOption.PUBLIC) }
        val radioTwo = sectionOneView?.accessory as? RadioCell
        radioTwo?.setOnCheckedChangeListener { p1 -> mobHook?.onRadioChanged?.accept(PostCommentFromHomepageVisibilityOption.FRIENDS) }
        val radioThree = sectionThreeView?.accessory as? RadioCell
        radioThree?.setOnCheckedChangeListener { p1 -> mobHook?.onRadioChanged?.accept(PostCommentFromHomepageVisibilityOption.PRIVATE) }
    }

    override fun createNavBarState(): ModelBuilder {
        val builder = ModelBuilder()
        builder.title = NavTitle().also { it.title = requireSceneContext().getString(R.string.cx7) }
        val closeAction = TuxIconConfig().also {
            it.applyDefaults()
            it.iconSpec = R.raw.icon_x_mark_small
            it.setOnIconView { uiRequiredAction?.uiAction?.clicked?.run() }
        }
        builder.setFooters(arrayOf(closeAction))
        return builder
    }
}
