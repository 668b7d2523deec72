/*
 * Holds one fixed config instance and a lazy wrapper that returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.exp.BusinessLeadInfoConfigData

object BusinessLeadInfoConfigs {
  val config = BusinessLeadInfoConfigData(
      1L,
      3,
      1L
  )

  val configLazy: Lazy<BusinessLeadInfoConfigData> = lazy {
    config
  }
}
