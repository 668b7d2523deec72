/*
 * Binds a form footer's container view to a page state. In the ready state it shows the container,
 * labels the footer "Submit" and attaches a debounced click listener that wraps the form assem. In
 * the loading state it uses a resource-string label and a different listener. Any other state
 * hides the container.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem.PcsFormFooterAssem
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.tiktok.lite.R

class FormFooterBinder(val assem: PcsFormFooterAssem) : Function2<UIAssem, Any?, Unit> {

    override fun invoke(uiAssem: UIAssem, state: Any?) {
        val containerView = uiAssem.getContainerView()
        // States are compared with ==, so only the ReadyState4 and LoadingState28 instances match,
        // and anything else, including null, falls through to setGone.
        if (state == ReadyState4.INSTANCE) {
            setVisible(containerView)
            val footerView = assem.footerView
            // The label and the listener are set under separate null checks on footerView, so a
            // missing view skips both without failing.
            if (footerView != null) {
                footerView.setText("Submit")
            }
            val submitAssem = assem
            val confirmView =
                submitAssem.footerView
            if (confirmView != null) {
                ViewUtils5.setDebouncedClick(
                    FormSubmitClickListener(
                        submitAssem
                    ),
                    confirmView
                )
            }
        } else if (state == LoadingState28.INSTANCE) {
            setVisible(containerView)
            val footerView = assem.footerView
            if (footerView != null) {
                footerView.setText(DisplayUtils3.getStringResource(R.string.xjq))
            }
            val confirmView =
                assem.footerView
            if (confirmView != null) {
                ViewUtils5.setDebouncedClick(
                    FooterClickListener2(
                        assem
                    ),
                    confirmView
                )
            }
        } else {
            setGone(containerView)
        }
    }
}
