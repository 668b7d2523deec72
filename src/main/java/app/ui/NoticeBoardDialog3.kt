/*
 * Builds a bottom sheet for a noticeboard template whose text, visibility and click handlers
 * depend on the passed TemplateOperationParams. onCreate looks up the views into nullable fields,
 * then branches on templateType and, for type 0, on whether the template author is the signed-in
 * user or templates are enabled. Every handler goes through setThrottledClick with a 500 ms window
 * and receives this dialog plus an integer code or a captured value. The fields stay null until
 * onCreate runs, so nothing should read them earlier.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS127S0101000_26
import kotlin.jvm.internal.AwS134S1100000_26
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS588S0100000_26

class NoticeBoardDialog3(val params: TemplateOperationParams) : BaseBottomDialog(params.context) {

    /**
     * Each view field is filled by findViewById in onCreate and used only through ?., so an id
     * missing from the layout just skips that view's setup instead of throwing.
     */
    var headerView: View? = null
    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var primaryActionText: TextView? = null
    var secondaryActionText: TextView? = null
    var primaryActionView: View? = null
    var secondaryActionView: View? = null
    var confirmView: View? = null
    var dismissView: View? = null

    override fun createLayoutInflater(): LayoutInflater {
        // Inflation for this dialog goes through Logger25.wrapInflater around the inflater the
        // base class supplies.
        return Logger25.wrapInflater(super.createLayoutInflater())
    }

    override fun getLayoutRes(): Int {
        return R.layout.gbr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The lookups follow super.onCreate; any id not found in the dialog's view tree leaves its
        // field null.
        headerView = findViewById(R.id.wt9)
        titleText = findViewById(R.id.wt6)
        subtitleText = findViewById(R.id.wt7)
        primaryActionText = findViewById(R.id.wta)
        secondaryActionText = findViewById(R.id.wtc)
        primaryActionView = findViewById(R.id.wt5)
        secondaryActionView = findViewById(R.id.wt_)
        confirmView = findViewById(R.id.wtb)
        dismissView = findViewById(R.id.wt3)

        dismissView?.let {
            // Dismiss taps within 500 ms of the previous one are throttled, as with every handler
            // below.
            setThrottledClick(500, it, AwS575S0100000_13(this, 3))
        }

        // Only values 0 and 1 are handled; any other templateType keeps the layout's default texts
        // and gets only the header and dismiss handlers attached at the end.
        when (params.templateType) {
            0 -> {
                val info = params.info.authorInfo
                // A null authorInfo gives a null userId, so the first test passes only if
                // currentUserId is also null; otherwise the full view depends on
                // isTemplateEnabled().
                if (info?.userId == UserService.getInstance().user().currentUserId || NoticeboardTemplateManager.isTemplateEnabled()) {
                    subtitleText?.let { ViewVisibility4.setVisibility(0, it) }
                    // itemPos and subtitleStr are captured by the primary and confirm handlers
                    // below, so they must be final before those handlers are built.
                    var itemPos = 1
                    var subtitleStr = ""
                    
                    // privateStatus 1 selects one set of strings and itemPos 2; any other value,
                    // including 0, keeps itemPos 1 and the other set.
                    if (params.info.privateStatus == 1) {
                        titleText?.setText(DisplayUtils3.getStringResource(R.string.wp8))
                        subtitleText?.setText(DisplayUtils3.getStringResource(R.string.wp7))
                        subtitleStr = DisplayUtils3.getStringResource(R.string.wol)
                        itemPos = 2
                    } else {
                        titleText?.setText(DisplayUtils3.getStringResource(R.string.wp_))
                        subtitleText?.setText(DisplayUtils3.getStringResource(R.string.wp9))
                        subtitleStr = DisplayUtils3.getStringResource(R.string.wok)
                    }
                    
                    primaryActionText?.setText(DisplayUtils3.getStringResource(R.string.w8s))
                    secondaryActionText?.setText(DisplayUtils3.getStringResource(R.string.wp6))
                    
                    // For example, privateStatus 1 builds AwS127S0101000_26(this, 2, 0) for the
                    // primary view, and confirm receives the string read from R.string.wol.
                    primaryActionView?.let { setThrottledClick(500, it, AwS127S0101000_26(this, itemPos, 0)) }
                    secondaryActionView?.let { setThrottledClick(500, it, AwS588S0100000_26(this, 8)) }
                    confirmView?.let { setThrottledClick(500, it, AwS134S1100000_26(this, subtitleStr, 0)) }
                } else {
                    // In this branch confirm and subtitle are hidden, secondary text keeps its
                    // layout value, and the two actions get codes 9 and 10.
                    confirmView?.let { ViewHider.hide(it) }
                    subtitleText?.let { ViewHider.hide(it) }
                    titleText?.setText(DisplayUtils3.getStringResource(R.string.wp4))
                    primaryActionText?.setText(DisplayUtils3.getStringResource(R.string.w8s))
                    
                    primaryActionView?.let { setThrottledClick(500, it, AwS588S0100000_26(this, 9)) }
                    secondaryActionView?.let { setThrottledClick(500, it, AwS588S0100000_26(this, 10)) }
                }
            }
            1 -> {
                // Type 1 hides everything except title and primary action, which is the only one
                // to get a handler here.
                secondaryActionView?.let { ViewHider.hide(it) }
                confirmView?.let { ViewHider.hide(it) }
                subtitleText?.let { ViewHider.hide(it) }
                titleText?.setText(DisplayUtils3.getStringResource(R.string.wp3))
                primaryActionView?.let { setThrottledClick(500, it, AwS588S0100000_26(this, 12)) }
            }
        }
        
        // Header and dismiss handlers are attached after the branch, so they apply to every
        // templateType.
        headerView?.let { setThrottledClick(500, it, AwS575S0100000_13(this, 5)) }
        dismissView?.let { setThrottledClick(500, it, AwS575S0100000_13(this, 6)) }
    }
}
