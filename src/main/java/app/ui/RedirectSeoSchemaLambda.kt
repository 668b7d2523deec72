/*
 * Reports a landing for the URL to the mall perf tracker when that service resolves, then opens
 * the same URL with SmartRouter using the activity's route context.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

fun openSeoRedirect(activity: Activity, url: String) {
                            pluggableSpi(
                                IMallLandingPerfTracker::class.java
                            )?.reportLanding(url)
                            // Routing does not depend on the tracker: a null service only skips
                            // the report.
                            SmartRouter
                                .buildRoute(RouterContextProvider.getRouteContext(activity), url)
                                .open()
                        }
