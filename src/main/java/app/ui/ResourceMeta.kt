/*
 * Holds the description of one resource as a mutable record: name, text, checksum, type codes,
 * URI, download mode, and optional Loki, face recognition, Lynx, asset and sticker extras. The
 * no-argument constructor gives every field an empty string, 0, null or an empty list, and callers
 * then set the fields one by one. equals and hashCode cover all fifteen fields, so changing any
 * field after the object is stored as a map key or set element changes its hash.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta
import com.bytedance.android.livesdk.gift.assets.LynxResource
import com.bytedance.android.livesdk.gift.assets.VideoResource
import com.bytedance.android.livesdk.gift.model.AssetExtra
import com.bytedance.android.livesdk.gift.model.LokiExtraContent

class ResourceMeta {
    var name: String
    var describe: String
    var md5: String
    /**
     * Int codes start at 0, and this class assigns no meaning to any value.
     */
    var resourceType: Int
    var resourceUri: String
    var downloadType: Int
    var lokiExtraContent: LokiExtraContent?
    var videoResourceList: List<VideoResource>
    var faceRecognitionArchiveMeta: FaceRecognitionMeta?
    var lynxUrlSettingsKey: String?
    var downgradeResourceType: Int
    var lynxResource: LynxResource?
    var assetExtra: AssetExtra?
    var stickerAssetVariant: Int
    var stickerAssetVariantReason: Int

    constructor() {
        this.name = ""
        this.describe = ""
        this.md5 = ""
        this.resourceType = 0
        this.resourceUri = ""
        this.downloadType = 0
        this.lokiExtraContent = null
        this.videoResourceList = ArrayList<VideoResource>()
        this.faceRecognitionArchiveMeta = null
        this.lynxUrlSettingsKey = null
        this.downgradeResourceType = 0
        this.lynxResource = null
        this.assetExtra = null
        this.stickerAssetVariant = 0
        this.stickerAssetVariantReason = 0
    }

    override fun hashCode(): Int {
        var result: Int
        // Combines all fifteen fields in declaration order with a multiplier of 31. Int fields are
        // added as raw values, and nullable fields add 0 when null.
        result = name.hashCode()
        result = 31 * result + describe.hashCode()
        result = 31 * result + md5.hashCode()
        result = 31 * result + resourceType
        result = 31 * result + resourceUri.hashCode()
        result = 31 * result + downloadType
        result = 31 * result + (lokiExtraContent?.hashCode() ?: 0)
        result = 31 * result + videoResourceList.hashCode()
        result = 31 * result + (faceRecognitionArchiveMeta?.hashCode() ?: 0)
        result = 31 * result + (lynxUrlSettingsKey?.hashCode() ?: 0)
        result = 31 * result + downgradeResourceType
        result = 31 * result + (lynxResource?.hashCode() ?: 0)
        result = 31 * result + (assetExtra?.hashCode() ?: 0)
        result = 31 * result + stickerAssetVariant
        result = 31 * result + stickerAssetVariantReason
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another ResourceMeta whose every field is equal. The video list is
        // compared by its contents, so two fresh instances with separate empty lists are equal.
        return java.lang.Boolean.valueOf((this === other) || (other is ResourceMeta) && (this.name == other.name) && this.describe == other.describe && this.md5 == other.md5 && this.resourceType == other.resourceType && this.resourceUri == other.resourceUri && this.downloadType == other.downloadType && this.lokiExtraContent == other.lokiExtraContent && this.videoResourceList == other.videoResourceList && this.faceRecognitionArchiveMeta == other.faceRecognitionArchiveMeta && this.lynxUrlSettingsKey == other.lynxUrlSettingsKey && this.downgradeResourceType == other.downgradeResourceType && this.lynxResource == other.lynxResource && this.assetExtra == other.assetExtra && this.stickerAssetVariant == other.stickerAssetVariant && this.stickerAssetVariantReason == other.stickerAssetVariantReason)
    }

    override fun toString(): String {
        // Concatenates every field in declaration order, and nested objects and the list print
        // through their own toString.
        return "ResourceMeta(name=" + this.name + ", describe=" + this.describe + ", md5=" + this.md5 + ", resourceType=" + this.resourceType + ", resourceUri=" + this.resourceUri + ", downloadType=" + this.downloadType + ", lokiExtraContent=" + this.lokiExtraContent + ", videoResourceList=" + this.videoResourceList + ", faceRecognitionArchiveMeta=" + this.faceRecognitionArchiveMeta + ", lynxUrlSettingsKey=" + this.lynxUrlSettingsKey + ", downgradeResourceType=" + this.downgradeResourceType + ", lynxResource=" + this.lynxResource + ", assetExtra=" + this.assetExtra + ", stickerAssetVariant=" + this.stickerAssetVariant + ", stickerAssetVariantReason=" + this.stickerAssetVariantReason + ')'
    }
}
