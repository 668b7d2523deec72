/*
 * Fills the QR code fragment's view when invoked. It dismisses any existing result view and
 * installs a new permission callback on the fragment. It then decodes the Base64 QR payload into a
 * bitmap, sets the five text labels and starts an asynchronous load of imageUrl into the provider
 * image. Views are looked up through getView each time, so a missing view or id leaves that field
 * unset rather than failing.
 */
package app.ui

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS137S0110000_25

/* Lambda: binds QR code image, labels and hint text in the fragment view. */
internal class QrCodeViewBinder(
    private val fragment: QrCodeFragment,
    private val title: String,
    private val qrBase64: String,
    private val subtitle: String,
    private val amount: String,
    private val footnote: String,
    private val hint: String,
    private val imageUrl: String,
    private val retryOnDenied: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        val f = fragment.getResultView()
        if (f != null) DialogHelper.dismiss(f)
        fragment.permissionCallback = AwS137S0110000_25(fragment, retryOnDenied, 19)
        val titleText = fragment.getView()?.findViewById<TextView>(R.id.x2_)
        val qrImage = fragment.getView()?.findViewById<ImageView>(R.id.k18)
        val subtitleText = fragment.getView()?.findViewById<TextView>(R.id.h2a)
        val amountText = fragment.getView()?.findViewById<TextView>(R.id.h2c)
        val footnoteText = fragment.getView()?.findViewById<TextView>(R.id.apl)
        val hintText = fragment.getView()?.findViewById<TextView>(R.id.apn)
        val provider = fragment.getView()?.findViewById<ImageView>(R.id.k0_)
        try {
            // substringAfter strips any prefix up to the first comma: "data:image/png;base64,AAAA"
            // decodes only "AAAA", while input with no comma is decoded whole.
            val bytes = Base64.decode(qrBase64.substringAfter(",", qrBase64), 0)
            val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            qrImage?.setImageBitmap(bmp)
        } catch (e: Exception) {
            // A decode failure goes to showError, and the labels below are still filled.
            ViewUtils5.showError(e)
        }
        titleText?.text = title
        subtitleText?.text = subtitle
        amountText?.text = amount
        footnoteText?.text = footnote
        hintText?.text = hint
        val req = ImageRequestFactory4.create(imageUrl)
        req.imageView = provider
        req.loadAsyncSafelyWithCallback(ImageLoadCallback27(fragment, 2))
    }
}
