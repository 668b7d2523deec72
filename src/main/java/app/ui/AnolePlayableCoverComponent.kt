/*
 * Builds the cover card of a playable ad from lazily parsed AnolePlayableCovertData. bindView
 * inflates the layout and stores its subviews in fields. It then styles them with gradients,
 * parsed label colors and rounded backgrounds, loads the thumbnail, shows or hides the title and
 * description, and attaches click listeners and theme components. When the data is null, bindView
 * returns right after super, so no layout is inflated and the view fields stay null.
 * onStateChanged later switches between the normal container and the clear-mode container when it
 * receives a clear-mode message.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.playableconvertcomponent.AnolePlayableCovertData
import com.ss.android.ugc.tiktok.lite.R

class AnolePlayableCoverComponent(
    model: AnoleComponentModel,
    adModel: AnoleADModel,
    componentContext: app.ui.ComponentContext2,
    context: Context
) :
    AnoleComponentBase2(model, adModel, componentContext, context) {

    /**
     * Parsing happens on the first read of playableData, which is the null check at the start of
     * bindView.
     */
    val playableDataLazy = LazyFactory2.createLazy {
        parseComponentData(AnolePlayableCovertData::class.java)
    }

    val playableData: AnolePlayableCovertData? by playableDataLazy

    val viewHelperLazy = LazyFactory2.createLazy {
        ScrollRecoverViewHelper(adModel, model)
    }

    override fun isSkippable(): Boolean {
        return false
    }

    override fun isReady(): Result7<Boolean?> {
        return Result7(true, null)
    }

    override fun bindView(group: ViewGroup, callback: app.ui.ComponentCallback) {
        super.bindView(group, callback)

        //parse data
        if (playableData == null) return

        //init view
        val inflater = ViewUtils5.getInflater(context)
        // attachToRoot is false, so the inflated view is stored in view and is not added to group
        // here.
        view = ViewUtils5.inflate(inflater,
            R.layout.ms,
            group,
            false)
        // A lookup returns null when the id is missing, and each later step is wrapped in ?.let,
        // so a missing subview is simply skipped.
        coverView = view?.findViewById(R.id.bnk)
        labelView = view?.findViewById(R.id.z_b)
        buttonView = view?.findViewById(R.id.q2y)
        thumbView = view?.findViewById(R.id.laa)
        titleView = view?.findViewById(R.id.q30)
        descView = view?.findViewById(R.id.q2z)
        leftIconView = view?.findViewById(R.id.chh)
        rightIconView = view?.findViewById(R.id.chf)

        //bind data

        //cover
        coverView?.let { coverView ->
            val drawable = GradientDrawable()
            // The gradient runs from transparent at the top to black at the bottom, behind the
            // card content.
            drawable.colors = intArrayOf(Color.TRANSPARENT, Color.BLACK)
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            coverView.background = drawable
        }
        //label
        labelView?.let { labelView ->
            labelView.text = playableData?.label?.text
            // A color string that does not parse gives null, which leaves the layout's default
            // text color in place.
            playableData?.label?.colorText?.let { textColor ->
                ColorParser7.parseColorOrNull(textColor)?.let {
                    labelView.setTextColor(it)
                }
            }
            // The background is replaced only when the color parses; it is a 4dp rounded rectangle
            // of that color.
            playableData?.label?.color?.let { backgroundColor ->
                ColorParser7.parseColorOrNull(backgroundColor)?.let {
                    val drawable = GradientDrawable()
                    drawable.setColor(ColorStateList.valueOf(it))
                    drawable.cornerRadius =
                        DpConverter2.dpToPx(4).toFloat()
                    labelView.background = drawable
                }
            }
        }
        //button
        buttonView?.let { buttonView ->
            val drawable = GradientDrawable()
            // If the view has no context or the attribute is unresolved, the color falls back to
            // 0, which as an ARGB int is fully transparent.
            val buttonBackColor = view?.context?.let {
                ThemeAttrResolver2.resolveAttrValueOrNull(R.attr.zc,
                    it)
            } ?: 0
            drawable.setColor(buttonBackColor)
            drawable.cornerRadius =
                DpConverter2.dpToPx(10).toFloat()
            buttonView.background = drawable
        }

        //thumb
        if (!TextUtils.isEmpty(playableData?.thumb)) {
            // An image request is made only for a non-empty thumb URL, and it targets the cached
            // thumb view.
            thumbView?.let { thumbView ->
                val factory = ImageRequestFactory4.fromUrlModel(toImageUrlModel(playableData?.thumb))
                factory.target = thumbView
                factory.loadSafely()
            }
        }

        //title
        if (StringUtils13.isNotEmpty(playableData?.title)) {
            // Visibility is set in both branches, so binding again with an empty title hides a
            // title shown earlier.
            titleView?.text = playableData?.title
            titleView?.let { ViewUtils5.setViewVisibility(it, View.VISIBLE) }
        } else {
            titleView?.let { ViewUtils5.setViewVisibility(it, View.GONE) }
        }

        //desc
        if (StringUtils13.isNotEmpty(playableData?.desc)) {
            descView?.text = playableData?.desc
            descView?.let {
                ViewUtils5.setViewVisibility(
                    it,
                    View.VISIBLE
                )
            }
        } else {
            descView?.let {
                ViewUtils5.setViewVisibility(
                    it,
                    View.GONE
                )
            }
        }

        //left icon
        leftIconView?.setOnVariantChangedListener {
        }

        //right icon
        rightIconView?.setOnVariantChangedListener {
        }

        //clear mode container
        view?.findViewById<View>(R.id.q31)?.let { clearModeView ->
            val drawable = GradientDrawable()
            // The clear-mode container gets the same top-to-bottom gradient shape as the cover,
            // with a different end color.
            drawable.colors = intArrayOf(Color.TRANSPARENT, 0x4D000000)
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            clearModeView.background = drawable
        }

        //sponsored label
        view?.findViewById<TextView>(R.id.ymc)?.let { scrollLabelView ->
            scrollLabelView.text = playableData?.label?.text
            // The sponsored label copies the main label's text, text color and rounded background,
            // using the same parsing rules.
            playableData?.label?.colorText?.let { textColor ->
                ColorParser7.parseColorOrNull(textColor)?.let { color ->
                    scrollLabelView.setTextColor(color)
                }
            }
            playableData?.label?.color?.let { backgroundColor ->
                val color = ColorParser7.parseColorOrNull(backgroundColor)
                color?.let {
                    val drawable = GradientDrawable()
                    drawable.setColor(ColorStateList.valueOf(it))
                    drawable.cornerRadius =
                        DpConverter2.dpToPx(4).toFloat()
                    scrollLabelView.background = drawable
                }
            }
        }

        //left icon
        leftIconView?.let { leftIconView ->
            ViewUtils5.setClickListenerButton(leftIconView, FunctionClickListener { })
        }

        //enter
        val enterClickListener = FunctionClickListener { }

        // One shared listener is attached to the label, button, thumbnail, title, description and
        // right icon, so they all react the same way.
        labelView?.let { ViewUtils5.setClickListener(it, enterClickListener) }
        buttonView?.let { ViewUtils5.setClickListenerView(enterClickListener, it) }
        thumbView?.let { ViewUtils5.setClickListenerImage(it, enterClickListener) }
        titleView?.let { ViewUtils5.setClickListener(it, enterClickListener) }
        descView?.let { ViewUtils5.setClickListener(it, enterClickListener) }
        rightIconView?.let {
            ViewUtils5.setClickListenerButton(
                it,
                enterClickListener
            )
        }
        // The cover gets NoOpClickListener37 rather than the shared listener.
        coverView?.let { ViewUtils5.setClickListenerView(NoOpClickListener37, it) }

        //theme
        ViewBinder9.bind(coverView, ComponentRegistry10.coverComponent.value)
        // Each cached view is paired with its matching registry component; a view that was not
        // found is passed as null.
        ViewBinder9.bind(labelView, ComponentRegistry10.labelComponent.value)
        ViewBinder9.bind(buttonView, ComponentRegistry10.buttonComponent.value)
        ViewBinder9.bind(thumbView, ComponentRegistry10.thumbComponent.value)
        ViewBinder9.bind(titleView, ComponentRegistry10.titleComponent.value)
        ViewBinder9.bind(descView, ComponentRegistry10.descComponent.value)
        ViewBinder9.bind(leftIconView, ComponentRegistry10.leftIconComponent.value)
        ViewBinder9.bind(rightIconView, ComponentRegistry10.rightIconComponent.value)
    }

    override fun onStateChanged(event: ComponentEvent2) {
        // Any event that is not a StateEvent2 carrying an AnolePlayableClearModeMessage is
        // ignored.
        val payload = ((event as? StateEvent2)?.payload as? AnolePlayableClearModeMessage ?: return)
        // The isBound check keeps the lookups below from running before binding has happened.
        if (isBound) {
            // In clear mode the inner container is hidden and the clear-mode container is shown;
            // otherwise the reverse applies.
            val innerContainerViewVisibility = if (payload.inClearMode) View.GONE else View.VISIBLE
            val clearModeSvViewVisibility = if (payload.inClearMode) View.VISIBLE else View.GONE
            this.view?.findViewById<View>(R.id.q36)?.let {
                ViewUtils5.setVisibility(innerContainerViewVisibility, it)
            }
            this.view?.findViewById<View>(R.id.q31)?.let {
                ViewUtils5.setVisibility(clearModeSvViewVisibility, it)
            }
        }
    }


    /**
     * These fields are filled only by bindView and stay null when the playable data is absent.
     */
    var coverView: View? = null
    var labelView: TuxTextView? = null
    var buttonView: View? = null
    var thumbView: SmartImageView? = null
    var titleView: TuxTextView? = null
    var descView: TuxTextView? = null
    var leftIconView: VariantIconButton? = null
    var rightIconView: VariantIconButton? = null
}
