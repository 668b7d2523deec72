/*
 * Adapts image-loading listener events to three function objects given at construction: submit,
 * final image set and failure. Each override passes its arguments unchanged to the matching
 * function, so the listener keeps no state of its own beyond those functions. The two-argument
 * constructor fills the submit handler from LambdaDispatcher2.getArr(25).
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

class EffectIconListener : BaseImageListener3 {

    // 图片 request 提交回调
    private val submitCallback: (Uri?, View?) -> Unit

    // 图片请求完成回调
    private val finalImageCallback: FourArgCallback<Uri?, View?, ImageSize?, Animatable?, Unit>

    // 图片请求失败回调
    private val failureCallback: ThreeArgCallback<Uri?, View?, Throwable?, Unit>

    /**
     * CameraEffectDisplayCoroutine uses this form and supplies only the final-image and failure
     * handlers.
     */
    constructor(
        finalImageCallback: FourArgCallback<Uri?, View?, ImageSize?, Animatable?, Unit>,
        failureCallback: ThreeArgCallback<Uri?, View?, Throwable?, Unit>
    ) : this(LambdaDispatcher2.getArr(25), finalImageCallback, failureCallback)

    constructor(
        submitCallback: (Uri?, View?) -> Unit,
        finalImageCallback: FourArgCallback<Uri?, View?, ImageSize?, Animatable?, Unit>,
        failureCallback: ThreeArgCallback<Uri?, View?, Throwable?, Unit>
    ) {
        this.submitCallback = submitCallback
        this.finalImageCallback = finalImageCallback
        this.failureCallback = failureCallback
    }

    override fun onSubmit(uri: Uri?, view: View?) {
        submitCallback.invoke(uri, view)
    }

    /**
     * A null uri, view or throwable is passed through to the handler as is.
     */
    override fun onFailure(uri: Uri?, view: View?, e: Throwable?) {
        failureCallback.invoke(uri, view, e)
    }

    override fun onFinalImageSet(
        uri: Uri?,
        view: View?,
        imageInfo: ImageSize?,
        anim: Animatable?
    ) {
        // imageInfo and anim may be null; the handler receives them unchanged.
        finalImageCallback.invoke(uri, view, imageInfo, anim)
    }
}
