/*
 * Clickable text span that runs the given action and then reports a guidance click tagged
 * to_set_perk for the fragment's selected index.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.video.SubOnlyVideoContentFragment

class PerkSpan(
    private val action: () -> Unit,
    private val fragment: SubOnlyVideoContentFragment
) : ClickableSpan() {
    private val tag = "to_set_perk"
    override fun onClick(widget: View) {
        action()
        fragment.reportGuidanceClick(fragment.selectedIndex, tag)
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the superclass link styling but turns off the underline.
        ds.isUnderlineText = false
    }
}
