/*
 * Provides equality predicates. The rule is chosen by the kind passed at construction, and each
 * predicate is called with two values and returns a Boolean, or null for any kind outside 0 to 3.
 * Kinds 0 and 3 cast both arguments to Aweme and compare their aid with TextUtils.equals. Kinds 1
 * and 2 cast both to String, parse them with UriProtector and compare trimmed query parameters.
 * Arguments of another type make the cast throw ClassCastException.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * kind is a val, so an instance applies the same rule for its whole life; a different rule needs a
 * different instance.
 */
class DefaultSparkPreloadWorker(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? =
        when (kind) {
            0 -> {
                val lhs = a as Aweme
                val rhs = b as Aweme
                // TextUtils.equals returns true when both aids are null, so two items that both
                // lack an aid match.
                TextUtils.equals(lhs.aid, rhs.aid)
            }
            // Two URLs match when equal or sharing spark_page, then bdhm_bid, then channel
            1 -> {
                val lhs = a as String
                val rhs = b as String
                // Identical strings match before any URL parsing happens.
                if (lhs == rhs) true
                else {
                    // Each value is trimmed, so parameters that differ only by surrounding
                    // whitespace count as equal.
                    val ll = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(lhs), "spark_page")?.trim()
                    val rl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rhs), "spark_page")?.trim()
                    when {
                        // Requiring rl to be non-null stops two URLs that both lack spark_page
                        // from matching on that shared absence; equality then implies ll is
                        // non-null too.
                        rl != null && rl == ll -> true
                        else -> {
                            val lb = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(lhs), "bdhm_bid")?.trim()
                            val rb = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rhs), "bdhm_bid")?.trim()
                            when {
                                lb != null && rb == lb -> true
                                else -> {
                                    // Take p?spark_page=home&channel=a and
                                    // q?spark_page=feed&channel=a: spark_page differs, and
                                    // bdhm_bid is absent on both, so lb is null and that test
                                    // fails. The equal channel values then yield true.
                                    val lc = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(lhs), "channel")?.trim()
                                    val rc = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rhs), "channel")?.trim()
                                    when {
                                        lc != null && rc == lc -> true
                                        else -> false
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same as 1, but channel is checked before bdhm_bid
            2 -> {
                val lhs = a as String
                val rhs = b as String
                if (lhs == rhs) true
                else {
                    val ll = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(lhs), "spark_page")?.trim()
                    val rl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rhs), "spark_page")?.trim()
                    when {
                        rl != null && rl == ll -> true
                        else -> {
                            val lb = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(lhs), "bdhm_bid")?.trim()
                            val rb = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rhs), "bdhm_bid")?.trim()
                            // Unlike kind 1, all four values are read before any test. The channel
                            // and bid checks are joined as alternatives, so swapping their order
                            // does not change the result.
                            val lc = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(lhs), "channel")?.trim()
                            val rc = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rhs), "channel")?.trim()
                            when {
                                lc != null && rc == lc -> true
                                lb != null && rb == lb -> true
                                else -> false
                            }
                        }
                    }
                }
            }
            // Applies the same aid comparison as kind 0.
            3 -> {
                val lhs = a as Aweme
                val rhs = b as Aweme
                TextUtils.equals(lhs.aid, rhs.aid)
            }
            else -> null
        }
}
