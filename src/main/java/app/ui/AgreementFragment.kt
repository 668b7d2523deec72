/*
 * Inflates the agreement screen and, once the view exists, styles its title and turns the
 * agreement sentence into text with two clickable segments. The sentence is one formatted string
 * that contains both link labels. The resource service turns it into spans that highlight those
 * labels in a themed color. A link movement method makes the spans tappable. The view fields are
 * filled only in onActivityCreated, so they stay null until then, and every use goes through a
 * safe call.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AgreementFragment : BaseFragment<AiTheaterProfileIntroContinueState, IntroContinueAction>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The theme is set before inflation, and inflation uses the scene context instead of the
        // inflater passed in.
        setTheme(R.style.y5)
        return LayoutInflater.from(requireSceneContext()).inflate(R.layout.ere, container, false) as ViewGroup
    }

    /**
     * The view references are null until onActivityCreated assigns them from the inflated view.
     */
    var titleView: TuxTextView? = null
    var agreementTextView: TuxTextView? = null
    var footerView: View? = null
    var confirmButton: TuxButton? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView = requireView().findViewById(R.id.cxx)
        agreementTextView = requireView().findViewById(R.id.cxy)
        footerView = requireView().findViewById(R.id.cxq)
        confirmButton = requireView().findViewById(R.id.cxp)
        // This typeface is built once and handed to the title styling call together with the same
        // 36f size.
        val textStyle = FontHelper.createTypeface(
            0f,
            800,
            36f,
            0f,
            36f,
        )
        titleView?.let {
            TuxTextView.LJJJIL(it, 36f, 43, textStyle, 0f)
        }

        agreementTextView?.let { textView ->
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
            // The same two label strings are inserted into the sentence and passed as highlight
            // items, so the spans are matched against identical text.
            val clickable1 = getString(R.string.cw8)
            val clickable2 = getString(R.string.cw7)
            val color = ThemeAttrResolver2.resolveColor(
                R.attr.a0r,
                requireSceneContext(),
            )
            val actionItems = ArrayList<ToolbarActionItem>().apply {
                add(
                    ToolbarActionItem(
                        clickable1,
                        color,
                        Integer.valueOf(52),
                    ) {
                    },
                )
                add(
                    ToolbarActionItem(
                        clickable2,
                        color,
                        Integer.valueOf(52),
                    ) {
                    },
                )
            }

            val resourceService = AIKitServiceLocator.getResourceService()
            // If no resource service is registered, spanned is null and the text view ends up with
            // no text.
            val spanned = resourceService?.buildHighlightText(
                requireSceneContext().getString(R.string.cw6, clickable1, clickable2),
                actionItems,
            )
            textView.text = spanned
        }

        confirmButton?.let { button ->
            button.setClickListener() {
            }
        }

        stateStore().state(LoadingProperty5).LJIIIZ(this, Lifecycle.State.STARTED) {
        }
    }
}
