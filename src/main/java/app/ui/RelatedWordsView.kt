/*
 * Renders related words as reusable cells inside a layout that is inflated on first use. bind
 * copies the words and the logging model into fields, grows or shrinks the cell container to match
 * the list, and then writes each word's text into its cell. Click handlers read those fields when
 * a click happens, so cells created by an earlier bind log the current words.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.RelatedWord
import com.ss.android.ugc.tiktok.lite.R

class RelatedWordsView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated and attached to this view on first access, so nothing is added until
     * bind runs.
     */
    private val layoutLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.gfq, this, false).also(::addView)
    }

    private val layout: View
        get() = layoutLazy.value

    private var rsMobModel: RSMobModel? = null
    private val items = mutableListOf<RelatedWord>()

    fun bind(model: RsWordModel) {
        val list = model.relatedWords
        items.clear()
        items.addAll(list)
        rsMobModel = model.rsMobModel
        layout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // If the container is missing, bind stops after updating the stored words and the
        // visibility.
        val group = layout.findViewById<ViewGroup>(R.id.t50) ?: return
        // Add or remove word cells until the child count matches the word list.
        var diff = list.size - group.childCount
        // For example, with 2 cells and 5 words diff starts at 3 and three cells are inflated;
        // with 5 cells and 2 words the last three are removed.
        while (diff != 0) {
            if (diff > 0) {
                val view = LayoutInflater.from(group.context).inflate(R.layout.f5c, group, false)
                view.setPressedForeground(alpha = 0f)
                view.setOnClickListener {
                    // The index is resolved at click time instead of being captured, so it matches
                    // the current word list.
                    val index = group.indexOfChild(view)
                    items.getOrNull(index)?.let { word ->
                        RSEventLogUtils.sendRelatedWordsCellEvent(word, index, rsMobModel)
                    }
                }
                view.setOnLongClickListener(
                    WordLongClickListener(
                        parent = group,
                        child = view,
                        target = this
                    )
                )
                view.listenLayout(postLayout = {
                    OptimizeForViewsUtils.setPivot(
                        parent = group,
                        child = view
                    )
                })
                group.addView(view)
                diff--
            } else {
                group.removeViewAt(group.childCount - 1)
                diff++
            }
        }
        group.children.forEachIndexed { index, view ->
            view.findViewById<TextView>(R.id.seb)?.text = list[index].text
        }
    }
}
