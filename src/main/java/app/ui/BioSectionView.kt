/*
 * A compound view that inflates its own layout in init and finds its child views lazily, on first
 * use. bindModule fills in the title, the first icon (dark or light variant, chosen by dark mode)
 * and the first safety text from a ProductSafetyModule. It then posts a ProductSafetyModuleAction
 * to the root layout's message queue. applyTheme recolors both texts and the icon from one theme
 * attribute.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule
import com.ss.android.ugc.tiktok.lite.R

class BioSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each lazy lookup resolves on first access, so it relies on the inflate call in init having
     * already attached the child views.
     */
    private val rootLayout: ConstraintLayout by lazy {
        findViewById(R.id.al3)
    }

    private val bioTitle: TuxTextView by lazy {
        findViewById(R.id.bhg)
    }

    private val bioIcon: TuxIconView by lazy {
        findViewById(R.id.ao5)
    }

    private val bioContent: TuxTextView by lazy {
        findViewById(R.id.bhm)
    }

    private val bioRightIcon: TuxIconView by lazy {
        findViewById(R.id.zd)
    }

    init {
        inflate(context, R.layout.b2_, this)
    }

    fun applyTheme() {
        // If the attribute can't be resolved, the fallback color is DEFAULT_VALUE, which is 0.
        val textColor = (ThemeUtils.resolveInt(R.attr.a0z, context) ?: DEFAULT_VALUE)
        bioTitle.setTextColorRes(R.attr.a0z)
        bioContent.setTextColorRes(R.attr.a0z)
        bioIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        // Posting defers the refresh until the view's message queue runs it, after the recolor
        // calls above.
        rootLayout.post {
            rootLayout.refreshDrawableState()
        }
    }

    fun bindModule(
        module: ProductSafetyModule?,
        viewType: String?,
        entranceType: String?,
        modalPageParams: HashMap<String, Any>?,
        enterMethod: String?
    ) {
        // A null module leaves every view unchanged and posts no action.
        module?.let {
            it.title?.let { bioTitle.text = it }
            // Only the first icon entry is used, and an empty list skips the image load.
            it.iconList?.firstOrNull()?.let {
                // Pick the icon variant matching the current theme
                val tempIcon = if(DarkModeUtils.isDarkMode(context)) {
                    it.iconDark
                } else {
                    it.icon
                }
                val request = ImageLoader.load(tempIcon?.toImageUrlModel())
                request.targetView = bioIcon
                request.display()
            }
            // Only the first safety text entry is shown.
            it.safetyText?.firstOrNull()?.let {
                bioContent.text = it
            }

            rootLayout.post(ProductSafetyModuleAction(it, viewType, module, this, entranceType, modalPageParams, enterMethod))
        }
    }

    fun hideBioRightIcon() {
        // GONE also removes the icon from layout, so it takes no space.
        bioRightIcon?.let {
            it.setVisibility(View.GONE)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
