/*
 * Turns a request body into a decoded string for logging or parameter use. getDecodedBody writes
 * the body out and URL-decodes it after escaping stray percent signs and plus signs.
 * getParamFromBody reads the body with its declared charset; form-urlencoded bodies become JSON
 * with decoded keys and string values, and other bodies are URL-decoded whole. Failures are
 * reported through ErrorReporter and fall back to the raw data or an empty string.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.retrofit2.client.Request
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

object RequestBodyUtils {

    /**
     * Converts "a=x&n=12" into {"a":"x","n":12}. Only the text between the first and second "=" is
     * kept, a later duplicate key overwrites an earlier one, and a part without "=" throws an
     * index error, which is reported before the original data is returned.
     */
    fun formToJsonString(data: String): String {
      return try {
        val json = JSONObject()
        val params = data.split("&")
        for (param in params) {
          val keyValue = param.split("=")
          val key = keyValue[0]
          var value: Any = keyValue[1]
          // toIntOrNull guards the parse, so "99999999999" stays a string while "12" becomes an
          // Int.
          if (value.toString().toIntOrNull() != null) value = CastIntegerProtector.parseInt(value.toString())
          json.put(key, value)
        }
        ViewUtils5.toJsonString(json)
      }catch (e: Exception) {
        ErrorReporter.report(ErrorCode.ERR97, null, HashMap<String, String>().apply {
          put("exception_description", data)
          put("exts", e.message.toString())
        })
        data
      }
    }

    @Throws(IOException::class)
    fun getDecodedBody(request: Request): String {
      val byteStream = ByteArrayOutputStream()
      val bodyStr: String = try {
        request.body.writeTo(byteStream)
        // Decodes with the platform default charset. Any failure while writing the body gives an
        // empty string instead of an exception.
        byteStream.toString()
      }catch (e: Exception){
        ""
      }finally {
        byteStream.close()
      }
      val inputBody = bodyStr

      //    网络请求解码： 1. 恢复原始的 % 字符 2. 恢复原始的 + 字符 3. 进行一次 URLDecoder 解码
      val tmpInput = inputBody.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25") // 匹配不到 % 后面的两个字符有16进制之一的情况，恢复%字符，因为这种情况是属于原始的
      // Example: "a%2Bb+c%zz" first becomes "a%2Bb+c%25zz", then "a%2Bb%2Bc%25zz", which decodes
      // to "a+b+c%zz", so a plus stays a plus rather than turning into a space.
      val outputBody =
        URLDecoder.decode(tmpInput.replace("\\+".toRegex(), "%2B"), StandardCharsets.UTF_8.name()) // 恢复+字符,并进行解码

      return outputBody;
    }


    /**
     * 1. 对body进行解码 -> 等同于解码URL
     * 2. 如果是application/x-www-form-urlencoded -> 转换为 json
     *
     * */
    fun getParamFromBody(request: Request): String {
      // runCatching is inline, so the returns inside exit getParamFromBody directly. Any exception
      // reaches getOrElse, which reports the URL and returns an empty string.
      return runCatching {
        val byteStream = ByteArrayOutputStream()

        val mBody = request.body
        StringBuilder().apply {
          append("getParamFromBodyNew request mimeType = ")
          append(mBody?.mimeType())
        }.toString()

        mBody?.writeTo(byteStream)
        var inputBody: String? = null
        CatchUtils.runSafely {
          // decode with the charset declared in the mime type, if any
          val charset = mBody?.mimeType()?.substringAfter("charset=", "")
          if (!charset.isNullOrEmpty()) {
            inputBody = byteStream.toString(charset)
          }
        }
        if (inputBody == null) {
          inputBody = byteStream.toString()
        }
        try {
          byteStream.close()
        } catch (e: CancellationException) {
          // Cancellation is rethrown so that it is not swallowed. Any other close error is
          // ignored.
          throw e
        } catch (e: Throwable) {
        }
        // Only an exact match takes the form path. A form mime type carrying a charset parameter
        // is URL-decoded as one string instead.
        val tmpInput = if (request.body?.mimeType() == "application/x-www-form-urlencoded") {
          val formJson = formToJsonString(inputBody ?: "")
          // If the form could not be turned into JSON, formToJsonString returns the raw data,
          // decodeFormJson then yields null, and the raw string is decoded as a whole.
          return decodeFormJson(formJson) ?: decodeFormPart(formJson)
        } else {
          inputBody ?: ""
        }
        return URLDecoder.decode(tmpInput.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25").replace("\\+".toRegex(), "%2B"), StandardCharsets.UTF_8.name())
      }.getOrElse {
        ErrorReporter.report(ErrorCode.ERR96, null, HashMap<String, String>().apply {
          put("exception_description", request.url)
        })

         ""
      }

    }

    /**
     * Returns null when the input is not a JSON object. Example: {"q":"a%20b","n":5} becomes
     * {"q":"a b","n":5}; the keys and the string values are decoded, and numbers are kept
     * unchanged.
     */
    private fun decodeFormJson(jsonStr: String): String? {
      val json = try { JSONObject(jsonStr) } catch (e: JSONException) { return null }
      val decoded = JSONObject()
      for (key in json.keys()) {
        val value = json.get(key)
        decoded.put(decodeFormPart(key), if (value is String) decodeFormPart(value) else value)
      }
      return ViewUtils5.toJsonString(decoded)
    }

    private fun decodeFormPart(s: String): String =
      URLDecoder.decode(s.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25").replace("\\+".toRegex(), "%2B"), StandardCharsets.UTF_8.name())
}
