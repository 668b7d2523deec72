/*
 * Reads media metadata through ApiCallHooks.extractMetadata: each getter passes its own integer
 * key code and the same EncodedString, and returns the raw string or null. getLocationWithToken
 * takes the certificate path instead. It tags the TokenCert, wraps it in a CertWrapper, reports
 * the call to ApiCallMonitor and runs the extraction via CallRunner.runChecked. It then parses two
 * signed coordinates, checks them with CoordinateValidator and returns the lat and lng that
 * GeoAddressResolver gives back.
 */
package app.ui

import android.media.MediaMetadataRetriever
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.text.a0

object MediaLocationExtractor {
    /**
     * Like every getter here, this does no parsing, and a null result passes straight through.
     */
    fun getMimeType(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            12,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }

    fun getDuration(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            9,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }

    fun getBitrate(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            20,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }

    fun getLocationWithToken(mediaMetadataRetriever: MediaMetadataRetriever, tokenCert: TokenCert): Array<String>? {
        // The report to ApiCallMonitor comes before extraction, so it happens on every call,
        // including calls that return null.
        tokenCert.attachCustomInfo("dataflowID", 1476403202)
        val certWrapper = CertWrapper(
            tokenCert,
            "MediaMetadataRetriever_extractMetadata",
            arrayOf("location"),
            BpeaEntry.BPEA_ENTRY.getType(),
            "Collect",
            800
        )
        ApiCallMonitor.onApiCall(
            certWrapper,
            "android/media/MediaMetadataRetriever",
            "extractMetadata(I)Ljava/lang/String;",
            MapUtils.singletonMapOf(Pair("keyCode", 23))
        )
        // The result is cast to String?, and a null or empty string ends the call with null.
        val retVal = CallRunner.runChecked(certWrapper) {
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
        } as String?
        if (retVal == null || retVal.length == 0) {
            return null
        }
        val coordValues: String = a0.LJJLIL(retVal, "/", retVal)
        // Signs of the first two coordinates in the ISO 6709 location string
        var firstSign = 0
        var secondSign = 0
        var pos = 0
        // Scans for the first two '+' or '-' characters and records their signs; with fewer than
        // two, null is returned.
        while (pos < coordValues.length) {
            val current = coordValues[pos]
            val isSignChar = current == '+' || current == '-'
            if (isSignChar) {
                if (firstSign != 0) {
                    secondSign = if (current == '-') -1 else 1
                    break
                }
                firstSign = if (current == '-') -1 else 1
            }
            pos++
        }
        if (firstSign == 0 || secondSign == 0) {
            return null
        }
        // Splitting on both signs puts the text before the first sign in parts[0] and the unsigned
        // magnitudes in parts[1] and parts[2]. Traced: "+37.5-122.1" gives signs 1 and -1, parts
        // "", "37.5" and "122.1", and values 37.5 and -122.1; any further signed field is ignored.
        val parts = coordValues.split("+", "-")
        if (parts.size < 3) {
            return null
        }
        val xStr = (ListProtector.get(parts, 1) as String).trim()
        val longDouble = FloatParser.toDoubleOrNull(xStr)
        if (longDouble == null) {
            return null
        }
        val longValue = longDouble * firstSign

        val yStr = (ListProtector.get(parts, 2) as String).trim()
        val longDouble2 = FloatParser.toDoubleOrNull(yStr)
        if (longDouble2 == null) {
            return null
        }
        val longValue2 = longDouble2 * secondSign

        // Values rejected here end the call with null before GeoAddressResolver is reached.
        if (!CoordinateValidator.isValid(longValue, longValue2)) {
            return null
        }
        val coords = Pair(longValue, longValue2)
        val coordArray = GeoAddressResolver.resolve(coords.first, coords.second, tokenCert)
        return arrayOf<String>(coordArray.lat, coordArray.lng)
    }

    /**
     * Named after the key code it passes.
     */
    fun getMetadata25(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            25,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }

    fun getVideoHeight(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            19,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }

    fun getVideoRotation(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            24,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }

    fun getVideoWidth(mediaMetadataRetriever: MediaMetadataRetriever): String? {
        return ApiCallHooks.extractMetadata(
            mediaMetadataRetriever,
            18,
            EncodedString(
                "dzBzEgAjS8/YVFkiQFyUaP/mqC5RLlqtbe36LtVGH/KjmBqnU8Oh8UPnA3naxTYRzK3xGiG6X9+gTFYttt1eFA==",
                null
            )
        )
    }
}
