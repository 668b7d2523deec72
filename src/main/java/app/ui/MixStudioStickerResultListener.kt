/*
 * Shows a toast only when the sticker result reports a finished download; other keys, a false or
 * missing flag, or a null context show nothing.
 */
package app.ui

import android.os.Bundle

import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment
import com.ss.android.ugc.tiktok.lite.R

class MixStudioStickerResultListener(private val fragment: MixStudioBaseFragment) : FragmentResultListener {
    override fun onFragmentResult(result: Bundle, requestKey: String) {
       if (requestKey == "STICKER_RESULT") {
           if(result.getBoolean("DOWNLOADED_RESULT")) {
               // The text is read from the fragment's context, so without one no toast is built.
               this.fragment.context?.run {
                   val toast = ToastBuilder6(fragment)
                   toast.setText(this@run.getString(R.string.jzh))
                   toast.show()
               }

           }
       }
     }

}
