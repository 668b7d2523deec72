/*
 * Dispatches a one-argument callback to one of eleven bodies chosen by kind, and kinds outside 0
 * to 10 return null. Each body casts target to the receiver it needs: a points holder, an edit-bar
 * presenter, a hashtag panel, a public-screen presenter or a public-screen widget. Kinds 0 and 10
 * return a Long position adjusted by a price. The other kinds act by side effect and return Unit
 * or null, and several pairs (1/2, 3/4, 5/7) run identical bodies.
 */
package Y

import X.ConstantsHolder23
import X.EditBarPresenter
import X.HashTagPanel
import X.PublicScreenItemListener
import X.PublicScreenPresenter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget
import java.util.ArrayList
import kotlin.jvm.functions.Function1

// Merged one-argument lambdas; kind selects the body
class PublicScreenLambdaBundle(var target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * For any kind, target ends up holding the presenter passed in, which suits kinds 5 to 7
     * because they cast target to PublicScreenPresenter.
     */
    constructor(dispatcher: PublicScreenPresenter, kind: Int) : this(dispatcher as Any, kind) {
        if (5 - kind == 0) { this.target = dispatcher; return }
        this.target = dispatcher
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> computeEffectPoints(p1)
            1 -> resetConstants(p1)
            2 -> refreshConstants(p1)
            3 -> searchHashTag(p1)
            4 -> searchHashTagRetry(p1)
            5 -> collectAcceptedType(p1)
            6 -> onRoomVisibilityChanged(p1)
            7 -> addAcceptedType(p1)
            8 -> attachRecyclerView(p1)
            9 -> resetEditBar(p1)
            10 -> computeEditBarPoints(p1)
            else -> null
        }
    }

    // Current position, adjusted for effect keys "2" and "3"
    private fun computeEffectPoints(price: Any?): Any? {
        val holder = target as ConstantsHolder23
        val model = holder.effectModel
        // The price must be a non-null Float and is truncated toward zero before any arithmetic,
        // so 2.9f becomes 2.
        val p = (price as Float).toLong()
        var r = holder.currentPosition()
        val k = model?.getKey()
        // Worked example with position 100 and price 3.0f: key "2" gives 100 + 6 = 106; key "3"
        // gives 100 − 3 + 6 = 103; any other key, or a null model, gives 100.
        if (k == "2") {
            r += p * 2
        } else if (k == "3") {
            r -= p
            // Dividing by 0.5f doubles p as a Float, so together with the subtraction above key
            // "3" nets +p.
            val f = p / 0.5f
            r += f.toLong()
        }
        return r
    }

    // Sets the state flag and refreshes
    private fun resetConstants(effect: Any?): Any {
        // The argument is ignored, and the flag is assigned before updatePoints and refreshView so
        // that both run with the value 1.
        val target = this.target as ConstantsHolder23
        target.stateFlag = 1
        target.updatePoints()
        target.refreshView()
        return Unit
    }

    // Sets the state flag and refreshes
    private fun refreshConstants(ignored: Any?): Any {
        val target = this.target as ConstantsHolder23
        target.stateFlag = 1
        target.updatePoints()
        target.refreshView()
        return Unit
    }

    // searchHashTag
    private fun searchHashTag(first: Any?): Any? {
        (target as HashTagPanel).searchCurrentHashTag()
        // Kinds 3 and 4 both ignore their argument and return null rather than Unit.
        return null
    }

    // searchHashTag
    private fun searchHashTagRetry(tag: Any?): Any? {
        (target as HashTagPanel).searchCurrentHashTag()
        return null
    }

    // collectAcceptedType
    private fun collectAcceptedType(type: Any?): Any {
        val cache = (target as PublicScreenPresenter).filter
        // The argument must be a non-null Int or the cast throws, and the type is added only while
        // the filter reports itself enabled.
        val intValue = type as Int
        if (cache.isEnabled()) {
            cache.acceptedTypes.add(intValue)
        }
        return Unit
    }

    // Shows or hides depending on whether the key is the target key
    private fun onRoomVisibilityChanged(roomKey: Any?): Any {
        val target = this.target as PublicScreenPresenter
        val visibilityOwner = target.dispatcher
        val state = target.roomState
        // If either the dispatcher or the room state is missing, visibility is left unchanged.
        if (visibilityOwner == null || state == null) return Unit
        // The comparison is reference identity, so an equal key held in a different object counts
        // as a mismatch and hides the dispatcher.
        if (roomKey === target.getTargetKey()) {
            visibilityOwner.show()
            state.isVisible = true
        } else {
            visibilityOwner.hide()
            state.isVisible = false
        }
        return Unit
    }

    // collectAcceptedType
    private fun addAcceptedType(type: Any?): Any {
        val cache = (target as PublicScreenPresenter).filter
        val intValue = type as Int
        if (cache.isEnabled()) {
            cache.acceptedTypes.add(intValue)
        }
        return Unit
    }

    // onRecyclerAttached
    private fun attachRecyclerView(recyclerView: Any?): Any {
        val target = this.target as PublicScreenWidget
        // With no presenter nothing happens; otherwise every listener receives the same
        // RecyclerView, and the listener list must actually be an ArrayList or the cast throws.
        target.publicScreenPresenter?.let { presenter ->
            for (listener in presenter.dispatcher.itemListeners as ArrayList<PublicScreenItemListener>) {
                listener.onRecyclerAttached(recyclerView as RecyclerView)
            }
        }
        return Unit
    }

    // Sets the state flag and refreshes
    private fun resetEditBar(effect: Any?): Any {
        // This body matches kinds 1 and 2 but works on the edit-bar presenter and refreshes
        // effects instead of points.
        val target = this.target as EditBarPresenter
        target.stateFlag = 1
        target.refreshEffects()
        target.refreshView()
        return Unit
    }

    // Current position, adjusted for effect keys "2" and "3"
    private fun computeEditBarPoints(price: Any?): Any? {
        // The arithmetic is the same as kind 0, but the position comes from the presenter's
        // editor. With price 1.5f, p is 1, so position 10 with key "3" gives 10 − 1 + 2 = 11.
        val holder = target as EditBarPresenter
        val model = holder.effectModel
        val p = (price as Float).toLong()
        var r = holder.editor.currentPosition()
        val k = model?.getKey()
        if (k == "2") {
            r += p * 2
        } else if (k == "3") {
            r -= p
            val f = p / 0.5f
            r += f.toLong()
        }
        return r
    }
}
