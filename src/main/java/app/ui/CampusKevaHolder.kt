/*
 * Shares one lazily opened Keva repo for campus data process-wide.
 */
package app.ui

import com.bytedance.keva.Keva

object CampusKevaHolder {
    val keva: Lazy<Keva> = lazy { Keva.getRepo(CampusSpNames.CAMPUS) }
}
