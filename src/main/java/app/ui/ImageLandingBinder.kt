/*
 * Resets the image view's resettable when incoming ImageData differs from the ImageDataHolder in
 * the assembly's item params. Equal data leaves the view alone.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingItemBaseAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData

class ImageLandingBinder(val assembly: ImageLandingItemBaseAssem) : ImageDataCallback {
    override fun onImageData(data: ImageData) {
        if (data != (ItemParamsProvider.paramsOf(assembly) as ImageDataHolder).imageData) {
            assembly.getImageView()?.resettable?.reset()
        }
    }
}
