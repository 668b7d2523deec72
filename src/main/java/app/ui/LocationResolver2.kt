/*
 * Reads GPS coordinates from an image's EXIF data inside a permission request that carries the
 * given certificate. It checks the coordinates, resolves them through GeoAddressResolver, and
 * writes the resolved latitude and longitude strings into outputs[0] and outputs[1].
 */
package app.ui

import android.media.ExifInterface
import com.bytedance.bpea.cert.token.TokenCert

/**
 * Helper to resolve location from media files
 */
object LocationResolver2 {
    
    /**
     * Attempt to get latitude/longitude using ExifInterface.
     * Returns true if coordinates were successfully obtained in outputs.
     */
    @JvmStatic
    fun resolveLocation(
        exif: ExifInterface,
        outputs: Array<String?>, // out[0] = lat, out[1] = lng
        certificate: TokenCert?
    ): Boolean {
        val request = PermissionRequest3(
            certificate,
            "ExifInterface_getLocation", 
            arrayOf("location"), 
            BpeaCertScene.BPEA_ENTRY.type, 
            "Collect", 
            771
        )
        
        // getLatLong fills this buffer with latitude at index 0 and longitude at index 1.
        val buffer = FloatArray(2)
        
        val result = PermissionDispatcher.call(request) {
            Pair(exif.getLatLong(buffer), exif.getAttribute(ExifInterface.TAG_GPS_STATUS))
        } as Pair<Boolean, String?>
        
        // Coordinates count only if getLatLong succeeded and the GPS status tag is not "V", the
        // EXIF value for a void measurement; case and surrounding spaces are ignored, and a
        // missing status is accepted.
        if (result.first && !(result.second ?: "").trim().equals("V", ignoreCase = true)) {
             val lat = buffer[0].toDouble()
             val lng = buffer[1].toDouble()
             
             // When isValid rejects the pair, outputs stay unchanged and the method returns false.
             if (CoordinateValidator.isValid(lat, lng)) {
                 val resolvedAddress = GeoAddressResolver.resolve(lat, lng, certificate)
                 outputs[0] = resolvedAddress.latitude
                 outputs[1] = resolvedAddress.longitude
                 return true
             }
        }
        return false
    }
}
