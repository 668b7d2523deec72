/*
 * Serializable event saying whether the CTA button shows, with optional content.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.FypCtaButton
import java.io.Serializable

data class ButtonShowEvent(
    val buttonShow: Boolean = false,
    val buttonContent: FypCtaButton? = null
) : Serializable
