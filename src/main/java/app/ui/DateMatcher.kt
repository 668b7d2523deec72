/*
 * Tests whether a number of seconds lies within a two-entry JSON range of date-time strings, and
 * it supports only the "between" operator. The JSON text is parsed into a list, which is cached
 * under the raw expected string. Each bound is turned into epoch milliseconds by parseDate and
 * cached in timeCache under the bound string. preload fills both caches ahead of time, and match
 * reads them and parses on a miss, so calling preload first saves work but is not required.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateMatcher : OperationHandler {
    /**
     * Parsed range lists, keyed by the raw JSON text; text that fails to parse is stored as an
     * empty list.
     */
    val cache: CacheInterface<List<String>> by lazy { 
        CacheFactory.create<List<String>>("DateParseCache") 
    }
    /**
     * Epoch milliseconds keyed by the exact bound string, shared by preload and match.
     */
    val timeCache: CacheInterface<Long> by lazy { 
        CacheFactory.create<Long>("DateMatcher") 
    }
    
    /**
     * Returns epoch milliseconds for a "yyyy-MM-dd HH:mm:ss" string read in the device time zone,
     * or null after reporting each parse failure to CrashReporter.
     */
    fun parseDate(dateStr: String): Long? {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val originalDate = try {
            originalFormat.parse(dateStr) ?: return null
        } catch (e: Exception) {
            CrashReporter.reportError(e)
            return null
        }
        
        // Non-lenient, so an out-of-range field such as minute 75 throws here instead of rolling
        // over; the lenient parse above accepts it and supplies the Date used for the retry.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
            timeZone = TimeZone.getDefault()
            isLenient = false
        }
        
        return try {
            formatter.parse(dateStr)?.time
        } catch (e: Exception) {
            CrashReporter.reportError(e)
            try {
                // Retry with the minutes cleared
                val truncatedDate = (originalDate.clone() as? Date)?.apply {
                    hours = originalDate.hours
                    minutes = 0
                } ?: return null
                // Formats the truncated Date back to text and parses it strictly again, so the
                // result keeps the hour and has zero minutes.
                formatter.parse(formatter.format(truncatedDate))?.time
            } catch (e: Exception) {
                CrashReporter.reportError(e)
                null
            }
        }
    }
    
    override fun isReady(): Boolean = true
    override fun preload(value: String) {
        if (cache.contains(value)) return
        System.currentTimeMillis()
        val dates = cache.get(value) ?: try {
            GsonUtils.fromJson<List<String>>(value, StringPairToken().type)
        } catch (e: Exception) {
            emptyList<String>()
        } ?: return
        
        cache.put(dates, value)
        if (dates.size == 2) {
            val startKey = ListProtector.get(dates, 0) as String
            val endKey = ListProtector.get(dates, 1) as String
            
            if (!timeCache.contains(startKey)) {
                // If the start bound fails to parse, preload returns before caching the end bound.
                val parsed = parseDate(startKey) ?: return
                timeCache.put(parsed, startKey)
            }
            
            if (!timeCache.contains(endKey)) {
                parseDate(endKey)?.let { timeCache.put(it, endKey) }
            }
            
        }
    }
    override fun match(actual: Any?, expected: String, operator: String): Boolean {
        if (actual == null) return false
        val value = actual.toString().toLongOrNull() ?: return false
        // actual must be whole seconds, as text or a number; any operator other than "between"
        // gives false.
        if (operator != "between") return false
        val dates = cache.get(expected) ?: try {
            GsonUtils.fromJson<List<String>>(expected, RangeStringListToken().type)
        } catch (e: Exception) {
            emptyList<String>()
        } ?: return false
        
        cache.update(dates, expected)
        // A parse failure leaves an empty list, which fails this size check.
        if (dates.size != 2) return false
        val startStr = ListProtector.get(dates, 0) as String
        val endStr = ListProtector.get(dates, 1) as String
        
        val startTime = timeCache.get(startStr) ?: parseDate(startStr) ?: return false
        timeCache.update(startTime, startStr)
        
        val endTime = timeCache.get(endStr) ?: parseDate(endStr) ?: return false
        timeCache.update(endTime, endStr)
        
        // The value is compared in seconds
        val startSec = startTime / 1000
        // Integer division drops the milliseconds, so 1_700_000_000_999 ms becomes 1_700_000_000
        // s, and both ends of the range are inclusive.
        val endSec = endTime / 1000
        return value >= startSec && value <= endSec
    }
}
