/*
 * Looks up which app handles a plain http link by default, builds a BrowserInfo from that app's
 * icon and label, and stores it in the caller's shared ref. It then switches to the main
 * dispatcher to put the icon and name on the banner's views. A disabled switch, no matching
 * handler or any exception leaves the ref null and the banner unchanged.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * The result goes into browserInfoRef rather than the return value, so the caller can read the
 * resolved browser from the same ref once this finishes.
 */
@JvmSuppressWildcards
internal suspend fun AppInfoLoader(browserInfoRef: Ref.ObjectRef<BrowserInfo?>, context: Context, bannerView: AdBrowserView) : kotlin.Unit = kotlin.run {
                                            Trace.beginSection("AdMiddlePageBannerView@aa55.<init>$1")
                                            System.currentTimeMillis()
                                            // resolve the default browser for a plain http link
                                            browserInfoRef.element = try {
                                                // When the switch is off, no package lookup happens
                                                // and the ref is cleared to null.
                                                if (BrowserInfoSwitch.enabled.value) {
                                                    // MATCH_DEFAULT_ONLY keeps only activities that take
                                                    // CATEGORY_DEFAULT, and a null result means nothing
                                                    // can open the link; with several handlers and no
                                                    // default chosen, Android may return its chooser
                                                    // activity instead.
                                                    val resolveInfo = context.packageManager.resolveActivity(
                                                        Intent("android.intent.action.VIEW", UriProtector.parse("http://")),
                                                        PackageManager.MATCH_DEFAULT_ONLY,
                                                    )
                                                    if (resolveInfo != null) {
                                                        // The one package name feeds both the icon lookup
                                                        // and the label lookup, so the two always describe
                                                        // the same app.
                                                        val packageName = resolveInfo.activityInfo.packageName
                                                        BrowserInfo(
                                                            context.packageManager.getApplicationIcon(packageName),
                                                            context.packageManager.getApplicationLabel(ViewUtils2.getAppInfo(context.packageManager, packageName, 0)).toString(),
                                                        )
                                                    } else {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                            } catch (e: Exception) {
                                                // Lookup failures, such as a package missing when
                                                // its icon or info is read, end up here and are
                                                // handled in two steps before the ref falls back to
                                                // null.
                                                ViewUtils2.createMarkdownFavoritePanelPage(e)
                                                ErrorReporter19.report(e)
                                                null
                                            }
                                            // View setters must run on the main thread, and the
                                            // ref is read inside this block so it sees the value
                                            // just written above.
                                            withContext(context = Dispatchers2.getMain(), block = {
                                                val browserInfo = browserInfoRef.element
                                                if (browserInfo != null) {
                                                    // Only a non-null result touches the views, so the
                                                    // banner keeps its default icon and text otherwise.
                                                    bannerView.mIvBrowserIcon.setImageDrawable(browserInfo.icon)
                                                    bannerView.mTvInstall.text = browserInfo.name
                                                }
                                            })
                                            // Closes the section opened at the start, so the
                                            // traced span covers the lookup and the main-thread
                                            // update.
                                            Trace.endSection("AdMiddlePageBannerView@aa55.<init>$1")
                                        }
