/*
 * Lazily looks up GreetingCardApi from IM on first access and keeps it nullable.
 */
package app.ui

import com.ss.android.ugc.aweme.api.GreetingCardApi

object GreetingCardApiHolder {
    val greetingCardApi: GreetingCardApi? by lazy {
        IM.getService(GreetingCardApi::class.java)
    }
}
