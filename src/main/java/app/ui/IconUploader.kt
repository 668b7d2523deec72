/*
 * Uploads a cropped icon image and replaces the token stored in the shared state's uploadIconKeys
 * for that icon's category.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadImageConfig

class IconUploader(val state: AmePreUploadData) {
    suspend fun uploadIcon(
        config: UploadImageConfig,
        cropIconData: CropIconData,
    ): UploadResult {
        val cropIconPath = cropIconData.cropIconPath
        val trimIcon = if (cropIconPath.startsWith("file://")) cropIconPath.replace("file://", "") else cropIconPath
        val uploadResult = DiyPropUploader.uploadImage(trimIcon, config)
        val token = uploadResult.uri ?: ""
        // An upload counts as a success only with both the success flag and a non-empty uri.
        val isSuccess = uploadResult.isSuccess && token.isNotEmpty()
        ToolsLog.info("AmeEffectPublisher", "UploadIconTask done, cost ${uploadResult.costMs}, isSuccess $isSuccess, code ${uploadResult.code}")
        // Earlier entries for this category are removed even when the upload fails, so a failure
        // leaves the category with no token.
        state.uploadIconKeys.removeAll { it.categoryIconType == cropIconData.categoryIconType }
        if (isSuccess) {
            state.uploadIconKeys.add(UploadIconTokenData(token = token, categoryIconType = cropIconData.categoryIconType, iconPath = cropIconData.iconPath, assetId = cropIconData.assetId))
        }
        return uploadResult
    }
}
