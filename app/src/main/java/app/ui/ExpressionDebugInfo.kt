/*
 * Records one expression run: its text, result, whether it hit the cache, and nanosecond
 * timestamps for launch, cache lookup, parse finish and evaluate finish. At construction it builds
 * a JSON object with the raw timestamps and the cost of each stage. Each cost is the gap between
 * two neighbouring timestamps, shown in both ns and μs. The mutable expand flag is compared in
 * equals and mixed into the hash.
 */
package app.ui

import org.json.JSONObject

class ExpressionDebugInfo(
    val exprText: String = "",
    val exprResult: Any? = null,
    val hitCache: Boolean = false,
    val launchTimestampNS: Long = 0L,
    val findTimestampNS: Long = 0L,
    val parseTimestampNS: Long = 0L,
    val evaluateTimestampNS: Long = 0L,
    val testParseCost: Long = 0L
) {
    /**
     * Built once when the instance is created, from the constructor values; later reads return
     * this same object.
     */
    val expandTimestamp = JSONObject().also {
        it.put("Expression Launch", launchTimestampNS)
        it.put("Find Cache", findTimestampNS)
        it.put("Parse Finish", parseTimestampNS)
        it.put("Evaluate Finish", evaluateTimestampNS)
        // Find cost runs from launch to cache lookup. For example, launch 1000 and find 3500 give
        // 2500, written as "2500ns | 2.500μs". String.format uses the default locale, so the
        // decimal separator may be a comma.
        it.put(
            "Find Cost",
            (findTimestampNS - launchTimestampNS).let { cost ->
                cost.toString() + "ns | " + "%.3fμs".format(cost.toDouble() / 1000)
            }
        )
        // Parse cost runs from cache lookup to parse finish, so the stages chain end to start.
        // With every timestamp left at its default of 0, each cost is 0.
        it.put(
            "Parse Cost",
            (parseTimestampNS - findTimestampNS).let { cost ->
                cost.toString() + "ns | " + "%.3fμs".format(cost.toDouble() / 1000)
            }
        )
        // Evaluate cost runs from parse finish to evaluate finish; if the timestamps are out of
        // order, the cost comes out negative.
        it.put(
            "Evaluate Cost",
            (evaluateTimestampNS - parseTimestampNS).let { cost ->
                cost.toString() + "ns | " + "%.3fμs".format(cost.toDouble() / 1000)
            }
        )
        // Test parse cost is taken as passed in, not derived from the timestamps.
        it.put(
            "Test Parse Cost",
            testParseCost.toString() + "ns | " + "%.3fμs".format(testParseCost.toDouble() / 1000)
        )
    }
    /**
     * This field is declared outside the constructor yet is part of equals and hashCode. Flipping
     * it therefore changes the hash of an instance that is already stored in a hash-based
     * collection.
     */
    var expand: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressionDebugInfo) return false

        if (this.exprText != other.exprText) return false
        if (this.exprResult != other.exprResult) return false
        if (this.hitCache != other.hitCache) return false
        if (this.launchTimestampNS != other.launchTimestampNS) return false
        if (this.findTimestampNS != other.findTimestampNS) return false
        if (this.parseTimestampNS != other.parseTimestampNS) return false
        if (this.evaluateTimestampNS != other.evaluateTimestampNS) return false
        if (this.testParseCost != other.testParseCost) return false
        if (this.expandTimestamp != other.expandTimestamp) return false
        if (this.expand != other.expand) return false

        return true
    }

    override fun hashCode(): Int {
        var result = exprText.hashCode()
        result = 31 * result + (exprResult?.hashCode() ?: 0)
        result = 31 * result + hitCache.hashCode()
        result = 31 * result + launchTimestampNS.hashCode()
        result = 31 * result + findTimestampNS.hashCode()
        result = 31 * result + parseTimestampNS.hashCode()
        result = 31 * result + evaluateTimestampNS.hashCode()
        result = 31 * result + testParseCost.hashCode()
        result = 31 * result + expandTimestamp.hashCode()
        result = 31 * result + expand.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExpressionDebugInfo(exprText=$exprText, exprResult=$exprResult, hitCache=$hitCache, launchTimestampNS=$launchTimestampNS, findTimestampNS=$findTimestampNS, parseTimestampNS=$parseTimestampNS, evaluateTimestampNS=$evaluateTimestampNS, testParseCost=$testParseCost, expandTimestamp=$expandTimestamp, expand=$expand)"
    }
}
