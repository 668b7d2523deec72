/*
 * Carries the output path, size, settings JSON, HDR flag and three compile callbacks for one photo
 * compile, handing all but the path to StickerCompileRequest. CameraLayoutNLECompiler builds it
 * and passes it to the encode-settings builder and the compile listener.
 */
package app.ui

internal data class PhotoCompileRequest(
   val photoPath: String,
   override val outWidth: Int,
   override val outHeight: Int,
   override val settingsJson: String,
   override val containHdrSource: Boolean,
   val onCompileDone: () -> Unit,
   val onCompileProgress: (Float) -> Unit,
   val onCompileError: (Int, String) -> Unit
) : StickerCompileRequest(
   outWidth,
   outHeight,
   settingsJson,
   containHdrSource,
   onCompileDone,
   onCompileProgress,
   onCompileError
) {

   /**
    * Compares all eight properties in declaration order. The callbacks use their own equals, so
    * two requests with separately created callback objects can be unequal even when every other
    * field matches.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PhotoCompileRequest) return false

      if ((photoPath != other.photoPath)) return false
      if (!(outWidth == other.outWidth)) return false
      if (!(outHeight == other.outHeight)) return false
      if ((settingsJson != other.settingsJson)) return false
      if (!(containHdrSource == other.containHdrSource)) return false
      if (!(onCompileDone == other.onCompileDone)) return false
      if (!(onCompileProgress == other.onCompileProgress)) return false
      if (!(onCompileError == other.onCompileError)) return false

      return true
   }

   override fun hashCode(): Int {
      // Folds the same fields as equals with a 31 multiplier, so equal requests hash equally.
      var result = photoPath.hashCode()
      result = 31 * result + outWidth
      result = 31 * result + outHeight
      result = 31 * result + settingsJson.hashCode()
      result = 31 * result + ViewUtils5.hashBoolean(containHdrSource)
      result = 31 * result + onCompileDone.hashCode()
      result = 31 * result + onCompileProgress.hashCode()
      result = 31 * result + onCompileError.hashCode()
      return result
   }

   /**
    * Logs photoPath under the label outPhotoPath and settingsJson under externalSettingsJsonStr,
    * so log text does not match the property names.
    */
   override fun toString(): String {
      return StringBuilderUtils.toText(
         StringBuilderUtils.newBuilder().append("Photo(outPhotoPath=")
            .append(photoPath)
            .append(", outWidth=")
            .append(outWidth)
            .append(", outHeight=")
            .append(outHeight)
            .append(", externalSettingsJsonStr=")
            .append(settingsJson)
            .append(", containHdrSource=")
            .append(containHdrSource)
            .append(", onCompileDone=")
            .append(onCompileDone)
            .append(", onCompileProgress=")
            .append(onCompileProgress)
            .append(", onCompileError=")
            .append(onCompileError)
            .append(')')
      )
   }
}
