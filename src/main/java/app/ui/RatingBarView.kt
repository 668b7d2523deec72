/*
 * Five-star rating view: it inflates its layout into itself, collects the five star icons in
 * order, and keeps submit disabled until a star is tapped. Each tap stores a one-based rating in
 * selectedIndex and enables submit, and pressing submit passes that rating to
 * config.onRatingSubmitted.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

class RatingBarView(context: Context, val config: RatingConfig) : LinearLayout(context, null, 0) {

    /**
     * Stars are kept in display order, so a star's list index plus one is its rating.
     */
    val stars = ArrayList<TuxIconView>()
    /**
     * Each lazy looks up its view only on first access, which must come after the layout is
     * inflated in init.
     */
    val titleLazy = LazyFactory2.createLazy { findViewById<TuxTextView>(R.id.r9) }

    val star1Lazy = LazyFactory2.createLazy { findViewById<TuxIconView>(R.id.rf) }

    val star2Lazy = LazyFactory2.createLazy { findViewById<TuxIconView>(R.id.rh) }

    val star3Lazy = LazyFactory2.createLazy { findViewById<TuxIconView>(R.id.ri) }

    val star4Lazy = LazyFactory2.createLazy { findViewById<TuxIconView>(R.id.rj) }

    val star5Lazy = LazyFactory2.createLazy { findViewById<TuxIconView>(R.id.rk) }

    val submitLazy = LazyFactory2.createLazy { findViewById<SubmitButton>(R.id.rg) }

    init {
        ViewUtils5.inflate(
            ViewUtils5.layoutInflater(context),
            R.layout.i1g,
            this,
            true
        )

        // These reads run after inflation, so findViewById can resolve the star views.
        stars.add(getStar1())
        stars.add(getStar2())
        stars.add(getStar3())
        stars.add(getStar4())
        stars.add(getStar5())

        getSubmit().isEnabled = false

        ViewUtils5.setSubmitListener(getSubmit(), View.OnClickListener {
            config.onRatingSubmitted(selectedIndex)
        })

        // Each listener captures its own i: tapping the third star (i = 2) sets selectedIndex to
        // 3.
        for (i in stars.indices) {
            ViewUtils5.setStarListener(ListProtector.get(stars, i), View.OnClickListener {
                selectedIndex = i + 1
                getSubmit().isEnabled = true
            })
        }
    }


    private fun getTitle(): TuxTextView {
        return titleLazy.value
    }


    private fun getStar1(): TuxIconView {
        return star1Lazy.value
    }

    private fun getStar2(): TuxIconView {
        return star2Lazy.value
    }

    private fun getStar3(): TuxIconView {
        return star3Lazy.value
    }

    private fun getStar4(): TuxIconView {
        return star4Lazy.value
    }

    private fun getStar5(): TuxIconView {
        return star5Lazy.value
    }

    fun getSubmit(): SubmitButton {
        return submitLazy.value
    }

    /**
     * Zero means no star chosen; submit is enabled only by a star tap, which sets a value from 1
     * to 5.
     */
    var selectedIndex = 0

}
